package app.profile2

/** Click on the profile item "edit profile". */
data object OnEditProfileClickEvent

/** Click on the profile item "favourites". */
data object OnFavoritesClickEvent

/** Click on the profile item "history". */
data object OnHistoryClickEvent

/** Click on the profile item "notifications". */
data object OnNotificationsClickEvent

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

/** Account menu event: delete the account. */
data object ProfileDelete

/** Account menu event: edit the profile. */
data object ProfileEdit

/** Account menu event: open help. */
data object ProfileHelp

/** Account menu event: sign out. */
data object ProfileLogout

/** Account menu event: open settings. */
data object ProfileSettings

/** Account menu event: contact support. */
data object ProfileSupport
