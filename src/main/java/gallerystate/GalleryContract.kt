package gallerystate

/** What the full-screen product image viewer sends its view model. */
sealed interface GalleryAction {
    /** The close button was tapped. */
    data object BackClick : GalleryAction
}

/** What the image viewer's view model asks the screen to do. */
sealed interface GalleryEvent {
    /** Leave the viewer. */
    data object NavigateBack : GalleryEvent
}
