package app.coroutines4

/** The category step's view model for the category [productName] (its parent id) named [productBarcode]. */
fun interface SubmitProductCategoryViewModelFactory {
    fun create(productName: String, productBarcode: String): SubmitProductCategoryViewModel
}
