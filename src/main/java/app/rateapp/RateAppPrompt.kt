package app.rateapp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.base3.OnNotify
import app.core.NotifyState
import app.delegate2.ComponentDelegate
import app.di.AppComponent
import app.dialog.ContentSpec
import app.dialog.dialogLocal
import app.navigation5.ProductRatingDialogScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The rate-the-app prompt of the app's root host, inside its dialog host: the graph's trigger observer
 * (RateAppTriggerAction, started with the graph's first request for it) hands the stored triggers to the review
 * manager; once they reach the setting, the yes/no dialog (ProductRatingDialogScreen) is shown and the triggers are
 * used up; "yes" goes on to Play's in-app review. An app without the graph shows none.
 */
@Composable
fun RateAppPrompt() {
    val component = (LocalContext.current.applicationContext as? GeneratedComponentManager<*>)?.generatedComponent() as? AppComponent
        ?: return
    val trigger = remember(component) { component.rateAppTriggerProvider.get() as RateAppTriggerAction }
    val manager = remember(component) { component.applicationReviewManagerProvider.get() as ComponentDelegate }
    val dialogHost = dialogLocal.current
    LaunchedEffect(manager, dialogHost) {
        manager.reviewRequested.collect { requested ->
            if (requested) {
                manager.reviewShown()
                val dialog = ScreenRegistry.get(ProductRatingDialogScreen.INSTANCE) as ContentSpec
                dialogHost.show(dialog, onResult = { result ->
                    if ((result as? OnNotify)?.notifyState == NotifyState.NOTIFY) manager.openStoreReview()
                })
                trigger.awaitRepositoryTrigger()
            }
        }
    }
}
