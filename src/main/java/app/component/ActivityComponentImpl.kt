package app.component

/**
 * The activity component as the compiled hiltViewModel() calls read it after asking the activity for Hilt's
 * ActivityCreatorEntryPoint (di.ActivityComponent implements it): [parent] the app graph, [retained] the retained
 * component, and the static [viewModelKeys] the Hilt view-model key set.
 */
interface ActivityComponentImpl {
    val parent: Any
    val retained: Any

    companion object {
        @JvmStatic
        fun viewModelKeys(): Map<Class<*>, Boolean> = di.ActivityComponent.a()
    }
}
