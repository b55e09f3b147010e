/*
 * The app's text styles under the names the product screens use. Each entry reads an existing
 * theme.AppTypography style, and several screen names point at one shared style.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle

/** The app's text styles (see theme.AppTypography) under the names the product screens use. */
object AppTypography {
    val headline: TextStyle = theme.AppTypography.headline
    val TitleLarge: TextStyle = theme.AppTypography.titleLarge
    val title: TextStyle = theme.AppTypography.title
    /**
     * productTitle is the shared titleMedium style, not title, so changing it also changes every
     * other titleMedium user.
     */
    val productTitle: TextStyle = theme.AppTypography.titleMedium
    val body: TextStyle = theme.AppTypography.body
    val BodyMedium: TextStyle = theme.AppTypography.bodyMedium
    val BodySmall: TextStyle = theme.AppTypography.bodySmall
    val label: TextStyle = theme.AppTypography.label
    val LabelMedium: TextStyle = theme.AppTypography.labelMedium
    val LabelSmall: TextStyle = theme.AppTypography.labelSmall
}
