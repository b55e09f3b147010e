// Stands for Hilt's HiltViewModelFactory.ActivityCreatorEntryPoint (R8 short name u8.c_2), the activity entry point
// through which hiltViewModel() gets the view model keys and the ViewModelComponent builder. The real interface is
// package-private; its public generated wrapper, which extends it, is the type reached here. The app's activity
// component must implement it for EntryPoints.get(activity, c_2::class.java) to succeed.
package u8

typealias c_2 = dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
