package app.ui.settings

/** Where a row of the profile tab's settings list leads (app.ui.compose4.SettingsSectionLambda's mode 2). */
sealed class SettingsDestination {
    /** The skin & hair profile row. */
    data object SkinProfile : SettingsDestination()

    /** The my-reviews row. */
    data object MyReviews : SettingsDestination()
}
