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
)
