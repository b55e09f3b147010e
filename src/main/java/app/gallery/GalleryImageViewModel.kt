/*
 * Holds the state of one gallery image view and turns the back click into a NavigateBack event for
 * the screen. The image comes in through assisted injection, and init copies its URL into the
 * state's model.
 */
package app.gallery

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import gallerystate.GalleryAction
import gallerystate.GalleryEvent
import app.gallery2.GalleryState
import product2.ProductLink
import app.viewmodel.EventSink

@HiltViewModel(assistedFactory = GalleryImageViewModel.Factory::class)
internal class GalleryImageViewModel @AssistedInject constructor(
    @Assisted val galleryImage: ProductLink
) : EventSink<GalleryState, GalleryAction, GalleryEvent>(
    GalleryState(
        model = ""
    )
) {

    init {
        // Starts empty and then takes the image's address
        setState { copy(model = galleryImage.url) }
    }

    override fun handleAction(action: GalleryAction) {
        when (action) {
            GalleryAction.BackClick -> {
                sendEvent(GalleryEvent.NavigateBack)
            }
        }
    }

    /**
     * The screen's hiltViewModel call uses this to hand in the image, while Hilt supplies
     * everything else.
     */
    @AssistedFactory
    interface Factory {
        fun create(galleryImage: ProductLink): GalleryImageViewModel
    }
}
