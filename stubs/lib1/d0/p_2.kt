// Stands for R8-merged static helpers (R8 name d0.p_2): Q is kotlinx.serialization.builtins nullable, G is
// kotlinx.coroutines.coroutineScope with a compiled suspend lambda, a is the app's effects.CollectEffects in compiled
// form with a CoroutineScope-receiving handler. Each hands on to the real function.
package d0

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.KSerializer
import kotlin.coroutines.Continuation
import kotlinx.serialization.builtins.nullable

object p_2 {
    @JvmStatic
    fun <T : Any> Q(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    /** The same for the app's R8-named serializers. */
    @JvmStatic
    fun <T : Any> Q(serializer: td0.a_2<T>): td0.a_2<T?> = td0.a_2.of(serializer.k().nullable)

    @JvmStatic
    @JvmName("coroutineScopeCompiled")
    @Suppress("UNCHECKED_CAST")
    suspend fun G(block: Function2<*, *, *>): Any? = coroutineScope(block as suspend CoroutineScope.() -> Any?)

    /** coroutineScope called from compiled code, with the continuation passed explicitly. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun G(block: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        val body: suspend () -> Any? = { G(block) }
        return (body as Function1<Continuation<*>, Any?>).invoke(continuation)
    }

    private val collectEffects: @Composable (Flow<Any?>, Any?, Any?, Any?, Any) -> Unit = { flow, key1, key2, key3, handler ->
        effects.CollectEffects(flow, key1, key2, key3) { effect ->
            coroutineScope { x1.cast<suspend CoroutineScope.(Any?) -> Unit>(handler)(this, effect) }
        }
    }

    /** CollectEffects(flow, key1, key2, key3) handing each effect to [handler] (scope, effect, continuation). */
    @JvmStatic
    fun a(flow: Flow<*>, key1: Any?, key2: Any?, key3: Any?, handler: Any, composer: Composer, changed: Int) {
        x1.cast<Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(collectEffects)(flow, key1, key2, key3, handler, composer, 0)
    }
}
