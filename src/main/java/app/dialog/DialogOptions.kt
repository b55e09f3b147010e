package app.dialog

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Settings for a dialog sheet. dragHandler is optional, and contentWindowInsets is composable, so
 * insets are read during composition.
 */
public data class DialogOptions(
  public val modifier: Modifier,
  public val shape: Shape,
  public val containerColor: Color,
  public val tonalElevation: Dp,
  public val scrimColor: Color,
  public val dragHandler: (@Composable () -> Unit)?,
  public val contentWindowInsets: @Composable () -> WindowInsets,
  public val touchOutsideIsEnable: Boolean,
  public val backHandlerIsEnable: Boolean,
) {
  // the options as compiled dialog screens build them (pipeline2's ProductScreen).
  public companion object {
    /**
     * [base] with the fields that [mask] leaves unset replaced, as the compiled copy does (bit n set keeps field n of
     * [base]): bit 0 [modifier], bit 2 [containerColor] (a packed Color), bit 3 [tonalElevation] (dp), bit 5
     * [dragHandler] (a compiled composable lambda: (composer, changed) or (scope, composer, changed)).
     */
    @JvmStatic
    public fun create(base: DialogOptions, modifier: Modifier?, containerColor: Long, tonalElevation: Long,
                      dragHandler: Any?, mask: Int): DialogOptions = base.copy(
      modifier = if (mask and 1 == 0 && modifier != null) modifier else base.modifier,
      containerColor = if (mask and 4 == 0) Color(containerColor.toULong()) else base.containerColor,
      tonalElevation = if (mask and 8 == 0) Dp(tonalElevation.toFloat()) else base.tonalElevation,
      dragHandler = if (mask and 32 == 0) composableOf(dragHandler) else base.dragHandler,
    )

    private fun composableOf(block: Any?): (@Composable () -> Unit)? = when (block) {
      null -> null
      is Function3<*, *, *, *> -> { -> x1.cast<Function3<Any?, Any?, Int, Any?>>(block)(Unit, androidx.compose.runtime.currentComposer.let { x1.o_2.of(it) }, 0) }
      else -> { -> x1.cast<Function2<Any?, Int, Any?>>(block)(x1.o_2.of(androidx.compose.runtime.currentComposer), 0) }
    }
  }
}
