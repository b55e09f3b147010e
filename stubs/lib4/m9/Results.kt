// Stands for Coil's image results (coil.request.ErrorResult / SuccessResult) under the names the image-loader
// states use: the real classes.
package m9

typealias ErrorResult = coil.request.ErrorResult

typealias SuccessResult = coil.request.SuccessResult
