// Stands for androidx.compose.material3.ScaffoldKt (R8 name s1.v3_2): a is Scaffold(modifier, topBar,
// bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor,
// contentWindowInsets, content) in compiled form (colours packed as longs; a set mask bit leaves that argument
// at its default). It hands on to the real composable, after the composer layer's pattern (x1/o_2.kt).
package s1

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object v3_2 {
    private class Args(val modifier: Modifier, val slots: List<Any?>, val fabPosition: Int?, val container: Long?,
        val content: Long?, val insets: WindowInsets?)

    @Suppress("UNCHECKED_CAST")
    private fun slot(block: Any?): @Composable () -> Unit =
        block?.let { x1.ComposerAdapter.adapt(it) as @Composable () -> Unit } ?: {}

    private val scaffold: @Composable (Args, @Composable (PaddingValues) -> Unit) -> Unit = { a, body ->
        val container = a.container?.let { Color(it.toULong()) } ?: MaterialTheme.colorScheme.background
        Scaffold(
            a.modifier, slot(a.slots[0]), slot(a.slots[1]), slot(a.slots[2]), slot(a.slots[3]),
            a.fabPosition?.let { if (it == 0) FabPosition.Start else if (it == 1) FabPosition.Center else if (it == 2) FabPosition.End else FabPosition.EndOverlay } ?: FabPosition.End,
            container, a.content?.let { Color(it.toULong()) } ?: contentColorFor(container),
            a.insets ?: ScaffoldDefaults.contentWindowInsets, body,
        )
    }

    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: Any, composer: Composer,
        changed: Int, mask: Int,
    ) {
        fun given(bit: Int, value: Any?) = if (mask and bit != 0) null else value
        // Mask bit 1 is not read here, so a non-null modifier is used even when that bit is set,
        // unlike compiled Compose, where the bit selects the default Modifier.
        val args = Args(
            modifier ?: Modifier, listOf(given(2, topBar), given(4, bottomBar), given(8, snackbarHost), given(16, floatingActionButton)),
            if (mask and 32 != 0) null else fabPosition, if (mask and 64 != 0) null else containerColor,
            if (mask and 128 != 0) null else contentColor, if (mask and 256 != 0) null else contentWindowInsets,
        )
        // The caller's changed flags are dropped and 0 is passed instead, so the real Scaffold
        // compares its arguments itself rather than using the caller's change hints.
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(scaffold)(args, x1.ComposerAdapter.adapt(content), composer, 0)
    }
}
