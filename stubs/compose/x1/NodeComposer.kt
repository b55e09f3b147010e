/*
 * The one composer object of compiled-form code: wraps the real androidx.compose.runtime.Composer, hands every
 * real member on to it and answers to every composer name the code uses (see x1.o_2 for the pattern).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package x1

import androidx.compose.runtime.Composer
import java.util.WeakHashMap

class NodeComposer private constructor(val real: Composer) :
    Composer by real, o_2, x1.Composer, runtime.Composer, app.runtime.Composer, compose.Composer,
    app.compose.Composer, app.runtime.UiComposer {

    override fun startRestartGroup(key: Int): NodeComposer {
        real.startRestartGroup(key)
        return this
    }

    override fun endRestartGroup(): app.runtime.RecomposeScope? =
        real.endRestartGroup()?.let { app.runtime.RecomposeScope(it) }

    override fun toString() = "NodeComposer($real)"

    companion object {
        private val cache = WeakHashMap<Composer, NodeComposer>()

        @JvmStatic
        fun of(composer: Composer): NodeComposer =
            composer as? NodeComposer ?: synchronized(cache) { cache.getOrPut(composer) { NodeComposer(composer) } }
    }
}
