// Hands on to androidx.compose.ui.node members that Kotlin keeps internal (reached as the library's own modifier
// nodes reach them); ra.b_2 forwards its R8-merged statics j, l, K, L, M, N here.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package ra

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner

object NodeHelpers {
    /** DelegatableNode.requireCoordinator(kind): the coordinator that holds the node's modifier of that kind. */
    @JvmStatic
    fun requireCoordinator(node: DelegatableNode, kind: Int): LayoutCoordinates = node.requireCoordinator(NodeKind<Any>(kind))

    @JvmStatic
    fun requireLayoutCoordinates(node: DelegatableNode): LayoutCoordinates = node.requireLayoutCoordinates()

    @JvmStatic
    fun requireLayoutNode(node: DelegatableNode): Any = node.requireLayoutNode()

    /** The Owner (AndroidComposeView) the node is attached to. */
    @JvmStatic
    fun requireOwner(node: DelegatableNode): Any = node.requireOwner()

    /** The library's addLayoutNodeChildren: pushes the head node of each layout child, last child first. */
    @JvmStatic
    fun addLayoutNodeChildren(branches: MutableVector<Modifier.Node>, node: Modifier.Node) {
        val children = node.requireLayoutNode()._children
        for (i in children.size - 1 downTo 0) branches.add(children[i].nodes.head)
    }

    /** The library's pop: removes and returns the last node, null when the stack is empty. */
    @JvmStatic
    fun pop(stack: MutableVector<Modifier.Node>): Modifier.Node? = if (stack.isEmpty()) null else stack.removeAt(stack.size - 1)
}
