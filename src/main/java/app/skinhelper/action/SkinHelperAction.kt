package app.skinhelper.action

import product2.ErrorDialogType

/** A one-off action of the skin-helper chat's view model that its screen carries out (app.skinhelper.ActionEffect). */
sealed interface SkinHelperAction {
    /** Opens the all-suggestions dialog. */
    data object SkinHelperOpenAllSuggestions : SkinHelperAction

    /** Shows the error sheet of [errorDialogType]. */
    data class ShowError(val errorDialogType: ErrorDialogType) : SkinHelperAction

    /** Opens the main (home) tab. */
    data object SkinHelperOpenMain : SkinHelperAction

    /** Opens the sign-in dialog that the chat's restriction asks for. */
    data object SkinHelperOpenRestrictionAuthorizationDialog : SkinHelperAction

    /** Opens the skin helper's subscription banner (a message limit was reached). */
    data object SkinHelperOpenSkinCareQuestionnaire : SkinHelperAction

    /** Scrolls the chat back to its first row. */
    data object SkinHelperOpenAuthorization : SkinHelperAction
}
