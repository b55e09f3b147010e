/*
 * Draws one of two images inside an animated visibility scope, and kind chooses which. Kind 0
 * shows the file at state.photoPath, and any other kind shows state.galleryFirstImagePhotoPath.
 * Both paths read the Android Context from the composer's composition locals and build an image
 * request from it. The fallback branch also sets up alignment, content scaling and the current
 * image loader, and it wraps the call in two replace groups that it closes before returning.
 */
package app.ui

import alignment.Alignments
import android.content.Context
import compose.AndroidCompositionLocals as AndroidCompositionLocals_androidKt
import animation.VisibilityScope
import app.barcode.camera.State
import app.tasks.AppUtils
import functions.BooleanTransform
import image.ImageRequestBuilder
import imageui.ImageCallbacks
import imageui.ImageLoaderLocals
import imageui.ImageLoaderViews
import app.imageloader.ImageRequestKey
import imageui.ImageTransforms
import imaging.ImageLoaders
import layout.ContentScaling
import runtime.Composer
import ui.dimension.ScaleMode

class AnimatedContentRenderer2(
    val state: State,
    val kind: Int,
) : BooleanTransform {

    /**
     * All three arguments are cast in both branches, so a wrong scope, composer or change-flag
     * type throws before anything is drawn.
     */
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                scope as VisibilityScope
                composer as Composer
                (changed as Number).toInt()
                // The Context comes from the composition, not from a constructor field, so the
                // request always uses the context of the composition it is drawn in.
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val request = ImageRequestBuilder(context).apply {
                    data = state.photoPath
                    // The captured photo is requested with FILL scaling, while the gallery path
                    // relies on whatever configure() sets.
                    scale = ScaleMode.FILL
                }.build()
                ImageLoaderViews.asyncImage(
                    request,
                    "Captured Photo",
                    androidx.compose.foundation.layout.f_2.c,
                    composer,
                    1573296,
                    4024
                )
            }

            else -> {
                scope as VisibilityScope
                composer as Composer
                (changed as Number).toInt()
                val painter = androidx.compose.foundation.layout.b_2.a.b()
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val request = ImageRequestBuilder(context).apply {
                    data = state.galleryFirstImagePhotoPath
                    configure()
                }.build()
                val contentScale = ListState.imageContent
                composer.startReplaceGroup(1004188389)
                val alignment = Alignments.defaultAlignment
                // The image loader is looked up from the composition local for this composer, so
                // the image uses whichever loader the surrounding composition provides.
                val style = ImageLoaders.current(
                    ImageLoaderLocals.local,
                    composer
                )
                // This group sits inside the one opened above. The two end(false) calls below
                // close the inner group first and then the outer one, keeping the composer's group
                // nesting balanced.
                composer.startReplaceGroup(-105413282)
                // The request, the default transform and the loader are combined into one key
                // object, which is passed along with painter, callbacks, alignment and scaling.
                AppUtils.AsyncImageContent(
                    ImageRequestKey(request, ImageTransforms.defaultTransform, style),
                    null,
                    painter,
                    ImageCallbacks.defaultCallback,
                    null,
                    alignment,
                    ContentScaling.defaultScale,
                    contentScale,
                    composer,
                    1572912,
                    0x30
                )
                composer.end(false)
                composer.end(false)
            }
        }
        return Unit
    }
}
