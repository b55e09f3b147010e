@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)

package j4

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.KeyAttributeScope
import androidx.constraintlayout.compose.KeyAttributesScope
import androidx.constraintlayout.compose.TransitionScope
import androidx.constraintlayout.compose.VerticalAnchorable

// The ConstraintLayout-compose DSL types under their R8 names (package j4): the real types, with the
// members the app calls under their R8 names as extensions.

/** Stands for androidx.constraintlayout.compose.ConstrainScope (R8 name j4.g_2). */
typealias g_2 = ConstrainScope

/** Stands for androidx.constraintlayout.compose.ConstrainedLayoutReference (R8 name j4.h_2). */
typealias h_2 = ConstrainedLayoutReference

/** Stands for androidx.constraintlayout.compose.ConstraintSetScope (R8 name j4.k_2). */
typealias k_2 = ConstraintSetScope

/** Stands for androidx.constraintlayout.compose.KeyAttributeScope (R8 name j4.n_2). */
typealias n_2 = KeyAttributeScope

/** Stands for androidx.constraintlayout.compose.KeyAttributesScope (R8 name j4.o_2). */
typealias o_2 = KeyAttributesScope

/** Stands for androidx.constraintlayout.compose.TransitionScope (R8 name j4.g0_2). */
typealias g0_2 = TransitionScope

/** Stands for the Dimension made from a DimensionDescription (R8 name j4.l_2): a fixed value, or a symbol such as "wrap" or "spread". */
fun l_2(value: Dp?, symbol: String?): Dimension = when {
    value != null -> Dimension.value(value)
    symbol == "spread" -> Dimension.fillToConstraints
    symbol == "parent" -> Dimension.matchParent
    symbol == "preferWrap" -> Dimension.preferredWrapContent
    else -> Dimension.wrapContent
}

/** ConstrainScope.parent */
val ConstrainScope.b: ConstrainedLayoutReference get() = parent
/** ConstrainScope.top */
val ConstrainScope.c: HorizontalAnchorable get() = top
/** ConstrainScope.start */
val ConstrainScope.d: VerticalAnchorable get() = start
/** ConstrainScope.bottom */
val ConstrainScope.e: HorizontalAnchorable get() = bottom
/** ConstrainScope.end */
val ConstrainScope.f: VerticalAnchorable get() = end
/** ConstrainScope.height = */
fun ConstrainScope.a(dimension: Dimension) { height = dimension }
/** ConstrainScope.width = */
fun ConstrainScope.b(dimension: Dimension) { width = dimension }

/** ConstrainedLayoutReference.top */
val ConstrainedLayoutReference.b get() = top
/** ConstrainedLayoutReference.start */
val ConstrainedLayoutReference.c get() = start
/** ConstrainedLayoutReference.bottom */
val ConstrainedLayoutReference.d get() = bottom
/** ConstrainedLayoutReference.end */
val ConstrainedLayoutReference.e get() = end

/** ConstraintSetScope.constrain */
@Suppress("UNCHECKED_CAST")
fun ConstraintSetScope.a(ref: ConstrainedLayoutReference, block: Any) {
    constrain(ref, block as ConstrainScope.() -> Unit)
}

/** TransitionScope.keyAttributes */
@Suppress("UNCHECKED_CAST")
fun TransitionScope.a(targets: Array<ConstrainedLayoutReference>, block: Any) {
    keyAttributes(*targets, keyAttributesContent = block as KeyAttributesScope.() -> Unit)
}

/** KeyAttributesScope.frame */
@Suppress("UNCHECKED_CAST")
fun KeyAttributesScope.a(block: Any, frame: Int) {
    frame(frame, block as KeyAttributeScope.() -> Unit)
}

/** KeyAttributeScope.alpha = */
fun KeyAttributeScope.c(value: Float) { alpha = value }
/** KeyAttributeScope.translationY = (in dp) */
fun KeyAttributeScope.d(value: Float) { translationY = value.dp }
