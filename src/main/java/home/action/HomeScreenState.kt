package home.action

import app.text2.TextSource
import card.ProductCardUi

/**
 * State of the bottom-tabs host (app.screen2.HomeViewModel): the tab shown, the review prompt and its
 * dialog, the app-bar title, the force-update prompt, loading, and whether the next session renewal
 * is skipped.
 */
data class HomeScreenState(
    val selectedTab: ProductCardUi,
    val isReviewAndRatingVisible: Boolean,
    val reviewDialogState: Any?,
    val appBarTitle: TextSource,
    val showUpdatePrompt: Boolean,
    val isLoading: Boolean,
    val shouldSkipSessionRenew: Boolean,
)
