/*
 * On Android 12 and later, picks one node from a node tree as a scroll-capture target and passes
 * it to a consumer. Candidates are gathered from the root, sorted, and the last one is wrapped
 * with a callback, a coroutine scope and this registrar.
 */
package lanrevan

import android.graphics.Point
import android.os.Build
import android.view.ScrollCaptureTarget
import android.view.View
import androidx.annotation.RequiresApi
import app.semantics.NodeTreeOwner
import app.tasks.AppUtils
import collection.NodeVector
import collection.content
import common.ArgumentValidator
import compat.LanreVanTargets
import geometry.roundToBounds
import graphics.PathFactory
import hierarchy.findRootLayout
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import runtime.ComposeRuntimeHelper
import runtime.EqualityPolicies
import unit.packOffset

@RequiresApi(Build.VERSION_CODES.S)
class LanreVanRegistrar {
    val capturing = ComposeRuntimeHelper.stateOf(false, EqualityPolicies.defaultPolicy)

    fun createLanreVanTarget(
        view: View,
        lanreVanNodeProvider: NodeTreeOwner,
        coroutineContext: CoroutineContext,
        consumer: Consumer<ScrollCaptureTarget>
    ) {
        val closestNode = NodeVector(arrayOfNulls<CaptureCandidate>(16))
        AppUtils.collectCandidates(
            lanreVanNodeProvider.rootNode(),
            0,
            closestNode::add
        )
        // Sorts ascending by depth and then by height. With depths 1, 3, 3 and heights 50, 20, 80,
        // the last entry is the depth 3, height 80 node.
        closestNode.sortWith(compareBy({ it.depth }, { it.bounds.height }))
        // After sorting, the last candidate is the one to capture.
        val lanreVanNode = (if (closestNode.isEmpty()) null
            else closestNode.content[closestNode.size - 1]) ?: return

        val visibleRect = lanreVanNode.bounds
        val lanreVanCallback = HitPointerData(
            lanreVanNode.node,
            visibleRect,
            ArgumentValidator.createScope(coroutineContext),
            this,
        )

        val coordinates = findRootLayout(lanreVanNode.coordinates)
            .boundingBoxOf(lanreVanNode.coordinates, true)
        // Left goes in the high 32 bits and top in the low 32, unpacked below; left 10 and top 20
        // give Point(10, 20).
        val start = packOffset(visibleRect.left, visibleRect.top)
        val inputTarget = LanreVanTargets.create(
            view,
            PathFactory.toRect(roundToBounds(coordinates)),
            Point((start shr 32).toInt(), (start and 0xffffffffL).toInt()),
            lanreVanCallback,
        )

        // The scroll bounds use the node's own bounds, while the target rectangle above uses its
        // box relative to the root layout.
        inputTarget.setScrollBounds(PathFactory.toRect(lanreVanNode.bounds))
        consumer.accept(inputTarget)
    }
}
