package vector

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.toPath as drawNodes

/** Draws the parsed path nodes (parsing.PathNodeParser's list) into [target] and returns it. */
@Suppress("UNCHECKED_CAST")
fun ArrayList<Any?>.toPath(target: Path): Path = (this as List<PathNode>).drawNodes(target)
