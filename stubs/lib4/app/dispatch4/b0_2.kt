package app.dispatch4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.dispatch4.CompiledCalls.color
import app.dispatch4.CompiledCalls.isDefault

/**
 * Stands for androidx.compose.material3.ButtonDefaults (R8 name app.dispatch4.b0_2): the field a is
 * ContentPadding, the function a is buttonColors in its compiled form (containerColor, contentColor,
 * disabledContainerColor; disabledContentColor was dropped by R8), handing on to the real one.
 */
object b0_2 {
    @JvmField val a: PaddingValues = ButtonDefaults.ContentPadding

    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Composer, default: Int): ButtonColors {
        var result: ButtonColors? = null
        CompiledCalls.call(composer) {
            result = ButtonDefaults.buttonColors(
                containerColor = if (isDefault(default, 0)) Color.Unspecified else color(containerColor),
                contentColor = if (isDefault(default, 1)) Color.Unspecified else color(contentColor),
                disabledContainerColor = if (isDefault(default, 2)) Color.Unspecified else color(disabledContainerColor),
            )
        }
        return result!!
    }
}
