package product.model

/** One-off events of the product ingredients screen (ProductScreen pops itself on any of them). */
sealed class ProductEvent {
    data object Close : ProductEvent()
}
