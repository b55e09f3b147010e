package app.di

/**
 * The unscoped form of a binding in [AppComponent]: each get() asks [SwitchingProvider] for the binding of
 * its id again (the scoped form wraps the same provider in f80.a_2.a, a double check).
 */
object ProviderFactory {
    @JvmStatic
    fun create(component: AppComponent, id: Int): f80.c_2<Any> = SwitchingProvider(component, id)
}
