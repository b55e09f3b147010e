package app.ui.compose2

/** A user's display name (the author shown on a review). */
@JvmInline
value class UserName(val value: String)

/** Prints a raw name the way [UserName]'s own toString does. */
fun formatUserName(value: String): String = "UserName(value=$value)"
