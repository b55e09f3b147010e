/*
 * Holds requester nodes, starting with 16 slots, and calls F with the given bounds provider on
 * each in index order.
 */
package app.relocation

import app.util3.F
import p2.a
import p2.c

internal class BringIntoViewRequesterRegistry {
    val requesters = z1.d_2(arrayOfNulls<BringIntoViewRequesterNode>(16))

    suspend fun bringIntoView(boundsProvider: p2.d_2?) {
        val size = requesters.c
        // Needed because the do-while would otherwise run once on an empty collection.
        if (size <= 0) {
            return
        }
        val content = requesters.a
        var i = 0
        do {
            val node = content[i] as BringIntoViewRequesterNode
            node.F(boundsProvider)
        } while (++i < size)
    }
}
