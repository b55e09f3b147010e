/*
 * Composable helpers that turn an arbitrary image model into an ImageRequest and keep it across
 * recompositions with remember. A request passed in is reused directly; otherwise a new one is
 * built from the current LocalContext. The scale-aware variant also attaches a size resolver
 * chosen from the content scale.
 */
package app.imageloader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import f3.ContentScale
import f3.ContentScaleDefaults
import layout.createConstraints
import m9.ImageRequest
import m9.ImageRequestBuilder
import ui.dimension.DimensionResolver
import ui.dimension.DimensionScale
import ui.dimension.SizeProvider

val ZeroConstraints: Long = createConstraints(0, 0, 0, 0)

val defaultTransform = DimensionResolver(DimensionScale.original)

@Composable
fun rememberImageRequest(model: Any?): ImageRequest {
    // A ready request skips remember entirely, so its identity is preserved. Any other model gets
    // a request that is rebuilt only when the context or the model changes.
    return if (model is ImageRequest) {
        model
    } else {
        val context = LocalContext.current
        remember(context, model) {
            val builder = ImageRequestBuilder(context)
            builder.data = model
            builder.build()
        }
    }
}

@Composable
fun rememberImageRequestWithScale(model: Any?, scale: ContentScale): ImageRequest {
    // A request that already defines its own size resolver is returned untouched, so the caller's
    // explicit sizing wins over the one chosen here.
    if (model is ImageRequest && model.defined.sizeResolver != null) {
        return model
    }

    // Only ContentScaleDefaults.none uses the shared file-level resolver; every other scale gets a
    // ScaleResolver remembered in this composition.
    val transform: SizeProvider = if (scale == ContentScaleDefaults.none) {
        defaultTransform
    } else {
        remember { ScaleResolver() }
    }

    if (model is ImageRequest) {
        // The transform is part of the remember key, so switching between the shared resolver and
        // a ScaleResolver rebuilds the request.
        return remember(model, transform) {
            val builder = ImageRequest.newBuilder(model)
            builder.sizeResolver = transform
            builder.resolvedLifecycle = null
            builder.resolvedSizeResolver = null
            builder.resolvedScale = null
            builder.build()
        }
    } else {
        val context = LocalContext.current
        return remember(context, model, transform) {
            val builder = ImageRequestBuilder(context)
            builder.data = model
            builder.sizeResolver = transform
            builder.resolvedLifecycle = null
            builder.resolvedSizeResolver = null
            builder.resolvedScale = null
            builder.build()
        }
    }
}
