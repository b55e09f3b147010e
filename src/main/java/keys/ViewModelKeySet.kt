package keys

/** The Hilt view-model keys: each @HiltViewModel class, mapped to whether it is one (Hilt's own key map form). */
typealias ViewModelKeySet = Map<Class<*>, Boolean>
