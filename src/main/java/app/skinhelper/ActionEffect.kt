/*
 * Turns each SkinHelperAction into one UI side effect. Three actions look up a dialog screen in
 * ScreenRegistry and show it on the DialogHost. Two push a screen that was built beforehand onto
 * the navigator. The last one only scrolls the product list. Only the all-suggestions dialog
 * reports back to the view model.
 */
package app.skinhelper

import app.dialog.DialogHost
import app.dialog.DialogScreen
import app.dialog.type.AuthorizationSource
import app.productui.ProductRequestSource
import app.navigation5.AuthorizationDialogScreen
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.SkinHelperAllSuggestionsDialog
import app.skinhelper.action.SkinHelperAction
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

// Handles a one-off action emitted by the view model.
suspend fun ActionEffect(
    dialogHost: DialogHost,
    navigator: Navigator,
    homeScreenContent: Screen,
    skinCareQuestionnaireScreen: Screen,
    stateHolder: ProductRequestSource,
    viewModel: SkinHelperViewModel,
    action: SkinHelperAction
) = when (action) {
    SkinHelperAction.SkinHelperOpenAllSuggestions -> {
        val provider = SkinHelperAllSuggestionsDialog()
        val dialog = ScreenRegistry.get(provider)
        // require throws IllegalArgumentException here when the registered screen is not a
        // DialogScreen, so a wrongly registered provider fails at once instead of showing nothing.
        require(dialog is DialogScreen) {
            "Current provider=[$provider] does not support dialogs"
        }
        // The lambda pushes SkinHelperAllSuggestionsDialogClosed back to the view model; the other
        // two dialogs are shown without a callback.
        dialogHost.show(dialog, {
            viewModel.pushAction(SkinHelperIntent.SkinHelperAllSuggestionsDialogClosed)
        })
    }

    is SkinHelperAction.ShowError -> {
        val provider = ErrorBottomSheetDialogScreen(action.errorDialogType)
        val dialog = ScreenRegistry.get(provider)
        require(dialog is DialogScreen) {
            "Current provider=[$provider] does not support dialogs"
        }
        dialogHost.show(dialog)
    }

    SkinHelperAction.SkinHelperOpenMain -> {
        navigator.push(homeScreenContent)
    }

    SkinHelperAction.SkinHelperOpenRestrictionAuthorizationDialog -> {
        val provider = AuthorizationDialogScreen(AuthorizationSource.SKIN_HELPER)
        val dialog = ScreenRegistry.get(provider)
        require(dialog is DialogScreen) {
            "Current provider=[$provider] does not support dialogs"
        }
        dialogHost.show(dialog)
    }

    SkinHelperAction.SkinHelperOpenSkinCareQuestionnaire -> {
        navigator.push(skinCareQuestionnaireScreen)
    }

    SkinHelperAction.SkinHelperOpenAuthorization -> {
        // Opening authorization does not navigate; it scrolls the product request source to index
        // 0.
        stateHolder.scrollToItem(0)
    }
}
