package app.di

/**
 * This version's provider by id of [AppComponent] (AppComponent's init hands each id to one; the four-argument
 * app/di/SwitchingProvider.java is another version's, with UV-diary view models, and stays out of the build).
 * An id whose binding is not in this build fails as Dagger's switching providers do, with its id.
 */
class SwitchingProvider(@JvmField val component: AppComponent, @JvmField val id: Int) : f80.c_2<Any> {
    override fun get(): Any = when (id) {
        AppComponent.DEPENDENCIES_ID -> component.createDependencies()
        AppComponent.STATE_HOLDER_ID -> app.lifecycle.StateHolder()
        else -> throw AssertionError(id)
    }
}
