package extras

/** The extras a view model is created with (lifecycle's CreationExtras). */
typealias ViewModelCreationExtras = androidx.lifecycle.viewmodel.CreationExtras
