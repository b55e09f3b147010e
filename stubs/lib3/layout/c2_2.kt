// Stands for androidx.compose.foundation.layout.WindowInsetsPaddingKt (R8 short name layout.c2_2):
// a = consumeWindowInsets(paddingValues), b = windowInsetsPadding(insets).
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier

/**
 * Both members hand straight on to the library's consumeWindowInsets and windowInsetsPadding.
 */
object c2_2 {
    @JvmStatic
    fun a(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.consumeWindowInsets(paddingValues)

    @JvmStatic
    fun b(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}
