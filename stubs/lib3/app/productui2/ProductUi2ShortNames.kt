// R8 short names of Compose text and key-input classes that R8 placed in app.productui2.
package app.productui2

import androidx.compose.ui.input.key.Key

/** androidx.compose.ui.text.input.TransformedText */
typealias g0_2 = androidx.compose.ui.text.input.TransformedText
/** androidx.compose.ui.text.input.TextFieldValue */
typealias z_2 = androidx.compose.ui.text.input.TextFieldValue

/** androidx.compose.ui.input.key.Key_androidKt: f is Key(nativeKeyCode), as its packed value. */
object a0_2 {
    @JvmStatic
    fun f(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
}
