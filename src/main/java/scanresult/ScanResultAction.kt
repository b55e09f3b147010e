package scanresult

import transition.TransitionType

/**
 * Navigation actions of the image-search result screen.
 */
sealed interface ScanResultAction : TransitionType
