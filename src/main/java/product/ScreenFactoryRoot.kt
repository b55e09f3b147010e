package product

import app.navigation5.ProductRatingDialogScreen
import app.notify.NotificationScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry

/**
 * This version's screen-module switch under the name the Application calls (OnSkinApplication runs kind 28 on
 * Voyager's registry, r8.ScreenModule; product/ScreenFactory.kt is another version's object and stays out).
 * Kind 28 is the root module: it registers each destination whose screen is in the build, as the first
 * commit's screen modules pair them (DiModuleFunction: the rate-the-app dialog is NotificationScreen); the
 * modules whose screens are still out register nothing yet.
 */
class ScreenFactory(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        28 -> {
            val registry = p1 as ScreenRegistry
            registry.register<ProductRatingDialogScreen> { NotificationScreen() }
            Unit
        }
        else -> throw AssertionError(kind)
    }
}
