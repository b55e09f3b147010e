package product2

/**
 * The screen a manual search was opened from (app.ui.base.OpenedFrom carries it to the search analytics
 * event); the same thing as [SearchOpenFrom].
 */
typealias ScreenType = search.SearchSource
