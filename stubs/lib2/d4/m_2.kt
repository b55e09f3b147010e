package d4

/** Stands for androidx.compose.ui.unit.TextUnit's value getter on the packed long: c = the float in the low 32 bits. */
object m_2 {
    @JvmStatic fun c(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}
