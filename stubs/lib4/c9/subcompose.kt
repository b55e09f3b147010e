package c9

// The parts of coil-compose's SubcomposeAsyncImage that the app's compiled-form copy (app/tasks/AppUtils.kt) calls,
// under their R8 names (package c9). Coil keeps them internal to Kotlin, so they are written here in the same
// form: o_2 the image state (model a, equality delegate b, image loader c); a0_2.b the request with a
// constraints size resolver (r_2) when the model sets none; z_2 the BoxWithConstraints content that hands the
// constraints to r_2 and shows the content in a SubcomposeAsyncImageScope; d_2.c the measure policy of the
// painter layout (min constraints, no children); c_2 a node constructor lambda.

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/** coil.compose.AsyncImageState: the model, its equality delegate and the image loader. */
class o_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: ImageLoader)

/** ImageRequest.sizeResolver under its R8 name; Kotlin callers import c9.v. */
val ImageRequest.v: SizeResolver get() = sizeResolver

/** A SizeResolver that answers once the layout has set bounded or unbounded, non-zero constraints. */
class r_2 : SizeResolver {
    private val constraints = MutableStateFlow(Constraints.fixed(0, 0))

    override suspend fun size(): Size = constraints.mapNotNull { it.toSizeOrNull() }.first()

    fun a(value: Constraints) {
        constraints.value = value
    }

    private fun Constraints.toSizeOrNull(): Size? = if (isZero) null else Size(
        if (hasBoundedWidth) Dimension(maxWidth) else Dimension.Undefined,
        if (hasBoundedHeight) Dimension(maxHeight) else Dimension.Undefined,
    )
}

object a0_2 {
    private val request: @Composable (Any?) -> ImageRequest = { model ->
        if (model is ImageRequest && model.defined.sizeResolver != null) {
            model
        } else {
            val context = LocalContext.current
            val resolver = remember { r_2() }
            remember(context, model, resolver) {
                (if (model is ImageRequest) model.newBuilder() else ImageRequest.Builder(context).data(model)).size(resolver).build()
            }
        }
    }

    /** requestOfWithSizeResolver(model, contentScale) */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(model: Any?, contentScale: ContentScale, composer: Composer): ImageRequest =
        x1.cast<Function3<Any?, Composer, Int, Any?>>(request)(model, composer, 0) as ImageRequest
}

/** The BoxWithConstraints content of SubcomposeAsyncImage (called as a compiled-form lambda: scope, composer, changed). */
class z_2(
    private val sizeResolver: Any?,
    private val content: Any,
    private val painter: AsyncImagePainter,
    private val contentDescription: String?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val box = scope as BoxWithConstraintsScope
        (sizeResolver as r_2).a(box.constraints)
        x1.cast<Function3<Any?, Composer, Int, Any?>>(content)(
            x_2(box, painter, contentDescription, alignment, contentScale), composer as Composer, 0,
        )
        return Unit
    }
}

/** The painter layout's measure policy: no children, the minimum size the constraints allow. */
object d_2 {
    @JvmField val c: MeasurePolicy = MeasurePolicy { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }
}

/** A node constructor lambda (kind 1: calls the constructor it holds). */
class c_2(private val a: Function0<*>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = a.invoke()
}

