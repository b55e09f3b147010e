package features

/**
 * The request for the crash reporter's settings (R8 name features.e_2, after Crashlytics'
 * SettingsRequest): app id (a), device model (b), OS build (c) and display (d) versions, installation
 * id provider (e), instance id (f), display (g) and build (h) versions of the app, and install source (i).
 */
class e_2(
    @JvmField val a: String?,
    @JvmField val b: String?,
    @JvmField val c: String?,
    @JvmField val d: String?,
    @JvmField val e: Any?,
    @JvmField val f: String?,
    @JvmField val g: String?,
    @JvmField val h: String?,
    @JvmField val i: Int,
)
