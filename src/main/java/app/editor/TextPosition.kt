package app.editor

import androidx.compose.ui.text.style.ResolvedTextDirection

/** One end of a text selection (Selection2.start / end): the selection anchor l_2 under the name the editor code uses. */
typealias TextPosition = l_2

val TextPosition.direction: ResolvedTextDirection get() = a
val TextPosition.offset: Int get() = b
val TextPosition.selectableId: Long get() = c
