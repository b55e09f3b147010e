// R8 short names of Hilt's dagger.hilt.android.internal.lifecycle classes, each standing for the real one
// named here; Java callers name the real classes.
package a80

/** DefaultViewModelFactories.ActivityEntryPoint */
typealias a_2 = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
/** HiltViewModelFactory.ViewModelFactoriesEntryPoint */
typealias d_2 = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
/** HiltViewModelFactory */
typealias e_2 = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
/** RetainedLifecycleImpl */
typealias f_2 = dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
