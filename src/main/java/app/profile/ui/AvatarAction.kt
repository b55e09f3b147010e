package app.profile.ui

/** What the user does on the avatar picker. */
sealed interface AvatarAction

/** The user picked the avatar [avatarId] (a UserAvatar id). */
data class AvatarSelected(val avatarId: Int?) : AvatarAction

/** The avatar could not be shown; the picker asks to create one instead. */
data object AvatarError : AvatarAction

/** The user saves the picked avatar. */
data object AvatarSave : AvatarAction

/** Where the avatar picker sends the user. */
sealed interface CurrentRoute

/** Opens the avatar creation. */
data object AvatarShowCreation : CurrentRoute
