package g7

/** The product card state under the name the Kotlin states import; the class is product.card.ProductCardUi. */
typealias ProductCardUi = product.card.ProductCardUi
