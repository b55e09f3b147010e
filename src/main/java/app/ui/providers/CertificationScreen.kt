/*
 * Shows the certifications dialog: the dialog host calls render and update, which run the
 * composable render() for the dialog options and update() for the body. The body gets its view
 * model from Hilt and draws SearchStateContent from the lifecycle-aware state. User actions go
 * back to pushAction, and the effects the view model emits drive navigation.
 */
package app.ui.providers

import androidx.compose.runtime.Composable
import app.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.screens.SearchStateContent
import app.sheet.OptionsRow
import app.sheet.createDefaultStyle
import app.ui.compose3.rememberLifecycleState
import events.ArgumentValidator
import keys.keyFor
import navigation.NavigationLocalHost

class CertificationScreen : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { render() }
    private val body: @Composable () -> Unit = { update() }
    override val key: String get() = keyFor(this)

    /**
     * Starts from the default dialog style, then sets a transparent container, zero tonal
     * elevation and an empty Modifier.
     */
    @Composable
    fun render(): DialogOptions = createDefaultStyle()
        .copy(
            modifier = androidx.compose.ui.Modifier,
            containerColor = androidx.compose.ui.graphics.Color.Transparent,
            tonalElevation = androidx.compose.ui.unit.Dp(0f)
        )

    override fun isVisible(): Boolean = true

    @Composable
    override fun Content() = OptionsRow(this)

    @Composable
    fun update() {
        val viewModel: CertificationViewModel = hiltViewModel()
        val viewState by viewModel.state.rememberLifecycleState()
        val navController = NavigationLocalHost.current
        // Keying remember on the view model keeps one callback instance until the view model
        // changes, so SearchStateContent does not get a new lambda on each recomposition.
        val onEventSend = remember(viewModel) { viewModel::pushAction }
            SearchStateContent(viewState, onEventSend)
        // Effects emitted by the view model are handed to the navigator
        viewModel.effects.ArgumentValidator { effect -> navController.navigate(effect) }
    }
}
