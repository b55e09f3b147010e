package text

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

/** Stands for androidx.compose.ui.text.TextLayoutResult (R8 name text.k0_2): the real type, with its called members under their R8 names. */
typealias k0_2 = TextLayoutResult

/** getBidiRunDirection */
fun TextLayoutResult.a(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)

/** hasVisualOverflow */
fun TextLayoutResult.d(): Boolean = hasVisualOverflow
