package a3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Stands for androidx.compose.ui.input.nestedscroll.NestedScrollConnection (R8 name a3.a_2): the real
 * interface, with onPreScroll in its compiled form L(source, packed available offset) returning the
 * packed consumed offset (source 1 is user input, 2 a side effect such as a fling).
 */
interface a_2 : NestedScrollConnection {
    fun L(source: Int, available: Long): Long = 0L

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val packed = (available.x.toRawBits().toLong() shl 32) or (available.y.toRawBits().toLong() and 0xFFFFFFFFL)
        val consumed = L(if (source == NestedScrollSource.UserInput) 1 else 2, packed)
        return Offset(Float.fromBits((consumed shr 32).toInt()), Float.fromBits(consumed.toInt()))
    }
}
