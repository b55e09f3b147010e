// Stands for androidx.compose.ui.input.pointer.PointerInputScope (the receiver of a pointerInput block, which the
// app's gesture lambdas cast their receiver to) under the name the app's gesture code uses.
package input.pointer

typealias ForegroundScope = androidx.compose.ui.input.pointer.PointerInputScope
