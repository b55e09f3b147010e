package di.viewmodel

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * The activity component's entry point for building view model factories (MysteryLootBoxScreen
 * reads it with EntryPoints.get(activity, ...)): the keys of the injectable view models and the
 * builder of the view model component. The activity component implements it.
 */
interface ViewModelFactoriesEntryPoint {
    fun getViewModelKeys(): Map<Class<*>, Boolean>

    fun getViewModelComponentBuilder(): ViewModelComponentBuilder
}
