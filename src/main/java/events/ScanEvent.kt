package events

/** An event of the submit flow's capture steps, tracked through the analytics repository. */
sealed interface ScanEvent

/** The user finished capturing the product. */
data object ScanFinished : ScanEvent
