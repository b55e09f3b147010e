/*
 * Holds the popular-community screen's manual and automatic refresh flags, login status and paging
 * data as one immutable value.
 */
package app.analytics2

import app.paging2.PagingPopularUi

data class CommunityPopularState(
    val isRefreshingManually: Boolean,
    val isNeedToStartRefreshManually: Boolean,
    val isNeedToStartRefreshAutomatically: Boolean,
    val isUserLoggedIn: Boolean,
    val pagingPopular: PagingPopularUi
)
