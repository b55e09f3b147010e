package text

import androidx.compose.runtime.Composer
import app.chat.list.UiHelpers
import app.text2.TextSource

/** Resolves a [TextSource] to the string it stands for, from compiled-form composables. */
object TextResolver {
    @JvmStatic
    fun resolve(source: TextSource, composer: Composer): String = UiHelpers.resolveText(source, composer)
}
