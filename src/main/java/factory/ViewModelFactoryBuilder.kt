package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import keys.ViewModelKeySet

/**
 * The view-model factory of a screen: classes in [keys] are built through the Hilt view-model component
 * [componentBuilder] gives; any other class is looked up in [provider].
 */
class ViewModelFactoryBuilder(
    keys: ViewModelKeySet,
    provider: ViewModelProvider,
    componentBuilder: ViewModelComponentBuilder,
) : ViewModelProvider.Factory by HiltViewModelFactory(
    keys,
    object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = provider[modelClass]
    },
    componentBuilder,
)
