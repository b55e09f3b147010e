/*
 * m3.d_2: a class into which R8 merged several small Compose helpers; the compiled-form app code calls them by
 * these short names. Each one hands on to the real Compose call: painterResource (d0), Modifier.clip (C),
 * Modifier.clipToBounds (D) and StateFlow.collectAsState (F).
 */
package m3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.flow.StateFlow

object d_2 {
    private val painter: @Composable (Int) -> Painter = { id -> painterResource(id) }
    private val stateOf: @Composable (StateFlow<Any?>) -> State<Any?> = { flow -> flow.collectAsState() }

    /** painterResource(id) in compiled form. */
    @JvmStatic
    fun d0(id: Int, composer: Composer, changed: Int): Painter =
        x1.cast<Function3<Any?, Composer, Int, Any?>>(painter)(id, composer, changed) as Painter

    /** Modifier.clip(shape). */
    @JvmStatic
    fun C(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Modifier.clipToBounds(). */
    @JvmStatic
    fun D(modifier: Modifier): Modifier = modifier.clipToBounds()

    /** flow.collectAsState() in compiled form: the flow's current value, recomposing on each new one. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> F(flow: StateFlow<T>, composer: Composer): State<T> =
        x1.cast<Function3<Any?, Composer, Int, Any?>>(stateOf)(flow, composer, 0) as State<T>
}
