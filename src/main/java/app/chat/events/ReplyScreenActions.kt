package app.chat.events

import product2.ErrorDialogType2

/** The reply screen's plain actions: back, send, dismiss the error, refresh, refresh done, scroll to the start. */
data object BackClick : Action

data object SendMessageClick : Action

data object ErrorDismiss : Action

data object RefreshClick : Action

data object RefreshCompleteEvent : Action

data object ScrollToStart : Action

/** The reply screen's event that leaves it. */
data object NavigateBack

/** An error the reply screen shows, by dialog kind. */
data class MessageError(val errorDialogType: ErrorDialogType2)
