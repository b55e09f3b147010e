/*
 * Bundles the user's avatar id, which may be null, the avatar options and an update flag.
 */
package avatar

import kotlinx.collections.immutable.ImmutableList
import user.AvatarId

data class State(
    val userAvatarId: AvatarId?,
    val avatars: ImmutableList<AvatarImageUi>,
    val canUpdateAvatar: Boolean
)
