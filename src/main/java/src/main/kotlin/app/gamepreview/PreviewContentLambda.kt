/*
 * Holds two fixed composable slot lambdas. One runs AnimationRunner in a column and one shows
 * ProgressIndicator with a null argument, so every read returns the same lambda instance.
 */
package app.gamepreview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.dalmezo.AnimationRunner
import app.ui.progress.ProgressIndicator

internal object PreviewContentLambda {

    // Slot content passed to GameRectObjectBackground.
    val gameRectBackground: @Composable ColumnScope.() -> Unit = {
        AnimationRunner()
    }

    // Slot content passed to AnimatedVisibility.
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ProgressIndicator(null)
    }

}
