package milalio

/** Navigation target of the "designed for" (MilaLio) picker. */
data object MilaLioDestination
