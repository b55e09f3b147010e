package app.review

/** An Int from the review flow wrapped for its collector (SwitchSuspendFunction case 14). */
data class ListenerHolder(val value: Int)
