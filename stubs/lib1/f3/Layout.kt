// R8 names of androidx.compose.ui.layout types, kept as the real types, with the R8-named members compiled
// code calls as extensions that hand on to the real ones (offsets and sizes packed in longs).
package f3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable

/** Stands for androidx.compose.ui.layout.LayoutCoordinates (R8 name f3.r_2). */
typealias r_2 = LayoutCoordinates

/** Stands for androidx.compose.ui.layout.Placeable (R8 name f3.s0_2). */
typealias s0_2 = Placeable

/** LayoutCoordinates.parentLayoutCoordinates. */
fun LayoutCoordinates.C(): LayoutCoordinates? = parentLayoutCoordinates

/** LayoutCoordinates.localPositionOf(source, position), positions packed. */
fun LayoutCoordinates.e1(source: LayoutCoordinates, position: Long): Long {
    val local = localPositionOf(source, Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt())))
    return (local.x.toRawBits().toLong() shl 32) or (local.y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** The measured size, packed as IntSize. */
val Placeable.c: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
