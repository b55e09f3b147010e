// R8 names of androidx.compose.ui.graphics types, kept as the real types, with the R8-named members compiled
// code calls as extensions that hand on to the real members.
package q2

import androidx.compose.ui.graphics.GraphicsLayerScope

/** Stands for androidx.compose.ui.graphics.Outline (R8 name q2.m0_2). */
typealias m0_2 = androidx.compose.ui.graphics.Outline

/** Stands for androidx.compose.ui.graphics.Outline.Generic (R8 name q2.j0_2). */
typealias j0_2 = androidx.compose.ui.graphics.Outline.Generic

/** Stands for androidx.compose.ui.graphics.GraphicsLayerScope (R8 name q2.s0_2). */
typealias s0_2 = GraphicsLayerScope

/** GraphicsLayerScope.translationY setter. */
fun GraphicsLayerScope.u(translationY: Float) {
    this.translationY = translationY
}
