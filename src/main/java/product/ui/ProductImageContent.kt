package product.ui

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.preview.TextStyles
import app.util4.SkinCareUtils
import c9.f_2 as ErrorState
import app.imageloader.g_2
import app.imageloader.x_2
import app.dispatch4.m2_2
import app.dispatch4.r5_2
import app.animation3.h_2

/**
 * These lambdas are held as vals, so one instance is shared by every use and recomposition.
 */
internal object ProductImageContent {
    // Loading slot of SubcomposeAsyncImage
    val Image: @Composable x_2.(g_2) -> Unit = {
        m2_2.q(ScoreStyles.loadingContent)
    }

    // Error slot of SubcomposeAsyncImage
    val ImageError: @Composable x_2.(ErrorState) -> Unit = {
        m2_2.q(ScoreStyles.errorContent)
    }

    // AnimatedContent body showing the string resource of the current target state
    val Text: @Composable h_2.(Int) -> Unit = { textRes ->
        r5_2.b(
            text = SkinCareUtils.stringResource(textRes),
            modifier = f_2.d(Modifier, 1f),
            style = TextStyles.titleSmall,
        )
    }
}
