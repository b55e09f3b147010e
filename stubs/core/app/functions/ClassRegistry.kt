/* Amplitude's class-availability check (whether a named class can be loaded) under a moved name. */
package app.functions

object ClassRegistry {
    /** Whether [name] can be loaded, through [loader] when one is given, else this class's loader. */
    @JvmStatic
    fun isClassPresent(name: String, loader: ClassLoader?): Boolean =
        try {
            Class.forName(name, false, loader ?: ClassRegistry::class.java.classLoader)
            true
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: LinkageError) {
            false
        }
}
