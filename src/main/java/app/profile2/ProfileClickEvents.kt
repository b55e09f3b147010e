package app.profile2

/** Click on the profile item "edit profile". */
data object OnEditProfileClickEvent

/** Click on the profile item "favourites". */
data object OnFavoritesClickEvent

/** Click on the profile item "history". */
data object OnHistoryClickEvent

/** Click on the profile item "privacy policy". */
data object OnPrivacyPolicyClickEvent

/** Click on the profile item "rate the app". */
data object OnRateAppClickEvent

/** Click on the profile item "settings". */
data object OnSettingsClickEvent

/** Click on the profile item "support". */
data object OnSupportClickEvent

/** Click on the profile item "terms". */
data object OnTermsClickEvent
