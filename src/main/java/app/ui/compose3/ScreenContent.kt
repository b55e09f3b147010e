package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A screen of the app's navigation (a Voyager screen, [app.util.ScreenContent]) as compiled-form code shows it:
 * the navigator's transition content calls `screen.Content(changed, composer)` with an explicit composer, which
 * shows the screen's own Content().
 */
interface ScreenContent : app.util.ScreenContent {
    fun Content(changed: Int, composer: Composer) {
        val content: @Composable () -> Unit = { Content() }
        x1.cast<Function2<Composer, Int, Any?>>(content)(composer, changed)
    }
}
