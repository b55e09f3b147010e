package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.text2.AvatarBase

/** The avatar's picture: its icon drawable. */
@Composable
fun avatarPainter(avatar: AvatarBase): Painter = painterResource(avatar.iconResId)
