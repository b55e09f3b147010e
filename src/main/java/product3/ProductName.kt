package product3

/** A product's display name; the class is app.productui2.ProductName. */
typealias ProductName = app.productui2.ProductName
