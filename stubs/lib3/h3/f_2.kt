// Stands for androidx.compose.ui.node.TraversableNodeKt (R8 short name h3.f_2): c is findNearestAncestor(node, key).
package h3

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor

object f_2 {
    @JvmStatic
    fun c(node: DelegatableNode, key: Any?): TraversableNode? = node.findNearestAncestor(key)
}
