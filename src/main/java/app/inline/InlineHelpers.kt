package app.inline

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.editor.commands.o0_2
import app.interop.ModelClass

/**
 * The inlined steps of lifecycle's viewModel() / Hilt's hiltViewModel() in compiled form, under app-like names (the
 * R8 outlines app.editor.commands.o0_2 do the same work): [startViewModelGroup] opens the view model's replace group
 * and tells whether its keys changed, [creationExtras] gives the owner's default creation extras once store and factory
 * are checked, [getViewModel] gets the view model under its key from the provider and remembers it.
 */
object InlineHelpers {
    @JvmStatic
    fun startViewModelGroup(key: Any?, modelClass: Any?, composer: Composer, groupKey: Int): Boolean =
        o0_2.u(key, modelClass, composer, groupKey)

    @JvmStatic
    fun creationExtras(owner: HasDefaultViewModelProviderFactory, store: ViewModelStore?, storeName: String,
                       factory: ViewModelProvider.Factory?, factoryName: String): CreationExtras =
        o0_2.r(owner, store, storeName, factory, factoryName)

    @JvmStatic
    fun getViewModel(prefix: String, name: String, provider: ViewModelProvider, modelClass: Any, composer: Composer): ViewModel =
        o0_2.f(prefix, name, provider, if (modelClass is ModelClass) modelClass.kClass else modelClass, composer)
}
