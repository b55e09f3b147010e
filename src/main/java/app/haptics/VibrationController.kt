/*
 * Holds an optional VibrationEffect and a Provider built from a LazyProvider over the context, and
 * on construction passes a CoroutineTask built from this controller to CoroutineHelpers.launch on
 * the given scope.
 */
package app.haptics

import android.content.Context
import android.os.VibrationEffect
import coroutines.CoroutineHelpers
import provider.Provider
import provider.Providers
import scopes.ViewModelOwnerDispatcher
import app.stream.LazyProvider
import app.tasks2.CoroutineTask

class VibrationController(
    context: Context,
    defaultScope: ViewModelOwnerDispatcher
) {
    @JvmField
    var vibrationEffect: VibrationEffect? = null

    @JvmField
    val lazyHelper: Provider = Providers.of(LazyProvider(context, 2))

    init {
        // Declaration order means both fields are already initialised when this runs, so the task
        // never sees an unset lazyHelper.
        CoroutineHelpers.launch(defaultScope, null, null, CoroutineTask(this, null, 6), 3)
    }
}
