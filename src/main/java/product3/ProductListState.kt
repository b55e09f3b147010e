package product3

/** Result of a product-request sync: the [Scored] entries or the [Rejected] ids. */
sealed interface ProductListState
