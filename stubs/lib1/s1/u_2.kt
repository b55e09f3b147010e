// Stands for androidx.compose.material3.AppBarKt (R8 name s1.u_2): b is TopAppBar(title, modifier,
// navigationIcon, actions, expandedHeight, windowInsets, colors) in compiled form (the height in dp; a set
// mask bit leaves that argument at its default; the scroll behaviour is always the default, none). It hands
// on to the real composable, after the composer layer's pattern (x1/o_2.kt).
package s1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
object u_2 {
    private class Args(val title: Any, val modifier: Modifier, val navigationIcon: Any?, val actions: Any?,
        val height: Float?, val insets: WindowInsets?, val colors: TopAppBarColors?)

    @Suppress("UNCHECKED_CAST")
    private val bar: @Composable (Args) -> Unit = { a ->
        TopAppBar(
            x1.ComposerAdapter.adapt(a.title) as @Composable () -> Unit, a.modifier,
            a.navigationIcon?.let { x1.ComposerAdapter.adapt(it) as @Composable () -> Unit } ?: {},
            a.actions?.let { x1.ComposerAdapter.adapt(it) as @Composable RowScope.() -> Unit } ?: {},
            a.height?.dp ?: TopAppBarDefaults.TopAppBarExpandedHeight, a.insets ?: TopAppBarDefaults.windowInsets,
            a.colors ?: TopAppBarDefaults.topAppBarColors(),
        )
    }

    @JvmStatic
    fun b(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: WindowInsets?,
        colors: TopAppBarColors?, composer: Composer, changed: Int, mask: Int,
    ) {
        val args = Args(
            title, modifier ?: Modifier, if (mask and 4 != 0) null else navigationIcon, if (mask and 8 != 0) null else actions,
            if (mask and 16 != 0) null else expandedHeight, if (mask and 32 != 0) null else windowInsets,
            if (mask and 64 != 0) null else colors,
        )
        x1.cast<Function3<Any?, Composer, Int, Any?>>(bar)(args, composer, 0)
    }
}
