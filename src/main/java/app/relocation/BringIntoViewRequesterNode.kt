/*
 * E0 passes the node to n and then b on its registry's requesters and leaves the registry
 * unchanged, while F0 only calls n.
 */
package app.relocation

import app.fold.p_2

internal class BringIntoViewRequesterNode : p_2() {
    override fun B0(): Boolean = false

    var registry: BringIntoViewRequesterRegistry? = null

    override fun E0() {
        val old = registry
        old?.requesters?.n(this)
        registry?.requesters?.b(this)
        registry = old
    }

    override fun F0() {
        registry?.requesters?.n(this)
    }
}
