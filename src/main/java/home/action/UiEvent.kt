package home.action

import product3.ProductId

/**
 * Member-less root type; OpenCommunityScreen and ShowError extend it.
 * The nested events are the ones HomeViewModel (as HomeUiEvent) names that have no event of another name here: the
 * history tab, the search screen, a notification's route, the profile a deep link asks for, and a deep link that
 * leads nowhere. (A type alias gives no access to nested classes, so HomeViewModel names them under UiEvent.)
 */
abstract class UiEvent {

    data class NavigateNotification(val route: Any) : UiEvent()

    data class NavigateProfile(val source: Any?) : UiEvent()

    data object DeepLinkInvalid : UiEvent()

    data object NavigateSearchScreen : UiEvent()

    data object NavigateHistoryScreen : UiEvent()

    companion object {
        /** A deep link's product page (HomeViewModel names it HomeUiEvent.NavigateProduct): the same event as a product opened from a list. */
        @Suppress("FunctionName")
        fun NavigateProduct(productId: ProductId): UiEvent = OpenProduct(productId)
    }
}
