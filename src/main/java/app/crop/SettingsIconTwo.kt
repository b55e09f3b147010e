package app.crop

/**
 * A stateless event of the product capture and crop screen.
 */
object SettingsIconTwo : ScreenEvent
