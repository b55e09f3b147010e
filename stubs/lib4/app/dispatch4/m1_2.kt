package app.dispatch4

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/** Stands for androidx.compose.material3.MaterialThemeKt (R8 name app.dispatch4.m1_2): a is MaterialTheme; null shapes or typography keep the current ones. */
object m1_2 {
    @Composable
    fun a(colorScheme: ColorScheme, shapes: Shapes?, typography: Typography?, content: Any) {
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = shapes ?: MaterialTheme.shapes,
            typography = typography ?: MaterialTheme.typography,
            content = CompiledCalls.content(content)!!,
        )
    }
}
