/*
 * Runs Coil's AsyncImage and rememberAsyncImagePainter from compiled-form calls by invoking the
 * composable lambdas it holds.
 */
package c9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

/**
 * Stands for coil.compose.SingletonAsyncImageKt (R8 name c9.n_2): a = AsyncImage(model, contentDescription,
 * modifier, placeholder, error, contentScale, colorFilter) with Coil's other defaults, called with an explicit
 * composer (the x1 pattern); c = rememberAsyncImagePainter(model, imageLoader, transform, onState, contentScale).
 */
object n_2 {
    private val asyncImage: @Composable (Any?, String?, Modifier, Painter?, Painter?, ContentScale, ColorFilter?) -> Unit =
        { model, description, modifier, placeholder, error, contentScale, colorFilter ->
            AsyncImage(model, description, modifier, placeholder = placeholder, error = error, contentScale = contentScale, colorFilter = colorFilter)
        }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Painter?, error: Painter?,
          contentScale: ContentScale, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) {
        // Unlike compiled Compose code, changed and defaults are ignored, so arguments go through
        // as given and are never replaced by Coil's defaults.
        x1.cast<Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(asyncImage)(
            model, contentDescription, modifier, placeholder, error, contentScale, colorFilter, composer, 0)
    }

    private val painter: @Composable (Any?, ImageLoader, Function1<*, *>, Function1<*, *>?, ContentScale) -> AsyncImagePainter =
        { model, imageLoader, transform, onState, contentScale ->
            @Suppress("UNCHECKED_CAST")
            rememberAsyncImagePainter(model, imageLoader, transform as (AsyncImagePainter.State) -> AsyncImagePainter.State,
                onState as ((AsyncImagePainter.State) -> Unit)?, contentScale)
        }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(model: Any?, imageLoader: ImageLoader, transform: Function1<*, *>, onState: Function1<*, *>?, contentScale: ContentScale,
          composer: Composer, changed: Int): AsyncImagePainter =
        x1.cast<Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, AsyncImagePainter>>(painter)(
            model, imageLoader, transform, onState, contentScale, composer, 0)
}
