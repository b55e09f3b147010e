package parsing

import androidx.compose.ui.graphics.vector.PathParser

/**
 * Parses SVG path data ("M11.9,20.6C...Z") into Compose path nodes. [nodes] is the list the caller keeps the result
 * in (null until the caller hands one over); [parse] appends to the list it is given. [expectedNodes] is how many
 * nodes the caller expects, used to size that list.
 */
class PathNodeParser(val expectedNodes: Int) {
    var nodes: ArrayList<*>? = null

    @Suppress("UNCHECKED_CAST")
    fun parse(pathData: String, into: ArrayList<Any?>) {
        into.ensureCapacity(expectedNodes)
        PathParser().pathStringToNodes(pathData, into as ArrayList<androidx.compose.ui.graphics.vector.PathNode>)
    }
}
