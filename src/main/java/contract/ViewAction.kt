package contract

/** What the saved-questions view sends to its view model. */
sealed interface ViewAction

data object BackAction : ViewAction

data object RefreshAction : ViewAction

/** One-shot effects of the saved-questions view: close it, or open (reload) it. */
sealed interface ViewEffect

data object CloseEffect : ViewEffect

data object OpenEffect : ViewEffect
