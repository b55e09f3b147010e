package app.avatar

import androidx.compose.runtime.Composer
import app.avatar.marker.AvatarViews
import avatar.AvatarImageUi

/** The avatar picker's grid cell (LazyListItemContent's avatar rows): the avatar with its selection ring. */
object AvatarCards {
    @JvmStatic
    fun avatarCard(item: AvatarImageUi, onAction: (Any?) -> Unit, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        AvatarViews.avatarWithSelectionMarker(item, onAction as Function1<Any?, Any?>, composer, changed)
    }
}
