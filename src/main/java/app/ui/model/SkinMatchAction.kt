package app.ui.model

import ingredient.match.ProductMatchHeaderUi

/** What the skin-match header reports to its screen. */
sealed interface SkinMatchAction {
    /** A header tab was picked. */
    data class TabSelected(val header: ProductMatchHeaderUi) : SkinMatchAction

    /** The match badge was tapped. */
    data object MatchRateClicked : SkinMatchAction
}
