// Stands for androidx.compose.ui.graphics.RectangleShapeKt (R8 name q2.q0_2): a is RectangleShape.
package q2

object q0_2 {
    @JvmField
    val a: p0_2 = p0_2(0)
}
