// Stands for R8-merged static helpers of kotlinx.coroutines.BuildersKt (launch, withContext) and
// androidx.compose.ui.text.font.FontFamilyKt (FontFamily): each member hands on to the real function.
package a20

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object a_2 {
    /** launch$default: a null context or start takes the default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun I(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    /** withContext with a suspend lambda. */
    @JvmStatic
    suspend fun <T> R(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** withContext with a compiled suspend lambda object (a Function2 of scope and continuation). */
    @JvmStatic
    @JvmName("withContextCompiled")
    @Suppress("UNCHECKED_CAST")
    suspend fun R(context: Any?, block: Function2<*, *, *>): Any? =
        withContext(context as CoroutineContext, block as suspend CoroutineScope.() -> Any?)

    /** withContext called from compiled code, with the continuation passed explicitly. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun R(context: Any?, block: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        val body: suspend () -> Any? = { R(context, block) }
        return (body as Function1<Continuation<*>, Any?>).invoke(continuation)
    }

    /** FontFamily(font). */
    @JvmStatic
    fun f(font: Font): FontFamily = FontFamily(font)
}
