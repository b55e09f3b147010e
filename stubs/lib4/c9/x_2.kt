package c9

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/** Stands for coil.compose.SubcomposeAsyncImageScope (R8 name c9.x_2): the real type. */
typealias x_2 = SubcomposeAsyncImageScope

/** SubcomposeAsyncImageScope.painter (R8 field b). */
val SubcomposeAsyncImageScope.b: AsyncImagePainter get() = painter

/** AsyncImagePainter's state holder (R8 field i0): getValue() reads the painter's current state. */
val AsyncImagePainter.i0: PainterState get() = PainterState(this)

/** The state holder of an AsyncImagePainter as compiled code reads it. */
class PainterState(private val painter: AsyncImagePainter) {
    fun getValue(): AsyncImagePainter.State = painter.state
}
