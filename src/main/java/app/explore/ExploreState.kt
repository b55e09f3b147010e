package app.explore

import app.navigation5.Screen
import explore.ExploreToast
import kotlinx.collections.immutable.ImmutableList
import product.ui.MysteryProductItemUi

/**
 * The home feed (app.flow2.ProductViewModel): the stored mystery product's card (null while none is stored),
 * the popular products (UvSunScreenProductUi cards; loading cards until the stored ones come), whether the mystery game of the stored product
 * has ended, and the toast on screen.
 */
data class ExploreState(
    val mysteryProduct: MysteryProductItemUi?,
    val popularProducts: ImmutableList<*>,
    val isMysteryProductAnswered: Boolean = false,
    val toast: ExploreToast? = null,
)

/** The entries of the explore section the home feed lists; the sunscreen picks are the one whose screen is in. */
enum class ExploreItem {
    SUNSCREEN_PICKS,
}

/** The home feed was opened: the location permission (UV index) is asked about. */
data object LoadExplore : ExploreAction

/** The home feed came back to the front: a missing location permission is reported. */
data object RefreshExplore : ExploreAction

/** Ends the toast shown for a while (CancelWork and CancelRequest both do). */
data object CancelWork : ExploreAction

data object CancelRequest : ExploreAction

/** Fetches the popular products again (worker 64). */
data object ReloadPopular : ExploreAction

/** The premium entry of the feed was pressed. */
data object OnExploreItemClick : ExploreAction

/** An entry of the explore section was chosen. */
data class OnExploreItemSelected(val item: ExploreItem) : ExploreAction

/** A screen's result handed to the home tab (the mystery game's: MysteryResult.WIN_PREMIUM). */
data class MysteryResultReceived(val result: Screen?) : ExploreAction

/** Effects: the location permission is granted / missing. */
data object ShowPermissionGranted

data object ShowPermissionDenied

/** Effect: the paywall, for a user who isn't premium. */
data object PremiumPrompt

/** Effect: the product page of [productId]. */
data class OpenProductDetails(val productId: String)

/** Effect: the screen of an explore entry. */
data class OpenExploreItem(val item: ExploreItem)
