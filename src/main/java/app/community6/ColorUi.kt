package app.community6

import androidx.compose.ui.graphics.Color
import app.color.ColorValue

/** A picked colour as the UI draws it (app.coroutines4.SwitchingCollector, kind 15). */
fun ColorValue.UiUtils(): Color = Color(argb)
