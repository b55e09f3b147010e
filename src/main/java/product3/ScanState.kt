package product3

/** State of a product page's side request (the brand's certifications, the product's rating): idle until one runs. */
sealed interface ScanState {
    data object Idle : ScanState
}
