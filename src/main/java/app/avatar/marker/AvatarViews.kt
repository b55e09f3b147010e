package app.avatar.marker

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette
import avatar.AvatarImageUi

/**
 * One avatar of the avatar picker: the animal's round image, ringed in the accent colour when it is the
 * current choice. A click hands the avatar to [onClick]. Compiled-form callers pass their composer.
 */
object AvatarViews {
    private val cell: @Composable (AvatarImageUi, Function1<Any?, Any?>) -> Unit = { item, onClick -> AvatarCell(item, onClick) }

    @JvmStatic
    fun avatarWithSelectionMarker(item: AvatarImageUi, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(cell)(item, onClick, composer, 0)
    }

    @Composable
    private fun AvatarCell(item: AvatarImageUi, onClick: Function1<Any?, Any?>) {
        val ring = if (item.isSelected) Color(ColorPalette.accent.toULong()) else Color.Transparent
        Box(
            Modifier.padding(4.dp).size(72.dp).clip(CircleShape).border(3.dp, ring, CircleShape)
                .clickable { onClick(item) }
        ) {
            Image(painterResource(item.image.drawableRes), contentDescription = null, modifier = Modifier.size(72.dp))
        }
    }
}
