/*
 * androidx.compose.animation's AnimatedContent types and EnterExitTransitionKt's horizontal slides under the
 * app-like names the navigation code uses: the real types, and calls handed on to the real functions.
 */
package app.animation3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

/** Stands for androidx.compose.animation.AnimatedContentScope (the scope of a screen's animated content). */
typealias AnimatedContentScope = androidx.compose.animation.AnimatedContentScope

/** The same scope, as the screen content lambdas name it. */
typealias ContentScope = androidx.compose.animation.AnimatedContentScope

/** Stands for androidx.compose.animation.ContentTransform (enter and exit of one screen change). */
typealias ContentTransform = androidx.compose.animation.ContentTransform

/** Stands for androidx.compose.animation.AnimatedContentTransitionScope. */
typealias ContentTransitionScope = androidx.compose.animation.AnimatedContentTransitionScope<*>

@Suppress("UNCHECKED_CAST")
object AnimationUtils {
    /** slideInHorizontally; bit 0 of [mask] set (or no [spec]) takes the default spec. */
    @JvmStatic
    fun enterTransition(spec: FiniteAnimationSpec<IntOffset>?, initialOffsetX: Function1<*, *>, mask: Int): EnterTransition =
        if (spec == null || mask and 1 != 0) slideInHorizontally(initialOffsetX = initialOffsetX as (Int) -> Int)
        else slideInHorizontally(spec, initialOffsetX as (Int) -> Int)

    /** slideOutHorizontally with the default spec. */
    @JvmStatic
    fun exitTransition(targetOffsetX: Function1<*, *>, mask: Int): ExitTransition =
        slideOutHorizontally(targetOffsetX = targetOffsetX as (Int) -> Int)
}
