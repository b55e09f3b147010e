package app.transform

import androidx.compose.runtime.Composable

/** A piece of content drawn in a scope (a lazy item or animated-content scope) with the caller's flags. */
interface BooleanTransform {
    @Composable
    fun invoke(scope: Any, composer: Any?, changed: Int)
}
