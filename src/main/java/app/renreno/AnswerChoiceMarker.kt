/*
 * Draws the white choice-marker drawable as a plain image, invoked like a function from inside an
 * AnimatedVisibility block that supplies the scope.
 */
package renreno

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

object AnswerChoiceMarker {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Image(
            painter = painterResource(R.drawable.ic_choice_marker_without_stroke_white),
            contentDescription = "Answer Choice Marker Icon"
        )
    }
}
