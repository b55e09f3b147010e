package milalio

/**
 * User actions on the "designed for" (MilaLio) picker.
 */
sealed class MilaLioAction
