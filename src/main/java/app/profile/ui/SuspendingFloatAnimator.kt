/*
 * Performs a pager fling by handing the scroll scope, start velocity and a FlingCallback to
 * FlingBehaviorImpl.fling.
 */
package app.profile.ui

import app.animation.FlingBehavior
import app.animation.FlingCallback
import app.animation.ScrollScope
import fling.FlingBehaviorImpl

class SuspendingFloatAnimator(
    val animatable: FlingBehaviorImpl,
    val pagerState: PagerState,
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        val result = animatable.fling(
            this,
            initialVelocity,
            FlingCallback(this@SuspendingFloatAnimator, this)
        )

        // The result of fling is turned into the Float that performFling must return.
        return result.toFloat()
    }
}
