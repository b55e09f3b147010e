package app.ui.model

/** A product list screen's rows. */
data class ProductListState(val products: List<ProductItemUi>)

/** What a product list screen reports. */
sealed interface ProductListAction {
    data class ProductClicked(val product: ProductItemUi) : ProductListAction
}
