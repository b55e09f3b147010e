package subscription

/** Cancel of the camera-permission-in-settings dialog (icons2.ScreenSelector kind 13). */
data object SubscriptionIconOne

/** OK of the camera-permission-in-settings dialog: open the app settings (icons2.ScreenSelector kind 12). */
data object SubscriptionIconTwo
