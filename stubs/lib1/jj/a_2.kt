// Stands for the app's colour palette under its R8 name (jj.a_2): packed colours that compiled code reads
// (n text, h accent, b and g neutral greys, e, A and y backgrounds and scrims, c, l, p and w signal colours).
// Stand-in values chosen so text stays readable and states stay apart.
package jj

object a_2 {
    private fun argb(value: Long): Long = androidx.compose.ui.graphics.Color(value).value.toLong()

    @JvmField val n: Long = argb(0xFF1B1B1F)
    @JvmField val h: Long = argb(0xFF2E7D6B)
    @JvmField val b: Long = argb(0xFF8E8E93)
    @JvmField val g: Long = argb(0xFFE5E5EA)
    @JvmField val e: Long = argb(0xFF000000)
    @JvmField val A: Long = argb(0xFFF2F2F7)
    @JvmField val y: Long = argb(0xFFFFFFFF)
    @JvmField val c: Long = argb(0xFFD32F2F)
    @JvmField val l: Long = argb(0xFFF9A825)
    @JvmField val p: Long = argb(0xFF388E3C)
    @JvmField val w: Long = argb(0xFF1565C0)
}
