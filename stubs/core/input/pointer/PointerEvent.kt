// Stands for androidx.compose.ui.input.pointer.PointerInputChange (one pointer's change: id, type,
// position) under the name the app's gesture code uses.
package input.pointer

typealias PointerEvent = androidx.compose.ui.input.pointer.PointerInputChange
