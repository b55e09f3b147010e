/*
 * Defines the win banner's border and fill colours and a zero constant.
 */
package app.belrevel

import androidx.compose.ui.graphics.Color

val mysteryLightColor = Color(0xFF4F6C93)
val mysteryDarkColor = Color(0xFF264B7D)

const val mysteryUnsetValue = 0
