package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Stands for androidx.compose.ui.viewinterop.AndroidView_androidKt: b(factory, modifier, update, composer, changed,
 * defaults) and a(factory, modifier, onRelease, update, composer, changed) are the real AndroidView, reached with
 * the explicit composer (see x1.o_2). A null update or onRelease is the library's default (no-op).
 */
@Suppress("UNCHECKED_CAST")
object a_2 {
    private val view: @Composable (Function1<Context, View>, Modifier, Function1<View, Unit>) -> Unit =
        { factory, modifier, update -> AndroidView(factory, modifier, update) }

    private val releasable: @Composable (Function1<Context, View>, Modifier, Function1<View, Unit>, Function1<View, Unit>) -> Unit =
        { factory, modifier, onRelease, update -> AndroidView(factory, modifier, null, onRelease, update) }

    private val none: Function1<View, Unit> = {}

    @JvmStatic
    fun b(factory: Function1<*, *>, modifier: Modifier?, update: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int) {
        (view as Function5<Any?, Any?, Any?, Composer, Int, Any?>)(factory, modifier ?: Modifier, update ?: none, composer, 0)
    }

    @JvmStatic
    fun a(factory: Function1<*, *>, modifier: Modifier?, onRelease: Function1<*, *>?, update: Function1<*, *>?, composer: Composer, changed: Int) {
        (releasable as Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>)(factory, modifier ?: Modifier, onRelease ?: none, update ?: none, composer, 0)
    }
}
