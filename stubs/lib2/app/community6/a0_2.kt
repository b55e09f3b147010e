package app.community6

import androidx.compose.ui.graphics.Color

/** Stands for androidx.compose.ui.graphics.ColorKt: c(argb) = Color(argb), the real color in its packed form. */
object a0_2 {
    @JvmStatic
    fun c(color: Long): Long = Color(color).value.toLong()
}
