package app.product.details

import app.navigation5.ProductScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import product3.ProductId

/** The product page of [productId], as the navigation catalog registers it for its product destination. */
fun ProductDetailsScreen(productId: ProductId): Screen = ScreenRegistry.get(ProductScreen(productId))
