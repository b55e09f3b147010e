/*
 * Reaches members of androidx.compose.runtime that are public in bytecode but internal to Kotlin
 * (ComposableLambdaImpl.update, updateChangedFlags, composeImmediateRuntimeError), through reflection.
 */
package x1

import java.lang.reflect.Method

internal object RuntimeAccess {
    private val update: Method by lazy {
        Class.forName("androidx.compose.runtime.internal.ComposableLambdaImpl").getMethod("update", Any::class.java)
    }
    private val changedFlags: Method by lazy {
        Class.forName("androidx.compose.runtime.RecomposeScopeImplKt").getMethod("updateChangedFlags", Int::class.javaPrimitiveType)
    }
    private val runtimeError: Method by lazy {
        Class.forName("androidx.compose.runtime.ComposerKt").getMethod("composeImmediateRuntimeError", String::class.java)
    }

    /**
     * Failures here arrive wrapped in InvocationTargetException, unlike a direct call.
     */
    fun update(lambda: Any, block: Any) {
        update.invoke(lambda, block)
    }

    fun updateChangedFlags(flags: Int): Int = changedFlags.invoke(null, flags) as Int

    fun composeImmediateRuntimeError(message: String) {
        try {
            runtimeError.invoke(null, message)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}
