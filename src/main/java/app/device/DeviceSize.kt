package app.device

/** The window-width size class of the device: up to 360dp SMALL, under 420dp MEDIUM, else LARGE. */
enum class DeviceSize { SMALL, MEDIUM, LARGE }

/** The size class as the product page's composables take it. */
typealias DeviceSizeType = DeviceSize

/** The app's composition locals about the device. */
object DeviceLocals {
    /** The current DeviceSizeType, provided by the app's content; reading it unprovided is an error. */
    @JvmField
    val localDeviceSizeType = x1.g2_2 { throw IllegalStateException("DeviceSizeType is not initialized") }
}

/**
 * The device as PremiumSettingsViewModel is given it: the OS version, the device's maker and model and the app's
 * version (the profile's support page gets them as query parameters), and the activity on screen ([activityProvider]:
 * the privacy options form is shown over it).
 */
class DeviceInfo(context: android.content.Context, @JvmField val activityProvider: ActivityProvider) {
    val osVersion: String = android.os.Build.VERSION.RELEASE.orEmpty()

    val deviceName: String = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}"

    val appVersion: String = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
