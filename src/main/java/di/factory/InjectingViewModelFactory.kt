package di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * A view model factory that builds the view models named in [keySet] through the view model
 * component (with their assisted creation callback, if the extras carry one) and hands every other
 * class to [delegateFactory]: Hilt's HiltViewModelFactory, under the named parameters its callers use.
 */
class InjectingViewModelFactory(
    keySet: Map<Class<*>, Boolean>,
    delegateFactory: ViewModelProvider.Factory,
    viewModelComponentBuilder: ViewModelComponentBuilder,
) : ViewModelProvider.Factory {
    private val factory = HiltViewModelFactory(keySet, delegateFactory, viewModelComponentBuilder)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        factory.create(modelClass, extras)

    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(modelClass)
}
