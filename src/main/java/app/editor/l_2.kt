package app.editor

import androidx.compose.ui.text.style.ResolvedTextDirection

/**
 * One end of a text selection: the text direction at that end, the character offset and the id of
 * the selectable that holds it. (Compose keeps its own Selection.AnchorInfo internal, so the
 * selection code here has its own.)
 */
data class l_2(
    @JvmField val a: ResolvedTextDirection,
    @JvmField val b: Int,
    @JvmField val c: Long,
)
