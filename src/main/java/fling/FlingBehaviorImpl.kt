/*
 * Implements a fling behavior that runs a scroll fling task under a fixed scroll priority and
 * turns the resulting FlingResult into leftover velocity. performFling calls fling with no-op
 * callbacks, fling calls flinging, and flinging runs the task and then reports zero remaining
 * distance. The companion's flingWithVelocity chooses between a decay runner and a spring runner
 * by comparing how far the decay would carry the velocity against the offset to cover. Equality
 * and hashing both depend on the spring, decay and scope together.
 */
package fling

import app.animation.FlingBehavior
import app.animation.FlingCallbacks
import app.animation.ScrollFlingTask
import app.animation.ScrollMutator
import app.animation.ScrollPriority
import app.animation.ScrollScope
import app.coroutine.CoroutineHelpers
import app.decay.DecayAnimationRunner
import app.layout.FrameRegistry
import app.layout.LayoutInfoProvider
import app.spec.SpecAnimationRunner
import app.state5.AnimationSpec
import app.state5.AnimationState
import app.state5.DecaySpec
import app.state.VectorConverters
import app.state5.Velocity
import app.state.createAnimationState
import kotlin.math.abs

public class FlingBehaviorImpl(
  public val scope: LayoutInfoProvider,
  public val decay: DecaySpec,
  public val spring: AnimationSpec,
) : FlingBehavior {
  /**
   * Every fling this instance runs uses this same priority.
   */
  public val scrollPriority: ScrollPriority = androidx.compose.foundation.gestures.a_2.b

  public override suspend fun performFling(scrollScope: ScrollScope, initialVelocity: Float): Float =
      fling(scrollScope, initialVelocity, FlingCallbacks.noOp)

  public suspend fun flinging(
    scrollScope: ScrollMutator,
    initialVelocity: Float,
    onRemainingDistanceUpdated: (Float) -> Unit,
  ): FlingResult {
    val task = ScrollFlingTask(this, initialVelocity, onRemainingDistanceUpdated, scrollScope, null)
    val result: FlingResult = CoroutineHelpers.runWithContext(scrollPriority, task) as FlingResult
    // Reporting zero after the task ends lets listeners see the fling as finished even when it
    // stopped short.
    onRemainingDistanceUpdated(0.0f)
    return result
  }

  public suspend fun fling(
    scrollScope: ScrollMutator,
    initialVelocity: Float,
    onRemainingDistanceUpdated: (Float) -> Unit,
  ): Float {
    val result: FlingResult = flinging(scrollScope, initialVelocity, onRemainingDistanceUpdated)
    val remainingOffset: Float = result.offset
    val endState: AnimationState = result.endState
    // The end velocity is passed on only while distance remains; a fully consumed offset yields 0.
    val velocity: Float = if (remainingOffset != 0.0f) (endState.velocity as Number).toFloat() else 0.0f
    return velocity
  }

  public override fun equals(other: Any?): Boolean = when {
    other is FlingBehaviorImpl -> other.spring == spring && other.decay == decay && other.scope ==
        scope
    else -> false
  }

  /**
   * Combines the same three fields that equals compares, so equal instances hash alike.
   */
  public override fun hashCode(): Int {
    var result = spring.hashCode()
    result = 31 * result + decay.hashCode()
    result = 31 * result + scope.hashCode()
    return result
  }

  public companion object {
    @JvmStatic
    public suspend fun flingWithVelocity(
      behavior: FlingBehaviorImpl,
      scrollScope: ScrollMutator,
      initialOffset: Float,
      initialVelocity: Float,
      pointerData: HitPointerData,
    ): AnimationState {
      // Nothing to animate when either the offset or the velocity is zero.
      if (abs(initialOffset) == 0.0f || abs(initialVelocity) == 0.0f) {
        return createAnimationState(initialOffset, initialVelocity)
      }
      val decay: DecaySpec = behavior.decay
      val floatConverter = VectorConverters.floatConverter
      // Reads the value the decay spec targets when starting from zero at initialVelocity, which
      // is then compared with the offset.
      val decayEndVelocity: Float = (FrameRegistry(decay.floatSpec).targetValue(Velocity(0.0f),
          Velocity(initialVelocity)) as Velocity).value
      // For example, a decay value of 800 against an offset of 300 runs the decay, while an offset
      // of 1000 falls back to the spring runner.
      val canRunDecay: Boolean = abs(decayEndVelocity) >= abs(initialOffset)
      val runner = if (canRunDecay) DecayAnimationRunner(decay, 3) else SpecAnimationRunner(behavior.spring, 5)
      return (runner.run(scrollScope, initialOffset, initialVelocity, pointerData) as FlingResult).endState
    }
  }
}
