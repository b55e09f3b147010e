package app.ui.review

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * [CheckmarkContent] as the compiled-form content block (scope, composer, changed) that ReviewTextStyles
 * wraps in a composable lambda.
 */
object CheckmarkContent : Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = { CheckmarkContent() }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = x1.cast<Function3<Any?, Any?, Any?, Any?>>(content)(p1, p2, p3)
}
