// The error dialog kind under the name the crop and search screens use: the same sealed class as
// product2.ErrorDialogType.
package errordialog

typealias ErrorDialogType = product2.ErrorDialogType
