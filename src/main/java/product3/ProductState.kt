package product3

/** Load state of the product being scanned: idle, then [ProductLoading], [ProductSuccess] or [Error]. */
sealed interface ProductState {
    data object Idle : ProductState
}
