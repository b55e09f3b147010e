/*
 * Renders the account header: a circular avatar with an optional premium badge, followed by the
 * username input field. ProfileScreen reads avatar, premium, loading, name and character-limit
 * flags from UserInformationState and passes them down to ProfileCard and UsernameInputField. Both
 * children receive the same onEvent callback, so taps on the avatar and edits to the name go back
 * to the same handler. While the user information is loading, the image and the text field draw a
 * translucent skeleton placeholder.
 */
package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text2.AvatarBase
import avatar.EmptyAvatar
import components.UsernameInputField
import images.avatarPainter
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import app.preview.ColorPalette
import app.preview.TextStyles
import ui.placeholder
import userinfo.OnAvatarClick
import userinfo.UserInformationEvent
import app.login.UserInformationState

/**
 * Tapping anywhere in the box sends OnAvatarClick. For an EmptyAvatar the box still takes up space
 * and still responds to taps, but it draws nothing.
 */
@Composable
fun ProfileCard(
    avatar: AvatarBase,
    isPremium: Boolean,
    isLoading: Boolean,
    onEvent: (UserInformationEvent) -> Unit
) {
    // Kept in remember so the clickable modifier gets the same interaction source on every
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Premium users get a 140dp box around the 112dp image, which leaves 14dp on each side so the
    // bottom-centred badge can sit over the lower edge of the image. Setting indication to null
    // means a tap shows no ripple.
    Box(
        modifier = Modifier
            .size(if (isPremium) 140.dp else 112.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onEvent(OnAvatarClick) }
            )
    ) {
        // Both the image and the premium badge are skipped for an empty avatar, so a premium user
        // with no avatar sees no badge.
        if (avatar !is EmptyAvatar) {
            // The image stays at 112dp whatever the box size. It is cropped to a circle and
            // covered by a 35%-alpha skeleton while isLoading is true.
            Image(
                painter = avatarPainter(avatar),
                contentDescription = "User profile image",
                modifier = Modifier
                    .size(112.dp)
                    .align(Alignment.Center)
                    .clip(CircleShape)
                    .placeholder(isLoading, Color(ColorPalette.skeleton.toULong()).copy(alpha = 0.35f), CircleShape),
                contentScale = ContentScale.Crop,
            )

            if (isPremium) {
                // The badge background is a linear gradient built from palette, inside a pill with
                // 24dp corners.
                Text(
                    stringResource(R.string.settings_premium_label),
                    modifier = Modifier
                        .background(Brush.linearGradient(palette), RoundedCornerShape(24.dp))
                        .padding(horizontal = 14.dp, vertical = 4.dp)
                        .align(Alignment.BottomCenter),
                    color = Color(ColorPalette.onAccent.toULong()),
                    style = TextStyles.labelMedium,
                )
            }
        }
    }
}

/**
 * Lays out the header in a full-width, horizontally centred column with 20dp of padding above and
 * 32dp below.
 */
@Composable
fun ProfileScreen(
    state: UserInformationState,
    onEvent: (UserInformationEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The loading flag is shared, so the avatar and the name field show their skeletons at the
        // same time.
        ProfileCard(
            state.avatar,
            state.isPremium,
            state.isUserLoadingInformation,
            onEvent
        )
        Spacer(
            modifier = Modifier
                .size(4.dp)
        )
        // Uses 32dp side padding and a skeleton with 16dp rounded corners while loading. It also
        // receives the character-limit flag so the field can reflect it.
        UsernameInputField(
            Modifier
                .padding(horizontal = 32.dp)
                .placeholder(
                    state.isUserLoadingInformation,
                    Color(ColorPalette.skeleton.toULong()).copy(alpha = 0.35f),
                    RoundedCornerShape(16.dp)
                ),
            state.name,
            state.isUserNameCharacterLimitPassedOver,
            onEvent
        )
    }
}

// Gradient colors behind the premium label.
val palette = listOf(
    Color(0xFFF37A2D),
    Color(0xFFFFCF6C),
    Color(0xFFFF7863),
    Color(0xFFC361EE),
    Color(0xFFC0CAFF),
)
