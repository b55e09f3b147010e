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
) {
    // the page's first state (SubmitProductViewModel builds HomeState()): no name, no brand, designed for all.
    constructor() : this("", false, false, BrandField(null), DesignedForField(app.submit.MilaLioType.Unisex))
}
