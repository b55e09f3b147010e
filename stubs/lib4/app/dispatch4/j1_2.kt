package app.dispatch4

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.dispatch4.CompiledCalls.color
import app.dispatch4.CompiledCalls.isDefault

/** Stands for androidx.compose.material3.IconKt (R8 name app.dispatch4.j1_2): a is Icon(painter, ...) in its compiled form; it calls the real Icon. */
object j1_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        CompiledCalls.call(composer) {
            Icon(
                painter, contentDescription, if (isDefault(default, 2) || modifier == null) Modifier else modifier,
                if (isDefault(default, 3)) LocalContentColor.current else color(tint),
            )
        }
    }
}
