package c9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope

/**
 * Stands for coil.compose.SingletonSubcomposeAsyncImageKt (R8 name c9.v_2): a = SubcomposeAsyncImage(model,
 * contentDescription, modifier, loading, success, error) with Coil's other defaults, called with an explicit
 * composer (the x1 pattern); the compiled-form slots are wrapped with x1.ComposerAdapter.adapt.
 */
object v_2 {
    private fun <T> slot(block: Any?): T? = block?.let { x1.cast<T>(x1.ComposerAdapter.adapt(it)) }

    private val subcompose: @Composable (Any?, String?, Modifier, Any?, Any?, Any?) -> Unit =
        { model, description, modifier, loading, success, error ->
            SubcomposeAsyncImage(
                model, description, modifier,
                loading = slot<@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit>(loading),
                success = slot<@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit>(success),
                error = slot<@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit>(error),
            )
        }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, loading: Any?, success: Any?, error: Any?,
          composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        x1.cast<Function8<Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(subcompose)(
            model, contentDescription, modifier, loading, success, error, composer, 0)
    }
}
