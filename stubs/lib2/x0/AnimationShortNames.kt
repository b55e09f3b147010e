// R8 short names of androidx.compose.animation.core types and functions, each the real class (typealias) or a
// holder handing on to the real member: k_2 AnimationState, j_2 AnimationSpec, g_2 Animation, x0_2
// TargetBasedAnimation, v_2 DecayAnimation, w_2 DecayAnimationSpec, p0_2 SpringSpec, l_2 AnimationVector1D,
// c_2 Animatable, d1_2 Transition, i1_2 TwoWayConverter (i1_2(toVector, fromVector) builds one), x_2
// DurationBasedAnimationSpec (a = vectorize), d_2.b = AnimationState(Float, Float), j1_2 = vector converters
// (a Float, c Dp), z_2.a = FastOutSlowInEasing, f_2 = AnimateAsStateKt (a animateDpAsState, b animateFloatAsState),
// g1_2 = TransitionKt (d updateTransition, b the transition's value animation). Composables are reached with the
// explicit composer through composable lambdas (see x1.o_2). w0_2.b = animateTo's default frame block, e0_2 =
// InfiniteRepeatableSpec, t0_2 = merged animation lambdas.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION")

package x0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimation
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

typealias k_2 = AnimationState<Any?, AnimationVector>
typealias j_2 = AnimationSpec<Any?>
typealias g_2 = Animation<Any?, AnimationVector>
typealias x0_2 = TargetBasedAnimation<Any?, AnimationVector>
typealias v_2 = DecayAnimation<Any?, AnimationVector>
typealias w_2 = DecayAnimationSpec<Float>
typealias p0_2 = SpringSpec<Any?>
typealias l_2 = AnimationVector1D
typealias c_2 = Animatable<Any?, AnimationVector>
typealias d1_2<S> = Transition<S>
typealias i1_2 = TwoWayConverter<Any?, AnimationVector>

/** TwoWayConverter(convertToVector, convertFromVector). */
fun i1_2(convertToVector: Function1<*, *>, convertFromVector: Function1<*, *>): i1_2 =
    TwoWayConverter(convertToVector as (Any?) -> AnimationVector, convertFromVector as (AnimationVector) -> Any?)

/** DurationBasedAnimationSpec; a = vectorize with the given converter. */
interface x_2 : DurationBasedAnimationSpec<Any?> {
    fun a(converter: i1_2): VectorizedDurationBasedAnimationSpec<AnimationVector>

    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<Any?, V>): VectorizedDurationBasedAnimationSpec<V> =
        a(converter as i1_2) as VectorizedDurationBasedAnimationSpec<V>
}

object d_2 {
    /** AnimationState(initialValue, initialVelocity) with the other arguments at their defaults. */
    @JvmStatic fun b(initialValue: Float, initialVelocity: Float, defaults: Int) =
        AnimationState(initialValue, if ((defaults and 2) != 0) 0f else initialVelocity)
}

object j1_2 {
    @JvmField val a: i1_2 = Float.VectorConverter as i1_2
    @JvmField val c: i1_2 = Dp.VectorConverter as i1_2
}

object z_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
}

object f_2 {
    private val dp: @Composable (Float, AnimationSpec<Dp>) -> State<Dp> = { v, s -> animateDpAsState(Dp(v), s) }
    private val float: @Composable (Float, AnimationSpec<Float>) -> State<Float> = { v, s -> animateFloatAsState(v, s) }

    /** animateDpAsState(Dp(target), spec); a null spec (bit 2 of defaults) is the default spring. */
    @JvmStatic fun a(target: Float, spec: AnimationSpec<*>?, composer: Composer, changed: Int, defaults: Int): x1.f2_2 =
        x1.f2_2.of(x1.cast<Function4<Any?, Any?, Composer, Int, State<Dp>>>(dp)(target, spec ?: spring<Dp>(), composer, 0))

    @JvmStatic fun a(target: Dp, spec: AnimationSpec<*>?, composer: Composer, changed: Int, defaults: Int): x1.f2_2 =
        a(target.value, spec, composer, changed, defaults)

    /** animateFloatAsState(target, spec); a null spec is the default spring. */
    @JvmStatic fun b(target: Float, spec: AnimationSpec<*>?, composer: Composer, changed: Int, defaults: Int): x1.f2_2 =
        x1.f2_2.of(x1.cast<Function4<Any?, Any?, Composer, Int, State<Float>>>(float)(target, spec ?: spring<Float>(), composer, 0))
}

object g1_2 {
    private val update: @Composable (Any?, String?) -> Transition<Any?> = { t, l -> updateTransition(t, l) }
    private val animation: @Composable (Transition<Any?>, Any?, Any?, FiniteAnimationSpec<Any?>, TwoWayConverter<Any?, AnimationVector>) -> State<Any?> =
        { tr, i, t, s, c -> tr.createTransitionAnimation(i, t, s, c, "ValueAnimation") }

    /** updateTransition(targetState, label). */
    @JvmStatic fun <T> d(targetState: T, label: String?, composer: Composer, changed: Int, defaults: Int): Transition<T> =
        x1.cast<Function4<Any?, Any?, Composer, Int, Transition<T>>>(update)(targetState, label, composer, 0)

    /** The transition's animation of a value from initial to target (what Transition.animateValue builds). */
    @JvmStatic fun b(transition: Transition<*>, initial: Any?, target: Any?, spec: FiniteAnimationSpec<*>, converter: TwoWayConverter<*, *>,
                     composer: Composer, changed: Int): State<Any?> =
        x1.cast<Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, State<Any?>>>(animation)(transition, initial, target, spec, converter, composer, 0)
}

object w0_2 {
    /** The default per-frame block of animateTo/animateDecay: does nothing. */
    @JvmField val b: (Any?) -> Unit = {}
}

// AnimationState's R8-named members (its setters are internal to the library): a = typeConverter, b = its value as a
// MutableState, c = velocityVector, d = lastFrameTimeNanos, e = finishedTimeNanos, f = isRunning.
val AnimationState<Any?, AnimationVector>.a: TwoWayConverter<Any?, AnimationVector> get() = typeConverter

val AnimationState<Any?, AnimationVector>.b: androidx.compose.runtime.MutableState<Any?>
    get() = object : androidx.compose.runtime.MutableState<Any?> {
        override var value: Any?
            get() = this@b.value
            set(v) { this@b.value = v }

        override fun component1(): Any? = value

        override fun component2(): (Any?) -> Unit = { value = it }
    }

val AnimationState<Any?, AnimationVector>.c: AnimationVector get() = velocityVector

var AnimationState<Any?, AnimationVector>.d: Long
    get() = lastFrameTimeNanos
    set(v) { lastFrameTimeNanos = v }

var AnimationState<Any?, AnimationVector>.e: Long
    get() = finishedTimeNanos
    set(v) { finishedTimeNanos = v }

var AnimationState<Any?, AnimationVector>.f: Boolean
    get() = isRunning
    set(v) { isRunning = v }

/** R8-merged lambdas of animation-core picked by kind; 1 = an AnimationScope's onCancel for a state: marks it not running. */
class t0_2(@JvmField val kind: Int, @JvmField val a: Any?) : () -> Unit {
    override fun invoke() {
        (a as AnimationState<Any?, AnimationVector>).isRunning = false
    }
}

typealias e0_2 = InfiniteRepeatableSpec<Any?>

/**
 * InfiniteRepeatableSpec(animation, repeatMode, StartOffset(offsetMillis)); the repeat mode comes as R8's unboxed
 * enum value (ordinal + 1: 1 = Restart, 2 = Reverse).
 */
fun e0_2(animation: DurationBasedAnimationSpec<*>, repeatMode: Int, initialStartOffsetMillis: Int): e0_2 =
    InfiniteRepeatableSpec(animation as DurationBasedAnimationSpec<Any?>, RepeatMode.entries[repeatMode - 1], StartOffset(initialStartOffsetMillis))

/** Stands for androidx.compose.animation.core.Easing (the real interface). */
typealias y = Easing

/** Stands for androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec, what x_2.a hands back. */
typealias l1_2 = VectorizedDurationBasedAnimationSpec<AnimationVector>
