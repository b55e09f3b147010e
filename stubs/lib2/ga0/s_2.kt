package ga0

import androidx.compose.runtime.Composer

/**
 * Stands for the same merged R8 class as app.util4.s_2 (Compose's StringResources and Hilt's EntryPoints),
 * reached under this package name; Q is stringResource(id) and I is EntryPoints.get. Hands on to app.util4.s_2.
 */
object s_2 {
    @JvmStatic
    fun Q(id: Int, composer: Composer): String = app.util4.s_2.Q(id, composer)

    @JvmStatic
    fun <T : Any> I(component: Any, entryPoint: Class<T>): T = app.util4.s_2.I(component, entryPoint)
}
