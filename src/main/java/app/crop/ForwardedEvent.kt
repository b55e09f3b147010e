package app.crop

/**
 * The crop screen's one-off effects; the object itself is its forward button's: the screen moves on to the next step
 * (the submit flow's, which keeps the cropped photo).
 */
abstract class ForwardedEvent : UiMarker {
    companion object : ForwardedEvent()
}

/** The crop screen closes. */
object NavigateBack : ForwardedEvent()

/** The photo search found products: its result list [searchId] replaces the crop screen. */
data class OpenImageResult(val searchId: String) : ForwardedEvent()

/** The error dialog: the image could not be read, or the photo search recognized nothing. */
object ShowCropError : ForwardedEvent()

/** The free photo searches are used up: the paywall. */
object OpenPaywall : ForwardedEvent()

/** Back to the submit flow's camera, for a further photo. */
object OpenCamera : ForwardedEvent()

/** The product was submitted (the ingredients' last crop confirmed): the submit flow closes and the analysing sheet shows. */
object ProductSubmitted : ForwardedEvent()
