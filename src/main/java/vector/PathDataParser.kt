package vector

/** The SVG path-data parser under the name app/rating/StarShape uses: parsing.PathNodeParser. */
typealias PathDataParser = parsing.PathNodeParser

/** Draws parsed path nodes into a path (vector.toPath), as StarShape calls it. */
object PathNodes {
    @JvmStatic
    fun toPath(nodes: ArrayList<Any?>, target: androidx.compose.ui.graphics.Path): androidx.compose.ui.graphics.Path =
        nodes.toPath(target)
}
