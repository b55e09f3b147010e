/*
 * R8-merged top-level functions of androidx.compose.runtime (SnapshotStateKt, EffectsKt, ComposerKt), each handed
 * on to the real one: z = mutableStateOf, w = derivedStateOf, A = rememberUpdatedState, C = snapshotFlow,
 * e = LaunchedEffect(key), b / a = DisposableEffect(key) / (key1, key2), g = SideEffect, E = composeImmediateRuntimeError.
 * The real composables are reached through composable lambdas called with the explicit composer (see x1.o_2).
 */
package x1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Hands each runtime call on to the real one: the state and flow builders directly, and the
 * effects through composable lambdas called with the caller's composer and 0 as the changed flags.
 * A disposable effect may return an e0_2 or a DisposableEffectResult, and e0_2.a is what runs on
 * dispose.
 */
@Suppress("UNCHECKED_CAST")
object u_2 {
    private val launched: @Composable (Any?, suspend CoroutineScope.() -> Unit) -> Unit = { key, block -> LaunchedEffect(key, block) }
    private val disposable1: @Composable (Any?, DisposableEffectScope.() -> DisposableEffectResult) -> Unit =
        { key, effect -> DisposableEffect(key, effect) }
    private val disposable2: @Composable (Any?, Any?, DisposableEffectScope.() -> DisposableEffectResult) -> Unit =
        { key1, key2, effect -> DisposableEffect(key1, key2, effect) }
    private val sideEffect: @Composable (() -> Unit) -> Unit = { effect -> SideEffect(effect) }
    private val updated: @Composable (Any?) -> Any = { value -> rememberUpdatedState(value) }

    @JvmStatic
    fun z(value: Any?, policy: SnapshotMutationPolicy<*>?): u0_2 = u0_2.of(mutableStateOf(value, p0_2.realOf(policy)))

    @JvmStatic
    fun w(calculation: Function0<*>): f2_2 = f2_2.of(derivedStateOf(cast<() -> Any?>(calculation)))

    @JvmStatic
    fun A(value: Any?, composer: Composer): f2_2 =
        f2_2.of(cast<Function3<Any?, Composer, Int, Any>>(updated)(value, composer, 0) as androidx.compose.runtime.State<*>)

    @JvmStatic
    fun C(block: Function0<*>): Flow<*> = snapshotFlow(cast<() -> Any?>(block))

    @JvmStatic
    fun e(key: Any?, block: Function2<*, *, *>, composer: Composer) {
        cast<Function4<Any?, Any?, Composer, Int, Any?>>(launched)(key, block, composer, 0)
    }

    @JvmStatic
    fun b(key: Any?, effect: Function1<*, *>, composer: Composer) {
        cast<Function4<Any?, Any?, Composer, Int, Any?>>(disposable1)(key, disposable(effect), composer, 0)
    }

    @JvmStatic
    fun a(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: Composer) {
        cast<Function5<Any?, Any?, Any?, Composer, Int, Any?>>(disposable2)(key1, key2, disposable(effect), composer, 0)
    }

    @JvmStatic
    fun g(effect: Function0<*>, composer: Composer) {
        cast<Function3<Any?, Composer, Int, Any?>>(sideEffect)(effect, composer, 0)
    }

    @JvmStatic
    fun E(message: String) = RuntimeAccess.composeImmediateRuntimeError(message)

    /** The effect may answer the R8 result type (e0_2); the real runtime wants a DisposableEffectResult. */
    private fun disposable(effect: Function1<*, *>): DisposableEffectScope.() -> DisposableEffectResult = {
        when (val result = cast<Function1<Any?, Any?>>(effect)(this)) {
            is e0_2 -> object : DisposableEffectResult { override fun dispose() = result.a() }
            else -> result as DisposableEffectResult
        }
    }
}
