package oi

import androidx.compose.ui.graphics.Color

/** Stands for androidx.compose.ui.graphics.ColorKt under its R8 name: c = Color(argb), handed back packed. */
object a0_2 {
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()
}
