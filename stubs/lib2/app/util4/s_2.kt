package app.util4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import dagger.hilt.EntryPoints

/**
 * Stands for functions R8 merged into one class, each handed on to the real one: Q(id, composer) =
 * androidx.compose.ui.res.stringResource (reached with the explicit composer, see x1.o_2), I(component, type) =
 * dagger.hilt.EntryPoints.get.
 */
@Suppress("UNCHECKED_CAST")
object s_2 {
    private val string: @Composable (Int) -> String = { id -> stringResource(id) }

    @JvmStatic
    fun Q(id: Int, composer: Composer): String = (string as Function3<Any?, Composer, Int, Any?>)(id, composer, 0) as String

    @JvmStatic
    fun <T : Any> I(component: Any, entryPoint: Class<T>): T = EntryPoints.get(component, entryPoint)
}
