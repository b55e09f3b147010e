package results

/** A result a screen above the product review list hands back to it (ProductScreen.handleScreen keeps the last one). */
interface ProductResult : app.navigation5.Screen
