package app.entry

/**
 * Hilt's HiltViewModelFactory.ActivityCreatorEntryPoint (its public generated wrapper, as u8.c_2), under the name the
 * compiled hiltViewModel() calls of pipeline2's ProductScreen ask the activity for.
 */
typealias ActivityEntryPoint = dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
