/*
 * Renders the skin and hair profile body as one vertically scrolling column: a description text,
 * then a steps section and an advices section taken from StepsAndAdvicesState. Both sections read
 * the same state.isVisible flag, so they fade in and out together. The description and the spacers
 * stay in place whatever that flag is.
 */
package app.profile.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette
import app.preview.TextStyles
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import app.markers.StepsAndAdvicesState
import app.ui.components3.ProfileSection

@Composable
fun ProfileSectionContent(
    state: StepsAndAdvicesState,
    paddingValues: PaddingValues,
) {
    // Modifier order matters here. The scaffold padding is applied first, and its insets are
    // consumed so children do not add them again. The surface background then fills only the
    // padded area, and the inner 16/24 dp padding sits inside the scroll so it scrolls with the
    // content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .consumeWindowInsets(paddingValues)
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {

        Text(
            text = stringResource(R.string.skin_and_hair_profile_description),
            style = TextStyles.body,
        )

        Spacer(modifier = Modifier.height(24.dp))

        AnimatedVisibility(
            visible = state.isVisible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Arguments are, in order, the title resource, the accent color and the items to list.
            ProfileSection(
                R.string.skin_and_hair_profile_steps_title,
                ColorPalette.stepsAccent,
                state.steps,
            )
        }

        // This spacer sits outside AnimatedVisibility, so while both sections are hidden the
        // column still keeps 48 dp of blank space below the description.
        Spacer(modifier = Modifier.height(24.dp))

        AnimatedVisibility(
            visible = state.isVisible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            ProfileSection(
                R.string.skin_and_hair_profile_advices_title,
                ColorPalette.advicesAccent,
                state.advices,
            )
        }
    }
}
