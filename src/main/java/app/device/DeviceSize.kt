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

/** The device as PremiumSettingsViewModel is given it (nothing of it is read yet). */
class DeviceInfo
