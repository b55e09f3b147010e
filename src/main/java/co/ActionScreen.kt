/*
 * Supplies a dialog's content: the host's render and update calls reach the composable render and
 * update through the options and body lambdas, so styling and body both come from here. The style
 * is the default dialog style with a transparent container. The body gets its ActionViewModel from
 * Hilt, passes onboarding events to it and hands its effects to a pipeline bound to the current
 * dialog starter.
 */
package co

import a20.screenKey
import app.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.pipeline.PipelineLambda
import d0.CollectEvents
import app.util3.CoOnboarding
import app.ui.compose3.UiHelpers
import q2.ComposeColor
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.dialog.LocalDialogStarter

class ActionScreen : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { render() }
    private val body: @Composable () -> Unit = { update() }

    override val key: String
        get() = screenKey()

    @Composable
    fun render(): DialogOptions {
        return UiHelpers.createDefaultStyle().copy(containerColor = ComposeColor.Transparent)
    }

    override fun isVisible(): Boolean = true

    @Composable
    override fun Content() {
        UiHelpers.RenderSpec(this)
    }

    @Composable
    fun update() {
        val viewModel = hiltViewModel<ActionViewModel>()
        val dialog = LocalDialogStarter.current
        // Keyed on the view model, so CoOnboarding gets the same function reference on every
        // recomposition until the view model changes.
        val onEvent = remember(viewModel) { viewModel::pushAction }

        CoOnboarding(onEvent)

        val effects = viewModel.effects
        val onAction = remember(dialog) { PipelineLambda(dialog, null, 2) }

        // Handles the effects emitted by the view model
        CollectEvents(effects, null, null, null, onAction)
    }
}
