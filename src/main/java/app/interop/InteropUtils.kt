package app.interop

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Kotlin's string templates and lifecycle's null-checked viewModel() steps as compiled code calls them (the R8 outlines
 * s4.c_2 do the same): [concat] value then text, [delegateFactory] the owner's default factory once the activity is
 * checked, [provider] a ViewModelProvider over store, factory and the default extras.
 */
object InteropUtils {
    @JvmStatic
    fun concat(value: Any?, text: String): String = s4.c_2.f(value, text)

    @JvmStatic
    fun delegateFactory(owner: HasDefaultViewModelProviderFactory, activity: Any?, activityName: String, factoryName: String): ViewModelProvider.Factory =
        s4.c_2.c(owner, activity, activityName, factoryName)

    @JvmStatic
    fun provider(extras: CreationExtras?, extrasName: String, store: ViewModelStore, factory: ViewModelProvider.Factory,
                 defaultExtras: CreationExtras): ViewModelProvider =
        s4.c_2.d(extras, extrasName, store, factory, defaultExtras)
}
