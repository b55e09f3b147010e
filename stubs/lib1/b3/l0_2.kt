// Stands for androidx.compose.ui.input.pointer.PointerInputScope (R8 name b3.l0_2): the real interface.
package b3

typealias l0_2 = androidx.compose.ui.input.pointer.PointerInputScope
