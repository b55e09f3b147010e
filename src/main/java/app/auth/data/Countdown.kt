package app.auth.data

/** One tick of the verify-code resend countdown: the seconds left. */
data class Countdown(val seconds: Int)
