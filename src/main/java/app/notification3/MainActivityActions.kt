package app.notification3

import app.product.ProductRequest

/**
 * MainActivity's launch action for ACTION_MAIN extras: the click action of the notification that opened the app,
 * null when the extras carry none. (MainActivityActions.java, out of the build, is another version's compose lambda
 * under the same name.)
 */
data class MainActivityActions(val request: ProductRequest?)
