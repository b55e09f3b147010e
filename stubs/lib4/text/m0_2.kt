package text

/** Stands for androidx.compose.ui.text.TextRange's members on its packed value (R8 name text.m0_2): b is collapsed (start equals end). */
object m0_2 {
    @JvmStatic
    fun b(packedRange: Long): Boolean = (packedRange shr 32).toInt() == (packedRange and 0xFFFFFFFFL).toInt()
}
