package app.dispatch4

import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A merged Function0 lambda class (R8 name app.dispatch4.d4_2), its body picked by kind. The kinds callers use:
 * 12, the duration scale of a scope's context (InfiniteTransition's snapshotFlow { coroutineContext.durationScale });
 * 16, cancelling a parent job (the awaitClose block of a two-flow combine).
 */
class d4_2(private val captured: Any?, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        12 -> (captured as CoroutineScope).coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        16 -> (captured as Job).cancel()
        else -> throw IllegalStateException("d4_2 has no body of kind $kind")
    }
}
