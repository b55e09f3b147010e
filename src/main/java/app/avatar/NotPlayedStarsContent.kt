/*
 * Shows the stars drawable with 8 dp horizontal padding inside an animated-visibility scope. It
 * takes no parameters, so its look never changes.
 */
package app.avatar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

@Composable
internal fun AnimatedVisibilityScope.NotPlayedStarsContent() {
    Image(
        painter = painterResource(id = R.drawable.ic_stars),
        contentDescription = "Not Played Stars",
        modifier = Modifier.padding(horizontal = 8.dp)
    )
}
