package app.coroutines4

/** The category step's view model for the category [productName] (its parent id) named [productBarcode] (job 26). */
fun interface SubmitProductCategoryViewModelFactory {
    fun create(productName: String, productBarcode: String): SubmitProductCategoryViewModel
}
