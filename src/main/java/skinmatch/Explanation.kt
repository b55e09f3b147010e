package skinmatch

/** The product_skin_match row the history entities relate a product to: the app's [app.skinmatch.ProductSkinMatchEntity]. */
typealias Explanation = app.skinmatch.ProductSkinMatchEntity
