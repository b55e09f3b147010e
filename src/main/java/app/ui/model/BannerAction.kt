package app.ui.model

/** What the promo banner reports to its screen. */
sealed interface BannerAction {
    /** The debug text over the banner was tapped. */
    data object DebugTextClicked : BannerAction
}
