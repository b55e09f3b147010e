package app.screen2

import product3.ProductId

/** Where a deep link leads the home screen: a product page, the profile (with the link's source), or nowhere. */
sealed interface DeepLinkData {
    data class Product(val productId: ProductId) : DeepLinkData

    data class Profile(val source: Any?) : DeepLinkData

    data object Invalid : DeepLinkData
}
