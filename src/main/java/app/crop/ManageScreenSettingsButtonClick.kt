package app.crop

/** The crop screen's settings button (opens the app's system settings). */
object ManageScreenSettingsButtonClick : ScreenEvent
