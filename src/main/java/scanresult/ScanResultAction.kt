package scanresult

/**
 * Navigation actions of the image-search result screen.
 */
sealed interface ScanResultAction
