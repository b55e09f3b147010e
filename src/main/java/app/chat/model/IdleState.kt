package app.chat.model

/** State of sending a skin-helper chat question: idle, failed ([LastSending]) or stopped by the limits ([Limits]). */
interface SendState

/** The chat screen's send state under the name the view model uses. */
typealias ChatViewState = SendState

/** What the user asked to send. */
interface SendAction

/** Nothing is being sent. */
data object IdleState : SendState
