// Stands for androidx.compose.animation.AnimatedVisibilityKt under its R8 name a_2: d is
// AnimatedVisibility(visible, modifier, enter, exit, label, content), c its RowScope form and b its ColumnScope form, called in
// compiled form (composer, changed, default mask). Each hands on to the real composable, after the composer
// layer's pattern (x1/o_2.kt); the compiled-form content is adapted with x1.ComposerAdapter.
package androidx.compose.animation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    private val visibility: @Composable (Boolean, Modifier, EnterTransition, ExitTransition, String, @Composable AnimatedVisibilityScope.() -> Unit) -> Unit =
        { visible, modifier, enter, exit, label, content -> AnimatedVisibility(visible, modifier, enter, exit, label, content) }

    private val rowVisibility: @Composable (RowScope, Boolean, Modifier, EnterTransition, ExitTransition, String, @Composable AnimatedVisibilityScope.() -> Unit) -> Unit =
        { scope, visible, modifier, enter, exit, label, content -> with(scope) { AnimatedVisibility(visible, modifier, enter, exit, label, content) } }

    private val columnVisibility: @Composable (ColumnScope, Boolean, Modifier, EnterTransition, ExitTransition, String, @Composable AnimatedVisibilityScope.() -> Unit) -> Unit =
        { scope, visible, modifier, enter, exit, label, content -> with(scope) { AnimatedVisibility(visible, modifier, enter, exit, label, content) } }

    /**
     * Unlike the library, this stub gives the RowScope and ColumnScope forms the same defaults,
     * fadeIn() + expandIn() and shrinkOut() + fadeOut(). The library's RowScope form defaults to
     * expandHorizontally and shrinkHorizontally, and its ColumnScope form to expandVertically and
     * shrinkVertically. A null transition also takes the default here even when its mask bit is
     * clear.
     */
    private fun enter(value: EnterTransition?, mask: Int, bit: Int) = if (mask and bit != 0 || value == null) fadeIn() + expandIn() else value
    private fun exit(value: ExitTransition?, mask: Int, bit: Int) = if (mask and bit != 0 || value == null) shrinkOut() + fadeOut() else value

    @JvmStatic
    fun d(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) {
        // The caller's changed bits are ignored and 0 is passed on, whereas the library's compiled
        // call uses them to skip recomposition.
        x1.cast<Function8<Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(visibility)(
            visible, modifier ?: Modifier, enter(enter, mask, 4), exit(exit, mask, 8), label ?: "AnimatedVisibility",
            x1.ComposerAdapter.adapt(content), composer, 0,
        )
    }

    @JvmStatic
    fun c(
        scope: RowScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        x1.cast<Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(rowVisibility)(
            scope, visible, modifier ?: Modifier, enter(enter, mask, 4), exit(exit, mask, 8), label ?: "AnimatedVisibility",
            x1.ComposerAdapter.adapt(content), composer, 0,
        )
    }

    @JvmStatic
    fun b(
        scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        x1.cast<Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(columnVisibility)(
            scope, visible, modifier ?: Modifier, enter(enter, mask, 4), exit(exit, mask, 8), label ?: "AnimatedVisibility",
            x1.ComposerAdapter.adapt(content), composer, 0,
        )
    }
}
