/*
 * Pairs an avatar id and its image with whether it is selected.
 */
package avatar

import app.text2.AvatarBase
import user.AvatarId

data class AvatarImageUi(
    val id: AvatarId,
    val isSelected: Boolean,
    val image: AvatarBase
)
