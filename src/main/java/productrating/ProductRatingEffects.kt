/*
 * Effect handlers that turn screen effects into dialog or navigation calls. Effects carrying a
 * result send it to the dialog host and then close the dialog. A plain close effect only closes
 * it, and the back effect pops navigation.
 */
package productrating

import app.dialog.DialogHost
import app.core.AllSuggestionResult
import logcalls.logDebug
import logging.Logger
import logtags.tag
import navigation.NavigationController
import navigationcontract.NavigateBackEffect
import app.state6.CloseDialog
import app.suggestion.ui.CloseDialogAndSendSuggestion
import suggestion.CloseSuggestionDialog
import suggestion.SuggestionEffect

internal suspend fun closeDialogEffect(
    dialogHost: DialogHost,
    effect: CloseDialog,
) {
    Logger.tag("HISTORY")

    val result = effect.result
    result.toString()
    logDebug()

    dialogHost.sendResult(result)
    // CloseDialog closes the sheet.
    dialogHost.close()
}

internal suspend fun suggestionEffect(
    dialogHost: DialogHost,
    effect: SuggestionEffect,
) {
    when (effect) {
        is CloseSuggestionDialog -> dialogHost.close()
        is CloseDialogAndSendSuggestion -> {
            // Only the suggestion's text goes into the AllSuggestionResult that is sent before the
            // dialog closes.
            dialogHost.sendResult(
                AllSuggestionResult(effect.suggestionUi.text),
            )
            dialogHost.close()
        }
    }
}

internal suspend fun navigationEffect(
    navigationController: NavigationController,
    effect: NavigateBackEffect,
) {
    when (effect) {
        // NavigateBackEffect is matched as a single object, so this when has just one branch.
        NavigateBackEffect -> navigationController.pop()
    }
}
