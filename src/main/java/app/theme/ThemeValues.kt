// Single colours and text styles that content reads from app.theme by name: the mystery game's texts (on its dark
// blue cards, so its primary text is white), the scan and crop frames, and the colour pair of the history list's
// rating-update flicker. The text styles are AppTypography's; the colours are ColorPalette's where it has one.
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.preview.ColorPalette

/** Primary text over the mystery game's dark blue cards. */
val TextPrimary: Color = Color.White

val BodyTextStyle: TextStyle = AppTypography.body

val DisplayTextStyle: TextStyle = AppTypography.headline

val BannerTextStyle: TextStyle = AppTypography.title

/** The barcode scan frame while nothing is recognised. */
val ScanFrameIdle: Color = Color.White

/** The barcode scan frame once a barcode is recognised. */
val ScanFrameActive: Color = Color(ColorPalette.accent.toULong())

/** The scan frame's first colour, before any result. */
val ScanFrameColor: Color = ScanFrameIdle

/** The dashed frame drawn over a photo being cropped. */
val CropFrameColor: Color = Color.White

/** The flicker colours of a history item whose submitted product got a result: rejected and scored. */
object JsonSet {
    @JvmField val borderColor: Long = ColorPalette.destructive
    @JvmField val backgroundColor: Long = ColorPalette.accent
}
