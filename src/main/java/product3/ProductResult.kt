package product3

/** Outcome of loading a product; [ProductError] is its failure. */
interface ProductResult
