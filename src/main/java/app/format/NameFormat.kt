package app.format

import app.ui.compose2.UserName

/** A user's display name as a review row shows it. */
fun UserName.formatName(): String = value
