/*
 * Immutable search state. Only the retry or refresh flag has a default, which is false.
 */
package app.ui.base

import app.list.ManualSearchRenderTypeUi

data class State(
    val searchQuery: String,
    val isSearchQueryCharacterLimitPassedOver: Boolean,
    val isNeedToRetryOrRefresh: Boolean = false,
    val manualSearchRenderTypeUi: ManualSearchRenderTypeUi,
    val showPremiumSyncToast: Boolean,
)
