package ga0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/**
 * Stands for the same merged R8 class as app.util4.s_2 (Compose's StringResources and Hilt's EntryPoints),
 * reached under this package name; Q is stringResource(id) and I is EntryPoints.get (handed on to app.util4.s_2),
 * R is stringResource(id, formatArgs), B is Guava's CollectPreconditions.checkNonnegative (ImmutableMap's
 * expected-size check; Guava is not a runtime dependency here).
 */
object s_2 {
    @JvmStatic
    fun Q(id: Int, composer: Composer): String = app.util4.s_2.Q(id, composer)

    @JvmStatic
    fun <T : Any> I(component: Any, entryPoint: Class<T>): T = app.util4.s_2.I(component, entryPoint)

    private val formatted: @Composable (Int, Array<Any?>) -> String = { id, args -> stringResource(id, *args.map { it ?: "null" }.toTypedArray()) }

    @JvmStatic
    fun R(id: Int, formatArgs: Array<Any?>, composer: Composer): String =
        x1.cast<Function4<Any?, Any?, Composer, Int, String>>(formatted)(id, formatArgs, composer, 0)

    @JvmStatic
    fun B(value: Int, name: String): Int {
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
        return value
    }
}
