package util

import android.content.Context
import androidx.activity.ComponentActivity
import cafe.adriel.voyager.navigator.Navigator

/** The activity this context belongs to; throws when the context has none. */
fun Context.findActivity(): ComponentActivity =
    AppUtils.findComponentActivity(this) ?: throw IllegalStateException("No activity found for context $this")

/** The outermost navigator above (or equal to) [navigator]. */
fun findRootNavigator(navigator: Navigator): Navigator {
    var current = navigator
    while (true) {
        current = current.parent ?: return current
    }
}
