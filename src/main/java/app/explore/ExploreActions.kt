package app.explore

/** What the explore screen asks its view model to do. */
interface ExploreAction

/** A product card was opened. */
data class OnProductItemClick(val productId: String) : ExploreAction

/** The action button of a product card was pressed. */
data class OnProductActionItemClick(val productId: String) : ExploreAction
