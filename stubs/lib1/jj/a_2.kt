// Stands for the app's colour palette under its R8 name (jj.a_2): packed colours that compiled code reads.
// The tones are those of the app's palette app.preview.ColorPalette (the same packed values): n text, h
// accent, b gray, g border and placeholder, e scrim, A light background, y surface, c the bottom tab bar's
// background (its one reader: the surface tone, under the bar's accent and gray labels), l orange, p yellow, w the
// light accent container.
package jj

object a_2 {
    private fun argb(value: Long): Long = value shl 32

    @JvmField val n: Long = argb(0xFF000000)
    @JvmField val h: Long = argb(0xFF70857B)
    @JvmField val b: Long = argb(0xFF9E9FA0)
    @JvmField val g: Long = argb(0xFFDADFDF)
    @JvmField val e: Long = argb(0xFF000000)
    @JvmField val A: Long = argb(0xFFF3F3F3)
    @JvmField val y: Long = argb(0xFFFFFFFF)
    @JvmField val c: Long = argb(0xFFFFFFFF)
    @JvmField val l: Long = argb(0xFFFE8D2B)
    @JvmField val p: Long = argb(0xFFF0C440)
    @JvmField val w: Long = argb(0xFFE6EFEB)
}
