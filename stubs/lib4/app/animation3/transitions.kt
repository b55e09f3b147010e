package app.animation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith

// androidx.compose.animation types under their R8 names (package app.animation3): the real types.

/** Stands for androidx.compose.animation.EnterTransition (R8 name app.animation3.d0_2). */
typealias d0_2 = EnterTransition

/** Stands for androidx.compose.animation.ExitTransition (R8 name app.animation3.e0_2). */
typealias e0_2 = ExitTransition

/** Stands for androidx.compose.animation.AnimatedContentScope (R8 name app.animation3.h_2). */
typealias h_2 = AnimatedContentScope

/** Stands for androidx.compose.animation.AnimatedVisibilityScope (R8 name app.animation3.p_2). */
typealias p_2 = AnimatedVisibilityScope

/** Stands for androidx.compose.animation.ContentTransform (R8 name app.animation3.s_2): the real type, made from its two transitions. */
typealias s_2 = ContentTransform

fun s_2(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit

/** Stands for androidx.compose.animation.AnimatedContentTransitionScope (R8 name app.animation3.k_2). */
typealias k_2 = androidx.compose.animation.AnimatedContentTransitionScope<*>
