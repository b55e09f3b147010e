package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import cafe.adriel.voyager.core.screen.Screen

/**
 * A screen of the app's navigation (a Voyager [Screen]) as compiled-form code composes it, with the composer
 * passed explicitly (the navigator's transition content calls Content(changed, composer)); that hands on to the
 * screen's own Content().
 */
interface ScreenContent : Screen {
    fun Content(changed: Int, composer: Composer) {
        val content: @Composable () -> Unit = { Content() }
        x1.cast<Function2<Composer, Int, Unit>>(content)(composer, 0)
    }
}
