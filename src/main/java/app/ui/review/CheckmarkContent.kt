/*
 * Draws the checkmark icon with 3dp of padding, tinted in the accent colour.
 */
package app.ui.review

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

@Composable
internal fun AnimatedVisibilityScope.CheckmarkContent() {
    // As an AnimatedVisibilityScope extension this can only be called inside AnimatedVisibility
    // content; the null description marks the icon as decorative, and the accent value is rebuilt
    // as a packed Compose colour through ULong.
    Icon(
        painter = painterResource(R.drawable.ic_checkmark),
        contentDescription = null,
        modifier = Modifier.padding(3.dp),
        tint = Color(ColorPalette.accent.toULong())
    )
}
