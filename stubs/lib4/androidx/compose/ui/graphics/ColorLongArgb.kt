// Stands for androidx.compose.ui.graphics.ColorKt.toArgb for a colour in its compiled form: compiled code keeps
// Color as its packed Long value (app.preview.ColorPalette's fields); this hands on to the real toArgb.
@file:JvmName("ColorLongArgb")
package androidx.compose.ui.graphics

/** The ARGB int of the colour whose packed value this is. */
fun Long.toArgb(): Int = Color(this.toULong()).toArgb()
