package features

/**
 * The crash reporter's install-id provider (the e of features.e_2, after Crashlytics' InstallIdProvider, which
 * is not a dependency here): c gives the install ids, whose a is the crash reporter's install id and b the
 * Firebase installation id.
 */
interface InstallIdProvider {
    fun c(): InstallIds
}

class InstallIds(@JvmField val a: String?, @JvmField val b: String?)
