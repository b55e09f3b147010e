package app.user

/** A user's id on the backend. */
@JvmInline
value class ServerUserId(val value: Int)
