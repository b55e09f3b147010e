package app.core

/**
 * Whether the user is to be notified (NotificationViewModel emits OnNotify with it). OnNotify names the
 * same value AppResult.
 */
enum class NotifyState { NOTIFY, NOT_NOTIFY }

typealias AppResult = NotifyState
