/*
 * Shows one gallery image as a screen keyed by that image's URL. The view model is built through
 * its assisted factory with the same image. Its state is collected with lifecycle awareness and
 * drawn by GalleryImageScreenUi, and UI actions go back through pushAction. A NavigateBack event
 * pops navigation.
 */
package app.gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import effect.ViewModelFactoryBuilder
import gallerystate.GalleryEvent
import galleryui.GalleryImageScreenUi
import product2.ProductLink
import navigation.LocalNavigation
import screen.ScreenContent

internal class GalleryImageScreen(
    val galleryImage: ProductLink
) : ScreenContent {

    override val key: String
        get() = galleryImage.url

    @Composable
    override fun Content() {
        // The lambda passes this screen's image to the assisted factory, since Hilt cannot supply
        // that value itself.
        val viewModel = hiltViewModel<GalleryImageViewModel, GalleryImageViewModel.Factory> { factory ->
            factory.create(galleryImage)
        }
        val state by viewModel.state.collectAsStateWithLifecycle()
        val navigation = LocalNavigation.current
        GalleryImageScreenUi(
            state = state,
            onAction = viewModel::pushAction
        )
        ViewModelFactoryBuilder(viewModel.events, onAction = { event ->
            when (event) {
                GalleryEvent.NavigateBack -> {
                    navigation.pop()
                }
            }
        })
    }
}
