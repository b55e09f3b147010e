package navigation

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen

/**
 * Plain stand-in for the sticker list that the tab host (app.screen2.SkinScreen) resolves for
 * [StickerListDestination] while it composes: no sticker list is written anywhere and no event of the build opens it,
 * so it shows nothing; it lets the tab host's lookup succeed (the registry fails on an unregistered provider).
 */
data object StickerListScreen : Screen {
    @Composable
    override fun Content() = Unit
}
