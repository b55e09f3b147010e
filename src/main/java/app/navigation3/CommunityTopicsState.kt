/*
 * Holds the manual and automatic refresh flags together with the paging topic state.
 */
package app.navigation3

import raltevik.RalteVikUi

internal data class CommunityTopicsState(
    val isRefreshingManually: Boolean,
    val isNeedToStartRefreshManually: Boolean,
    val isNeedToStartRefreshAutomatically: Boolean,
    val pagingTopic: RalteVikUi,
)
