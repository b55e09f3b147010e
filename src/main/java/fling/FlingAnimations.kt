/*
 * Runs the two kinds of fling animation on a scroll mutator, a decay and a spring. Each drives a
 * frame callback that records the consumed distance in a shared FloatRef and reports the remaining
 * distance. Both return a FlingResult whose offset is the starting offset minus what the callback
 * consumed, together with the ending animation state.
 */
package fling

import app.animation.ScrollMutator
import app.animator.animateWithDecay
import app.animator.animateWithSpec
import app.util4.FloatRef
import app.state5.AnimationSpec
import app.state5.AnimationState
import app.state5.DecaySpec
import app.state.copyState

public object FlingAnimations {
  public val flingThreshold: Float = 400f

  public suspend fun runDecay(
    scope: ScrollMutator,
    initialOffset: Float,
    animationState: AnimationState,
    decay: DecaySpec,
    onRemainingDistanceUpdated: (Float) -> Unit,
  ): FlingResult {
    val offsetRef: FloatRef = FloatRef()
    // Only a nonzero starting velocity counts as a fling here.
    val hasFling: Boolean = (animationState.velocity as Number).toFloat() != 0.0f
    val callback = FlingFrameCallback(initialOffset, offsetRef, scope, onRemainingDistanceUpdated, 0)
    animationState.animateWithDecay(decay, hasFling, callback)
    return FlingResult(offset = initialOffset - offsetRef.value, endState = animationState)
  }

  public suspend fun runSpring(
    scope: ScrollMutator,
    initialOffset: Float,
    targetOffset: Float,
    animationState: AnimationState,
    spring: AnimationSpec,
    onRemainingDistanceUpdated: (Float) -> Unit,
  ): FlingResult {
    val offsetRef: FloatRef = FloatRef()
    val previousVelocity: Float = (animationState.velocity as Number).toFloat()
    val hasFling: Boolean = (animationState.velocity as Number).toFloat() != 0.0f
    val callback = FlingFrameCallback(targetOffset, offsetRef, scope, onRemainingDistanceUpdated, 1)
    animationState.animateWithSpec(initialOffset, spring, hasFling, callback)
    // Keeps the spring's end velocity from going past its starting velocity in the same direction,
    // and forces it to zero when the start was zero.
    val flingTowardsZeroVelocity: Float =
        (animationState.velocity as Number).toFloat().clampTowards(previousVelocity)
    val offset: Float = initialOffset - offsetRef.value
    return FlingResult(offset = offset,
        endState = animationState.copyState(velocity = flingTowardsZeroVelocity))
  }

  /**
   * For example, 500f.clampTowards(300f) is 300 and 200f.clampTowards(300f) stays 200.
   * -400f.clampTowards(300f) is left unchanged because it has the opposite sign, and anything
   * clamped toward 0 becomes 0.
   */
  public fun Float.clampTowards(target: Float): Float = when {
    target == 0f -> 0f
    target > 0f && this > target -> target
    target < 0f && this < target -> target
    else -> this
  }
}
