// Stands for androidx.compose.material3.ButtonKt (R8 name lx.k_2): A is TextButton(onClick, modifier, enabled, shape,
// colors, contentPadding, content) in compiled form (composer, changed, default mask: a defaulted parameter takes
// TextButton's default); it hands on to the real composable, the compiled-form content adapted with x1.ComposerAdapter.
package lx

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object k_2 {
    private val textButton: @Composable (Array<Any?>, Int) -> Unit = { a, mask ->
        TextButton(
            onClick = x1.cast(a[0]),
            modifier = if (mask and 2 != 0 || a[1] == null) Modifier else a[1] as Modifier,
            enabled = mask and 4 != 0 || a[2] as Boolean,
            shape = if (mask and 8 != 0 || a[3] == null) ButtonDefaults.textShape else a[3] as Shape,
            colors = if (mask and 16 != 0 || a[4] == null) ButtonDefaults.textButtonColors() else a[4] as ButtonColors,
            contentPadding = if (mask and 32 != 0 || a[5] == null) ButtonDefaults.TextButtonContentPadding else a[5] as PaddingValues,
            content = x1.cast<@Composable RowScope.() -> Unit>(x1.ComposerAdapter.adapt(a[6]!!)),
        )
    }

    @JvmStatic
    fun A(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, contentPadding: PaddingValues?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(textButton)(
            arrayOf(onClick, modifier, enabled, shape, colors, contentPadding, content), mask, composer, 0,
        )
    }
}
