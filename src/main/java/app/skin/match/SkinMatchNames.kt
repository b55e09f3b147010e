package app.skin.match

/** The product_skin_match row and its tag under the names the product-match adapters bind them by. */
typealias Explanation = app.skinmatch.ProductSkinMatchEntity

typealias ProductSkinMatchTag = app.skinmatch.ProductSkinMatchTag
