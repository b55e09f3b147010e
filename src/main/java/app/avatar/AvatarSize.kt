package app.avatar

/** The mystery-game layout size under the name some callers use; the same enum as [avatar.AvatarSize]. */
typealias AvatarSize = avatar.AvatarSize
