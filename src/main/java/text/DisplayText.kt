package text

/** The text shown to explain a product's match: the app's [product3.ProductMatchExplanation]. */
typealias DisplayText = product3.ProductMatchExplanation
