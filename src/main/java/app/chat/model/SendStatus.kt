package app.chat.model

/**
 * Where sending a skin-helper question stands: nothing being sent, sent, or a [SendState] failure.
 */
interface SendStatus

data object NotSending : SendStatus

data object Sent : SendStatus
