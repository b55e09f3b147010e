/*
 * Carries a SearchId as a ScreenAction subclass, compared by value like any data class.
 */
package app.barcode.camera

import search.SearchId

internal data class OnOpenImageResult(val searchId: SearchId) : ScreenAction()
