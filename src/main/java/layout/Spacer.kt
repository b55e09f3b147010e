/*
 * Draws a Compose Spacer for callers that pass the composer themselves. draw invokes the stored
 * spacer lambda as a three-argument function with the modifier, the composer and changed flags 0.
 * render, place and invoke each hand on to draw.
 */
package layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The Compose Spacer (androidx.compose.foundation.layout.Spacer) for compiled-form callers. */
object Spacer {
    private val spacer: @Composable (Modifier) -> Unit = { modifier -> androidx.compose.foundation.layout.Spacer(modifier) }

    @JvmStatic
    fun draw(modifier: Modifier, composer: Composer) = x1.cast<Function3<Any?, Composer, Int, Any?>>(spacer)(modifier, composer, 0)

    @JvmStatic
    fun render(modifier: Modifier, composer: Composer) = draw(modifier, composer)

    @JvmStatic
    fun place(modifier: Modifier, composer: Composer) = draw(modifier, composer)

    operator fun invoke(modifier: Modifier, composer: Composer) = draw(modifier, composer)
}
