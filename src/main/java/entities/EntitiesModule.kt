package entities

/** The entity module's local value: none is provided until a module sets one. */
object EntitiesModule {
    @JvmStatic
    var localValue: Any? = null
}
