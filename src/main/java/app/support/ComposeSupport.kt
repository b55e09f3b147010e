package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.ui.compose3.UiHelpers
import kotlinx.coroutines.flow.StateFlow

/**
 * Compose calls of the dialog screens in compiled form, under an app-like name: [createDefaultStyle] the dialogs'
 * default sheet options, [renderScreen] a dialog screen's content composed in place (its update), [collectAsState]
 * a state flow's current value that recomposes on each new one (m3.d_2.F).
 */
object ComposeSupport {
    private val defaultStyle: @Composable () -> DialogOptions = { UiHelpers.createDefaultStyle() }

    @JvmStatic
    fun createDefaultStyle(composer: Composer): DialogOptions =
        x1.cast<Function2<Composer, Int, DialogOptions>>(defaultStyle)(composer, 0)

    @JvmStatic
    fun renderScreen(screen: ContentSpec, composer: Composer, changed: Int) =
        screen.update(changed, x1.o_2.of(composer))

    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = m3.d_2.F(flow, composer)
}
