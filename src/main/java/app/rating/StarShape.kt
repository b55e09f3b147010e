/*
 * Defines one star-shaped outline. The star path is parsed once from SVG path data when the object
 * is initialised, and createOutline scales and places a transformed copy of it into each requested
 * size. equals, hashCode and toString treat every StarShape as the same value.
 */
package app.rating

import android.graphics.Matrix
import geometry.Offset
import geometry.Size
import layout.Outline
import layout.PathFactory
import layout.PathOutline
import layout.PathShape
import layout.ShapeSpec
import unit.Density
import unit.LayoutDirection
import vector.PathDataParser
import vector.PathNodes

object StarShape : ShapeSpec {
  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
    val source = path
    val box = source.bounds()
    // The scale is the smaller of width fit and height fit, where height fit uses the size height
    // divided by 1.45. Example: a 10 by 10 box in a 100 by 145 size gives min(10, 10) = 10.
    val scale = minOf(Offset.width(size) / box.width(), Offset.height(size) / 1.45f / box.height())
    val transform = Matrix().apply {
      setScale(scale, scale)
      // The horizontal offset centres the star. The vertical leftover is divided by 2.2 rather
      // than 2, so the star sits above centre; a leftover of 45 gives an offset of about 20.5.
      postTranslate(
        (Offset.width(size) - box.width() * scale) / 2f,
        (Offset.height(size) - box.height() * scale) / 2.2f
      )
    }

    return PathOutline(
      PathFactory.create()
        .also { output ->
          if (source == null) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
          }
          // The transformed path is written into the output's Android path, leaving the parsed
          // source path unchanged.
          source.androidPath.transform(transform, output.androidPath)
        }
    )
  }

  val path: PathShape

  // Star outline built from SVG path data
  init {
    val parser = PathDataParser(13)
    // Reuses the parser's node list after clearing it, or creates a new one, so parsing always
    // starts from an empty list.
    var nodes = parser.nodes as ArrayList<Any?>?
    if (nodes == null) {
      nodes = ArrayList()
      parser.nodes = nodes
    } else {
      nodes.clear()
    }
    parser.parse(
      "M14.5943 2.45088C15.149 1.35256 16.7174 1.35256 17.2721 2.45088L21.0318 9.89451C21.1798 10.1875 21.4621 10.3892 21.7873 10.4342L30.1612 11.5932C31.4095 11.7659 31.9013 13.3077 30.9835 14.1714L24.9599 19.8399C24.7137 20.0716 24.6012 20.4121 24.661 20.7449L26.1099 28.8153C26.3294 30.0377 25.0531 30.982 23.9483 30.4146L16.3901 26.533C16.1033 26.3857 15.7631 26.3857 15.4764 26.533L7.91815 30.4146C6.81333 30.982 5.53702 30.0377 5.75649 28.8153L7.20543 20.7449C7.26518 20.4121 7.15271 20.0716 6.90648 19.8399L0.882877 14.1714C-0.0348531 13.3077 0.456924 11.7659 1.70522 11.5932L10.0791 10.4342C10.4043 10.3892 10.6867 10.1875 10.8346 9.89451L14.5943 2.45088Z",
      nodes
    )
    val target = PathFactory.create()
    val parsed = parser.nodes as ArrayList<Any?>?
    path = if (parsed != null) PathNodes.toPath(parsed, target) else PathFactory.create()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StarShape) return false

    return true
  }

  override fun hashCode(): Int {
    return -1809194017
  }

  override fun toString(): String {
    return "StarShape"
  }
}
