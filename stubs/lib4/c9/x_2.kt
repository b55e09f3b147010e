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

/**
 * The scope coil's SubcomposeAsyncImage gives its content (coil.compose.RealSubcomposeAsyncImageScope,
 * internal to Kotlin, made through reflection), with full alpha, no color filter and clipping on.
 */
fun x_2(
    boxScope: androidx.compose.foundation.layout.BoxScope, painter: AsyncImagePainter, contentDescription: String?,
    alignment: androidx.compose.ui.Alignment, contentScale: androidx.compose.ui.layout.ContentScale,
): SubcomposeAsyncImageScope = Class.forName("coil.compose.RealSubcomposeAsyncImageScope").getConstructor(
    androidx.compose.foundation.layout.BoxScope::class.java, AsyncImagePainter::class.java, String::class.java,
    androidx.compose.ui.Alignment::class.java, androidx.compose.ui.layout.ContentScale::class.java, Float::class.javaPrimitiveType,
    androidx.compose.ui.graphics.ColorFilter::class.java, Boolean::class.javaPrimitiveType,
).newInstance(boxScope, painter, contentDescription, alignment, contentScale, 1f, null, true) as SubcomposeAsyncImageScope
