/*
 * Defines a heart-shaped outline. A fixed SVG path is parsed once when the object initializes, and
 * createOutline scales and shifts a copy of it to fit the requested size. The stored path stays
 * unchanged, and each outline gets a freshly transformed path.
 */
package app.ui2

import android.graphics.Matrix
import geometry.Size
import graphics.Outline
import graphics.PathData
import graphics.PathFactory
import graphics.PathOutline
import graphics.ShapeSpec
import parsing.PathNodeParser
import unit.Density
import unit.LayoutDirection
import vector.toPath

data object HeartShape : ShapeSpec {
    /**
     * Built once in init and reused by every createOutline call.
     */
    private val heartPath: PathData

    init {
        // Parses the SVG path data into nodes, then builds the path from those nodes
        val parser = PathNodeParser(13)
        // Reuses the parser's node list when it has one and clears it, so parsing starts from an
        // empty list.
        var nodes = parser.nodes as ArrayList<Any?>?
        if (nodes == null) {
            nodes = ArrayList()
            parser.nodes = nodes
        } else {
            nodes.clear()
        }
        parser.parse(
            "M11.991,20.653C11.886,20.653 11.757,20.618 11.604,20.548C11.452,20.478 11.311,20.398 11.183,20.31C9.542,19.256 8.115,18.148 6.902,16.988C5.695,15.828 4.761,14.633 4.099,13.402C3.442,12.172 3.114,10.933 3.114,9.685C3.114,8.876 3.243,8.138 3.501,7.47C3.759,6.796 4.119,6.216 4.582,5.729C5.045,5.243 5.578,4.868 6.182,4.604C6.791,4.335 7.447,4.2 8.15,4.2C9.023,4.2 9.785,4.423 10.436,4.868C11.086,5.313 11.604,5.894 11.991,6.608C12.39,5.888 12.911,5.308 13.556,4.868C14.206,4.423 14.968,4.2 15.841,4.2C16.544,4.2 17.2,4.335 17.81,4.604C18.419,4.868 18.952,5.243 19.409,5.729C19.866,6.216 20.224,6.796 20.481,7.47C20.745,8.138 20.877,8.876 20.877,9.685C20.877,10.933 20.546,12.172 19.884,13.402C19.222,14.633 18.287,15.828 17.08,16.988C15.879,18.148 14.458,19.256 12.817,20.31C12.683,20.398 12.539,20.478 12.387,20.548C12.24,20.618 12.108,20.653 11.991,20.653Z",
            nodes
        )
        val target = PathFactory.create()
        val parsedNodes = parser.nodes as ArrayList<Any?>?
        heartPath = if (parsedNodes != null) parsedNodes.toPath(target) else PathFactory.create()
    }

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val bounds = heartPath.bounds()
        // The smaller ratio keeps the heart within 60% of both dimensions; for a 100×50 size and
        // 10×10 bounds, scale is min(6, 3) = 3.
        val scale = minOf(
            size.width * 0.6f / bounds.width,
            size.height * 0.6f / bounds.height
        )
        val matrix = Matrix().apply {
            setScale(scale, scale)
            // postTranslate applies after scaling, so the offset is in output units, not path
            // units.
            postTranslate(16f, -4f)
        }
        val scaledPath = PathFactory.create()
        if (heartPath == null) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        // Writes into a new path, so heartPath keeps its original coordinates for later calls.
        heartPath.path.transform(matrix, scaledPath.path)
        return PathOutline(scaledPath)
    }
}
