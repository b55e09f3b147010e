package app.profile.contract

import app.profile2.NavigationEvent

/** Profile effect: open the skin & hair profile. */
data object NavigateToSkinProfile : NavigationEvent()

/** Profile effect: open the history. */
data object NavigateToHistory : NavigationEvent()

/** Profile effect: open the favourites. */
data object NavigateToFavorites : NavigationEvent()

/** Profile effect: open the paywall (upgrade banner). */
data object NavigateToPaywall : NavigationEvent()

/** Profile effect: show the error sheet of [errorDialogType]. */
data class ShowErrorDialog(val errorDialogType: product2.ErrorDialogType2) : NavigationEvent()
