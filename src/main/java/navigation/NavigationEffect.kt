/*
 * Turns UI events into navigation by building two suspend handlers. handleSession maps each
 * HistoryActionUI to a router, dialog, keyboard or focus call. handleNavigation maps each
 * NavigationEvent to a screen push, an external link or a registry dialog. Both only capture their
 * arguments, so nothing runs until a caller invokes the returned lambda with an event, and the
 * screens and hosts stay fixed for the lambda's life.
 */
package navigation

import actions.HistoryActionUI
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.profile2.NavigateToSocial
import app.profile2.NavigateToWeb
import app.profile2.NavigationEvent
import events.ShowProviderDialog
import focus.FocusDirectionHolder
import app.functions.ScaffoldHost
import kotlinx.coroutines.CoroutineScope
import navigator.NavigationController
import platform.findActivity
import platform.openCustomTab
import presets.DefaultDialog
import providers.DialogScreenProvider
import registry.ScreenRegistry
import screens.ScreenContent
import app.coroutine.sync.BrandSearchScreen
import app.social.links.InstagramLink
import app.social.links.PinterestLink
import app.social.links.TikTokLink
import app.social.links.YouTubeLink
import submit.SubmitScreen

fun handleSession(
    router: NavigationController,
    brandSearchScreen: BrandSearchScreen,
    submitScreen: SubmitScreen,
    sheetScreen: ScreenContent,
    dialogHost: DialogHost,
    dialog: ContentSpec,
    keyboardHost: ScaffoldHost?,
    focusHolder: FocusDirectionHolder,
    rootRouter: NavigationController,
): suspend CoroutineScope.(HistoryActionUI) -> Unit = { historyActionUI ->
    when (historyActionUI) {
        HistoryActionUI.OpenSearch -> router.navigate(brandSearchScreen)
        HistoryActionUI.OpenSubmit -> router.navigate(submitScreen)
        HistoryActionUI.OpenSheet -> router.navigate(sheetScreen)
        // The lambda handed to the dialog host closes rootRouter, not router, so that call acts on
        // the outer navigator.
        HistoryActionUI.OpenDialog -> dialogHost.show(dialog, { rootRouter.close() })
        HistoryActionUI.CloseAll -> router.close()
        HistoryActionUI.EndSession -> {
            // With a null ScaffoldHost the safe call skips the dismiss, and focus is still
            // cleared.
            keyboardHost?.dismiss()
            focusHolder.clearFocus()
        }
    }
}

fun handleNavigation(
    router: NavigationController,
    backScreen: ScreenContent,
    context: Context,
    sheetScreen: ScreenContent,
    dialogScreen: ScreenContent,
    searchScreen: ScreenContent,
    primaryScreen: ScreenContent,
    secondaryScreen: ScreenContent,
    dialogHost: DialogHost,
): suspend CoroutineScope.(NavigationEvent) -> Unit = { key ->
    when (key) {
        NavigationEvent.NavigateBack -> router.navigate(backScreen)
        is NavigateToWeb -> context.findActivity().openCustomTab(key.webPage)
        NavigationEvent.OpenSheetAlt -> router.navigate(sheetScreen)
        NavigationEvent.OpenDialogAlt -> router.navigate(dialogScreen)
        NavigationEvent.OpenSearchAlt -> router.navigate(searchScreen)
        is NavigateToSocial -> {
            val activity = context.findActivity()
            val socialLink = key.social
            // A target package is set for three link types; for PinterestLink it is null, so
            // setPackage leaves the intent open to any app that handles the link.
            val socialAppPackageName =
                when (socialLink) {
                    YouTubeLink -> "com.google.android.youtube"
                    InstagramLink -> "com.instagram.android"
                    TikTokLink -> "com.zhiliaoapp.musically"
                    PinterestLink -> null
                }
            val uri = Uri.parse(socialLink.value)
            // The first attempt is limited to that package; if no such activity exists, the catch
            // retries the same URI with no package, and an exception from the retry is not caught
            // here.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(socialAppPackageName))
            } catch (e: ActivityNotFoundException) {
                // Without the app installed, any handler for the link may open it
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
        NavigationEvent.OpenPrimaryAlt -> router.navigate(primaryScreen)
        NavigationEvent.OpenSecondaryAlt -> router.navigate(secondaryScreen)
        is ShowProviderDialog -> {
            // The provider is always built from DefaultDialog, not from the event's data; a
            // registered screen that is not a ContentSpec ends the handler with
            // IllegalArgumentException before anything is pushed.
            val provider = DialogScreenProvider(DefaultDialog)
            val screen = ScreenRegistry.get(provider)
            if (screen !is ContentSpec) {
                throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
            }
            dialogHost.push(screen)
        }
    }
}
