@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)

package j4

import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.InvalidationStrategy

// androidx.constraintlayout.compose names under their R8 names (package j4): the real types.

/** Stands for androidx.constraintlayout.compose.ConstraintSet (R8 name j4.m_2): the real type. */
typealias m_2 = ConstraintSet

/** The DSL ConstraintSet { ... } built from its description (R8 constructor j4.m_2(description)). */
fun m_2(description: ConstraintSetScope.() -> Unit): ConstraintSet = ConstraintSet(description)

/** Stands for androidx.constraintlayout.compose.Transition (R8 name j4.c0_2): the real type. */
typealias c0_2 = androidx.constraintlayout.compose.Transition

/** Stands for androidx.constraintlayout.compose.InvalidationStrategy (R8 name j4.b_2); b is its DefaultInvalidationStrategy. */
typealias b_2 = InvalidationStrategy

val InvalidationStrategy.Companion.b: InvalidationStrategy get() = DefaultInvalidationStrategy
