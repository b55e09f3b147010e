// Stands for androidx.compose.ui.Alignment.Horizontal (R8 short name j2.c_2).
package j2

typealias c_2 = androidx.compose.ui.Alignment.Horizontal

/** Alignment.Horizontal.align under its R8 name: the offset of a box of [size] in [space]. */
fun androidx.compose.ui.Alignment.Horizontal.a(size: Int, space: Int, layoutDirection: androidx.compose.ui.unit.LayoutDirection): Int =
    align(size, space, layoutDirection)
