/*
 * Exposes Compose's fixed alignments as static fields, so compiled layout code can read them as
 * plain values. Several names differ only in case and point to the same object.
 */
package ui

import androidx.compose.ui.Alignment

/** Compose alignments under the names the app's compiled layout code reads. */
object Alignments {
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val topCenter: Alignment = Alignment.TopCenter
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val bottomEnd: Alignment = Alignment.BottomEnd
    /**
     * Unlike the four Alignment fields above, these are one-axis values, fitting arguments such as
     * a Column's horizontal or a Row's vertical alignment.
     */
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
}
