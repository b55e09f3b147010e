package review.ui

/**
 * What the review details screen sends its view model (userreview.screen.ReviewViewModel.onAction):
 * the screen's clicks and loads, and [OnOpenProduct] / [OnOpenProductImage]. Not sealed: the click
 * events are declared in reviewui beside the screen's effects.
 */
interface UiEvent
