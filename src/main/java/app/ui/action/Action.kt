package app.ui.action

/**
 * A callback that an HTML banner or onboarding page sends from its WebView: the plain ones below,
 * or one carrying data (OpenWebAction, PurchaseWebAction, ReceivedInjectData, ...).
 */
interface Action {
    data object CLOSE_WITHOUT_PURCHASE : Action
    data object LOADED : Action
    data object NOTHING : Action
    data object PERMISSIONS : Action
    data object PRIVACY : Action
    data object RETRY : Action
    data object TERMS : Action
}
