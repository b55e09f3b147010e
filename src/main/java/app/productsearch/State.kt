package app.productsearch

import app.list.ManualSearchRenderTypeUi

/**
 * The manual search screen's state in this version of its view model (app.ui.base.State is another version's, with
 * other field names): [input] the search field's text, [openSearch] whether the search panel is open (a non-blank
 * query), [searchType] what the list renders, [showPremiumSyncToast] whether the premium-sync toast shows.
 */
data class State(
    val input: String,
    val openSearch: Boolean,
    val searchType: ManualSearchRenderTypeUi,
    val showPremiumSyncToast: Boolean,
)
