package app.text2

/** A text given by its string resource (PremiumItemText's title and subtitle). */
typealias FromStringRes = TextResourceSource

/** A text to show: a literal, a resource, a formatted resource or a plural. */
typealias Text = TextSource

/** The same text source, under the name the crop screen's caption takes. */
typealias UiText = TextSource

/** The user's profile avatar: one of the animal avatars, or [RandomAvatar]. */
typealias ProfileAvatar = AvatarBase

/** The avatar the home toolbar shows. */
typealias AvatarUi = AvatarBase

/** The avatar of a user who picked none: it has no drawable of its own, so a random animal is shown. */
typealias RandomAvatar = IdleAvatar
