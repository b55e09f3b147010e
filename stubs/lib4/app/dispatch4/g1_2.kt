package app.dispatch4

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import app.dispatch4.CompiledCalls.isDefault

/**
 * A class R8 merged several into (R8 name app.dispatch4.g1_2): as a base class it carries an int id
 * (a) for the app's subclasses; its static c is androidx.compose.ui.text.font.Font(resId, weight) and d
 * is androidx.compose.material3.IconButton in its compiled form, each handing on to the real one; N and X
 * are case helpers.
 */
open class g1_2(@JvmField val a: Int) {
    companion object {
        /** Whether the character at the index is upper case (kotlin-reflect's isUpperCaseCharAt). */
        @JvmStatic
        fun N(index: Int, text: String): Boolean = Character.isUpperCase(text[index])

        /** The text in lower case, locale-independent. */
        @JvmStatic
        fun X(text: String): String = text.lowercase(java.util.Locale.ROOT)

        /** Font$default(resId, weight): bit 1 of the mask leaves the weight at Normal. */
        @JvmStatic
        fun c(resId: Int, weight: FontWeight?, default: Int): Font =
            Font(resId, if (isDefault(default, 1) || weight == null) FontWeight.Normal else weight)

        /** IconButton(onClick, modifier, enabled, colors, content): the fourth argument (colors) is left at its default. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun d(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, @Suppress("UNUSED_PARAMETER") colors: Any?, content: Any,
              composer: Composer, changed: Int, default: Int) {
            val body = CompiledCalls.content(content)!!
            CompiledCalls.call(composer) {
                IconButton(
                    onClick = onClick as () -> Unit,
                    modifier = if (isDefault(default, 1) || modifier == null) Modifier else modifier,
                    enabled = if (isDefault(default, 2)) true else enabled,
                    content = body,
                )
            }
        }
    }
}
