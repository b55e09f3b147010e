/*
 * Restart scope as compiled-form code sees it (androidx.compose.runtime.ScopeUpdateScope). It registers
 * itself with the real scope at once; the block later stored in one of its fields (d for R8 code,
 * updateBlock / updateScope / block for app-like code) is called with the NodeComposer on recomposition.
 */
package x1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

open class RestartScope(private val real: ScopeUpdateScope) : ScopeUpdateScope {
    @JvmField var d: Function2<*, *, *>? = null
    @JvmField var updateBlock: Function2<*, *, *>? = null
    @JvmField var updateScope: Function2<*, *, *>? = null
    @JvmField var block: Function2<*, *, *>? = null

    init {
        real.updateScope { c, changed ->
            (d ?: updateBlock ?: updateScope ?: block)?.let { cast<Function2<Any?, Any?, Any?>>(it).invoke(NodeComposer.of(c), changed) }
        }
    }

    override fun updateScope(block: (Composer, Int) -> Unit) = real.updateScope(block)
}
