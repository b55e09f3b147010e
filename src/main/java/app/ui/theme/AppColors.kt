/*
 * Compose colour constants for the app's palette. Several are aliases of one base colour, so
 * changing a base value also changes every alias defined from it.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's colours (the same palette as theme.AppColors) as Compose colours. */
object AppColors {
    val Primary = Color(0xFF70857B)
    @get:JvmName("primaryColor") val primary = Primary
    val Accent = Primary
    val Surface = Color(0xFFFFFFFF)
    val white = Surface
    val TextPrimary = Color(0xFF000000)
    @get:JvmName("textPrimaryColor") val textPrimary = TextPrimary
    val TextSecondary = Color(0xFF888888)
    @get:JvmName("textSecondaryColor") val textSecondary = TextSecondary
    val Border = Color(0xFFDEE3E1)
    @get:JvmName("borderColor") val border = Border
    val outline = Border
    val skinMatchBackground = Color(0xFFE6EFEB)
    val Favorite = Color(0xFFFF7863)
}
