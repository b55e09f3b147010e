package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * The activity component's view-model entry point as the mystery game board reads it (EntryPoints.get on the
 * activity): the Hilt view models' key set and the builder of their component (di.ActivityComponent).
 */
interface ViewModelComponentEntryPoint {
    fun viewModelKeySet(): Map<Class<*>, Boolean>

    fun viewModelComponentBuilder(): ViewModelComponentBuilder
}

/**
 * Hilt's view-model factory under the name the game board builds it by: a class of [keySet] is made by the view-model
 * component that [viewModelComponentBuilder] builds, any other by [delegateFactory] (HiltViewModelFactory).
 */
class ConductorViewModelFactory(
    keySet: Map<Class<*>, Boolean>,
    delegateFactory: ViewModelProvider.Factory,
    viewModelComponentBuilder: ViewModelComponentBuilder,
) : ViewModelProvider.Factory {
    private val factory = HiltViewModelFactory(keySet, delegateFactory, viewModelComponentBuilder)

    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(modelClass)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory.create(modelClass, extras)
}
