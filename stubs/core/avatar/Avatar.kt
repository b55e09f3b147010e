// The avatar a user picks, under the name the profile and review code use: the same enum as app.user.UserAvatar.
package avatar

import app.user.UserAvatar

typealias Avatar = UserAvatar

/** The avatar with this id, or [default] when the id names none. */
fun UserAvatar.Companion.fromCode(code: Int?, default: UserAvatar): UserAvatar =
    UserAvatar.entries.firstOrNull { it.id == code } ?: default
