package app.dispatch4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch4.CompiledCalls.color
import app.dispatch4.CompiledCalls.isDefault

/** Stands for androidx.compose.material3.ScaffoldKt (R8 name app.dispatch4.v3_2): a is Scaffold in its compiled form; it calls the real Scaffold. */
object v3_2 {
    /**
     * The changed argument is ignored, whereas the compiled Scaffold reads it to decide whether it
     * may skip. A null modifier, null window insets or null slot content is treated as if its
     * default bit were set.
     */
    @JvmStatic
    fun a(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
          containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: Any,
          composer: Composer, changed: Int, default: Int) {
        val empty: @androidx.compose.runtime.Composable () -> Unit = {}
        val top = (if (isDefault(default, 1)) null else CompiledCalls.content(topBar)) ?: empty
        val bottom = (if (isDefault(default, 2)) null else CompiledCalls.content(bottomBar)) ?: empty
        val snackbar = (if (isDefault(default, 3)) null else CompiledCalls.content(snackbarHost)) ?: empty
        val fab = (if (isDefault(default, 4)) null else CompiledCalls.content(floatingActionButton)) ?: empty
        val body = CompiledCalls.content1<PaddingValues>(content)!!
        CompiledCalls.call(composer) {
            val container = if (isDefault(default, 6)) MaterialTheme.colorScheme.background else color(containerColor)
            Scaffold(
                modifier = if (isDefault(default, 0) || modifier == null) Modifier else modifier,
                topBar = top, bottomBar = bottom, snackbarHost = snackbar, floatingActionButton = fab,
                floatingActionButtonPosition = if (isDefault(default, 5)) FabPosition.End else when (fabPosition) {
                    0 -> FabPosition.Start; 1 -> FabPosition.Center; 3 -> FabPosition.EndOverlay; else -> FabPosition.End
                },
                containerColor = container,
                contentColor = if (isDefault(default, 7)) contentColorFor(container) else color(contentColor),
                contentWindowInsets = if (isDefault(default, 8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets
                    else contentWindowInsets,
                content = body,
            )
        }
    }
}
