package app.state3

import productfields.BrandField
import productfields.DesignedForField

/**
 * Flags are stored beside productName; copy() must update them together.
 */
data class HomeState(
    val productName: String,
    val isNameCharacterLimitPassedOver: Boolean,
    val canContinue: Boolean,
    val selectedBrandField: BrandField,
    val selectedMilaLioField: DesignedForField,
)
