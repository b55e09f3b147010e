// R8 short names of androidx.compose.ui.node types, each standing for the real one named here.
package h3

/** androidx.compose.ui.node.PointerInputModifierNode */
typealias l1_2 = androidx.compose.ui.node.PointerInputModifierNode
/** androidx.compose.ui.node.DelegatingNode */
typealias n_2 = androidx.compose.ui.node.DelegatingNode
/**
 * androidx.compose.ui.node.LayoutNodeDrawScope, which is internal to Compose ui: its public face ContentDrawScope
 * stands for it. a_3 is its canvasDrawScope, to which it hands every DrawScope member; the scope itself answers
 * the same size, density and layout direction.
 */
typealias g0_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope

val g0_2.a_3: androidx.compose.ui.graphics.drawscope.DrawScope get() = this

/** androidx.compose.ui.node.Ref (a mutable holder); a is its value */
typealias m1_2 = androidx.compose.ui.node.Ref<Any?>

var m1_2.a: Any?
    get() = value
    set(v) { value = v }
