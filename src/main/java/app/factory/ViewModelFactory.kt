package app.factory

/** Hilt's view-model factory (dagger.hilt.android.internal.lifecycle.HiltViewModelFactory; a80.e_2) under an app-like name. */
typealias ViewModelFactory = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
