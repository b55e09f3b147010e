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

/** Profile effect: open the skin & hair profile's details and tips (the profile is filled in). */
data object NavigateToSkinProfileDetails : NavigationEvent()

/** Profile effect: open the user's own reviews. */
data object NavigateToMyReviews : NavigationEvent()

/** Profile effect: open the notification settings. */
data object NavigateToNotifications : NavigationEvent()

/** Profile effect: open the user's name and avatar. */
data object NavigateToUserInformation : NavigationEvent()
