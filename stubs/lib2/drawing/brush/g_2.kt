package drawing.brush

import androidx.compose.ui.text.style.TextAlign

/**
 * Stands for androidx.compose.ui.text.style.TextAlign's constructor (its number form): g_2(value) is the real
 * TextAlign numbered value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End; others Unspecified), boxed.
 */
fun g_2(value: Int): TextAlign? = TextAlign.values().getOrNull(value - 1) ?: TextAlign.Unspecified
