// Stands for androidx.compose.foundation.text.TextFieldCursorKt (R8 short name l1.g1_2), whose a is
// DefaultCursorThickness (2.dp; internal in the library), as the Dp's Float value that compiled code passes.
package l1

object g1_2 {
    @JvmField val a: Float = 2.0f
}
