/*
 * Renders centered primary-color text for a TextSource inside an animated-visibility scope. Sizes
 * are chosen from AvatarSize: SMALL gets one set of values, and every other size falls to the else
 * branch. The subtitle uses medium weight, while the label is larger and is pushed down by a top
 * padding that is picked the same way.
 */
package app.avatar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.preview.AppColors
import app.preview.TextStyles
import app.text2.TextSource
import app.ui.text.asString

@Composable
internal fun AnimatedVisibilityScope.AnimatedSubtitleContent(label: TextSource, status: AvatarSize) {
    Text(
        text = label.asString(),
        modifier = Modifier.padding(horizontal = 32.dp),
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = when (status) {
            AvatarSize.SMALL -> TextStyles.heading.copy(
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
                lineHeight = 28.sp
            )
            else -> TextStyles.heading.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
                lineHeight = 22.sp
            )
        }
    )
}

@Composable
internal fun AnimatedVisibilityScope.AnimatedLabelContent(status: AvatarSize, label: TextSource) {
    // The top offset in dp is 82 for SMALL and 136 for any other size. It is applied before the 48
    // dp horizontal padding, so it only adds vertical space.
    val offset = when (status) {
        AvatarSize.SMALL -> 82
        else -> 136
    }
    Text(
        text = label.asString(),
        modifier = Modifier.padding(top = offset.dp).padding(horizontal = 48.dp),
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = when (status) {
            AvatarSize.SMALL -> TextStyles.heading.copy(
                fontSize = 34.sp,
                letterSpacing = 0.sp,
                lineHeight = 40.sp
            )
            else -> TextStyles.heading.copy(
                fontSize = 50.sp,
                letterSpacing = 0.sp,
                lineHeight = 54.sp
            )
        }
    )
}
