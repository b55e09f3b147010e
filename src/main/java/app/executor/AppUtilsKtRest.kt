/*
 * Gathers unrelated top-level helpers that share no state beyond the volatile sharedInstance. One
 * group works on x_2 values and their r0_2 parameters, walking arguments, upper bounds and
 * projections: hasRecursiveBounds relies on containsTypeConstructor, and approximateCapturedTypes
 * builds argument lists that replaceTypeArguments turns back into x_2 values. The composable
 * functions all follow one pattern: composer.T(key) opens the call, a bitmask built from changed
 * decides between composer.L() and building content, values are cached in slots, and the
 * composer.s() scope finally receives an object built from the same arguments. visibleBoundsInRoot
 * builds on findRootCoordinates, and isHandleInVisibleBounds builds on visibleBoundsInRoot. The
 * remaining functions are index, location-priority and Content-Length checks, plus small factories
 * for animation specs and an API client.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.executor
import app.editor.j
import app.editor.i
import app.editor.d

import app.animation.o0_2
import app.animation.x1_2
import app.ui.c0_2
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import input.pointer.f0_2
import com.google.android.gms.common.api.k_2
import com.google.android.gms.common.internal.y
import layout.j0_2
import layout.j1_2
import layout.o1_2
import layout.q1
import app.dalmezo.n1_2
import f3.r_2
import fd0.a0_2
import fd0.s0_2
import h3.a1_2
import io.ktor.utils.io.d0_2
import io.ktor.utils.io.m_2
import app.fold.q_2
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.editor.commands.e1_2
import app.productui.u1_2
import app.util5.b0_2
import app.util5.b1_2
import app.util5.c1_2
import app.util5.g0_2
import app.util5.n0_2
import app.util5.q0_2
import app.util5.x_2
import app.util5.z0_2
import app.ui.compose4.y0_2
import app.ui2.n_2
import app.editor.h0_2
import app.editor.i0_2
import q2.v0_2
import app.dispatch4.m2_2
import app.dispatch4.m4_2
import app.dispatch4.n4_2
import app.dispatch4.o4_2
import app.dispatch4.r5_2
import app.dispatch4.x2_2
import app.dispatch4.z4_2
import s90.p_2
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import app.navigation5.t1
import wa0.e0_2
import wa0.i
import wa0.j_2
import wa0.l_2
import wa0.r0_2
import wa0.z_2
import app.state5.h1_2
import app.state5.p0_2
import x1.f1_2
import x1.o_2
import x1.u0_2
import f3.C
import p2.a
import p2.f
import p2.g
import p2.h
import p2.d
import p2.i
import p2.b
import p2.c
import p2.e
import d4.a
import d4.d0
import c1.b
import c1.c
import x80.g
import s2.b0
import s2.g0
import s2.f
import h3.a_3
import r8.a

@Volatile
@JvmField
var sharedInstance: c_2? = null

/**
 * Looks first at the receiver's own F0(), then recurses into the b() of each Y() argument. The
 * first match ends the search, because any() stops at the first true result.
 */
fun x_2.containsTypeConstructor(constructor: n0_2, visited: Set<r0_2>?): Boolean {
    if (F0() == constructor) {
        return true
    }
    // When k() is not a j_2, parameters is null and getOrNull yields null for every index, so
    // arguments can only be passed over through argument.c().
    val classifier = F0().k() as? j_2
    val parameters = classifier?.s()
    return Y().withIndex().any { (index, argument) ->
        val parameter = parameters?.getOrNull(index)
        // Because && binds tighter than ||, an argument is passed over when its parameter is in
        // visited, or whenever argument.c() holds. A null visited never passes anything over by
        // parameter.
        val skipped = parameter != null && visited != null && visited.contains(parameter) || argument.c()
        !skipped && argument.b().containsTypeConstructor(constructor, visited)
    }
}

/**
 * If the parameter is null, projectionKind is kept exactly as given. If parameter.i() equals
 * projectionKind, the projection is built with INVARIANT.
 */
fun createProjection(type: x_2, projectionKind: c1_2, parameter: r0_2?): g0_2 {
    // the variance is already implied by the parameter, so it is not repeated on the projection
    return g0_2(type, if (parameter?.i() == projectionKind) c1_2.INVARIANT else projectionKind)
}

/**
 * Fills result in first-found order, and the LinkedHashSet drops duplicates. An r0_2 is added only
 * when its F0() differs from target's. When it matches target's F0(), the search goes into its
 * upper bounds instead.
 */
fun collectTypeParameters(type: x_2, target: x_2, result: LinkedHashSet<r0_2>, visited: Set<r0_2>?) {
    val declaration = type.F0().k()
    if (declaration is r0_2) {
        if (type.F0() != target.F0()) {
            result.add(declaration)
            return
        }
        for (bound in declaration.upperBounds) {
            collectTypeParameters(bound, target, result, visited)
        }
    } else {
        val classifier = type.F0().k() as? j_2
        val parameters = classifier?.s()
        // Each argument is followed only if its parameter is not in visited, argument.c() is
        // false, its k() is not already in result, and its F0() is not target's. That last check
        // keeps target itself out of result.
        for ((index, argument) in type.Y().withIndex()) {
            val parameter = parameters?.getOrNull(index)
            if ((parameter == null || visited == null || !visited.contains(parameter)) && !argument.c()
                && argument.b().F0().k() !in result && argument.b().F0() != target.F0()) {
                collectTypeParameters(argument.b(), target, result, visited)
            }
        }
    }
}

/**
 * Climbs C() until it returns null. If that topmost value is an a1_2, the walk continues along its
 * f0 chain to the last a1_2. Otherwise the topmost value is returned as is.
 */
fun findRootCoordinates(coordinates: r_2): r_2 {
    var root = coordinates
    var parent = coordinates.C()
    while (parent != null) {
        root = parent
        parent = root.C()
    }
    // A value that has no C() parent and is not an a1_2 is returned unchanged.
    var node = root as? a1_2 ?: return root
    var wrapper = node.f0
    while (wrapper != null) {
        node = wrapper
        wrapper = node.f0
    }
    return node
}

val x_2.builtIns: ta0.h_2
    get() = F0().j()

/**
 * Passes null as the second constructor argument, with h30.b_2.a and k_2.c filling the remaining
 * places.
 */
fun createApiClient(context: Context, options: y): h30.b_2 {
    val settings = k_2.c
    val api = h30.b_2.a
    return h30.b_2(context, null, api, options, settings)
}

/**
 * Returns the first upper bound whose k() is a wa0.f_2 with e() other than INTERFACE and
 * ANNOTATION_CLASS. Without such a bound it returns the first bound, and first() throws
 * NoSuchElementException when upperBounds is empty.
 */
fun r0_2.classUpperBound(): x_2 {
    upperBounds.isEmpty()
    // the first bound that is a class, neither an interface nor an annotation
    val classBound = upperBounds.firstOrNull { bound ->
        val classDescriptor = bound.F0().k() as? wa0.f_2
        classDescriptor != null && classDescriptor.e() != wa0.g_2.INTERFACE && classDescriptor.e() != wa0.g_2.ANNOTATION_CLASS
    }
    return classBound ?: upperBounds.first()
}

/**
 * Walks up k_4() containers and returns the container whose own k_4() is an e0_2, provided that
 * container is an i. For m inside B inside A, where A.k_4() is an e0_2, the call on m recurses
 * into B and returns A.
 */
fun l_2.topLevelClassifier(): i? {
    val container = k_4()
    // A receiver that is itself an e0_2, or that has no container, yields null immediately.
    if (container != null && this !is e0_2) {
        if (container.k_4() !is e0_2) {
            return container.topLevelClassifier()
        }
        if (container is i) {
            return container
        }
    }
    return null
}

/**
 * True when some upper bound contains typeParameter.o().F0(), checked through
 * containsTypeConstructor with the same visited set. When selfConstructor is given, that bound's
 * own F0() must also equal it.
 */
fun hasRecursiveBounds(typeParameter: r0_2, selfConstructor: n0_2? = null, visited: Set<r0_2>? = null): Boolean {
    return typeParameter.upperBounds.any { bound ->
        bound.containsTypeConstructor(typeParameter.o().F0(), visited) && (selfConstructor == null || bound.F0() == selfConstructor)
    }
}

/**
 * Only the animation and repeatSetting vary; the third constructor argument is always 0.
 */
fun repeatedAnimationSpec(animation: x0.x_2, repeatSetting: Int = 1): x0.e0_2 {
    return x0.e0_2(animation, repeatSetting, 0)
}

/**
 * Maps the root-space rectangle from visibleBoundsInRoot into local space through coordinates.w().
 * It then tests manager.i(isStartHandle) against the mapped top-left and bottom-right corners.
 * Both comparisons are inclusive, so a handle exactly on an edge counts as inside. A null
 * manager.d or a null c() gives false.
 */
fun isHandleInVisibleBounds(manager: h0_2, isStartHandle: Boolean): Boolean {
    val layoutState = manager.d
    if (layoutState != null) {
        val coordinates = layoutState.c()
        if (coordinates != null) {
            val visibleBounds = visibleBoundsInRoot(coordinates)
            val topLeft = coordinates.w(visibleBounds.e())
            val bottomRight = coordinates.w(ee0.a_2.k(visibleBounds.c, visibleBounds.d))
            val left = p2.c_2.f(topLeft)
            val top = p2.c_2.g(topLeft)
            val right = p2.c_2.f(bottomRight)
            val bottom = p2.c_2.g(bottomRight)
            val handlePosition = manager.i(isStartHandle)
            val x = p2.c_2.f(handlePosition)
            if (left <= x && x <= right) {
                val y = p2.c_2.g(handlePosition)
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

fun x_2.isSubtypeOf(superType: x_2): Boolean {
    return nc0.d_2.a.b(this, superType)
}

fun x_2.makeNullable(): b1_2 {
    return z0_2.g(this)
}

/**
 * Opens the uri with mode "r" and maps the whole file, from 0 to channel.size(), as a read-only
 * buffer. Each use block closes its stream or descriptor on every exit path, including the early
 * returns. The mapping itself stays valid after the channel is closed.
 */
fun mapReadOnly(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    try {
        contentResolver.openFileDescriptor(uri, "r", null).use { descriptor ->
            if (descriptor == null) {
                // A resolver that returns no descriptor gives null, just as an IOException does.
                // Exceptions that are not IOExceptions, such as a SecurityException, still
                // propagate to the caller.
                return null
            }
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        return null
    }
}

fun q_2.placeholder(visible: Boolean, color: Long, shape: v0_2, highlight: ti.e_2? = null): q_2 {
    return u1_2.y(this, n_2(highlight, visible, color, shape))
}

/**
 * When both the current and the new annotations are empty, the receiver itself is returned and
 * nothing is rebuilt. In every other case a new value is made from I0(), with E0() combined with
 * newAnnotations.
 */
fun x_2.replaceAnnotations(newAnnotations: xa0.h_2): x_2 {
    if (annotations.isEmpty() && newAnnotations.isEmpty()) {
        return this
    }
    return I0().L0(mc0.q_2.d(E0(), newAnnotations))
}

/**
 * Replaces arguments with one g0_2 per parameter of F0().m(), but only when that list is non-empty
 * and F0().k() is non-null. An mc0.r_2 has each of its bounds b and c treated this way on its own.
 */
fun x_2.replaceArgumentsWithParameterProjections(): b1_2 {
    val unwrapped = I0()
    val result: b1_2
    if (unwrapped is mc0.r_2) {
        var lowerBound: b0_2 = unwrapped.b
        if (lowerBound.F0().m().isNotEmpty() && lowerBound.F0().k() != null) {
            val parameters = lowerBound.F0().m()
            lowerBound = ma.a_2.D(lowerBound, parameters.map { g0_2(it) }, null, 2)
        }
        var upperBound: b0_2 = unwrapped.c
        if (upperBound.F0().m().isNotEmpty() && upperBound.F0().k() != null) {
            val parameters = upperBound.F0().m()
            upperBound = ma.a_2.D(upperBound, parameters.map { g0_2(it) }, null, 2)
        }
        result = mc0.d_2.g(lowerBound, upperBound)
    } else {
        if (unwrapped !is b0_2) {
            // Any I0() that is neither an mc0.r_2 nor a b0_2 throws p_2(0).
            throw p_2(0)
        }
        var simpleType: b1_2 = unwrapped
        if (simpleType.F0().m().isNotEmpty() && simpleType.F0().k() != null) {
            val parameters = simpleType.F0().m()
            simpleType = ma.a_2.D(unwrapped, parameters.map { g0_2(it) }, null, 2)
        }
        result = simpleType
    }
    // The rebuilt value is passed through k90.a_2.L together with the original unwrapped value.
    return k90.a_2.L(result, unwrapped)
}

/**
 * Each sc0.d_2 holds a parameter (a), a lower type (b) and an upper type (c), and becomes one g0_2
 * in the same order. ma.a_2.C then applies the resulting list to type.
 */
fun replaceTypeArguments(type: x_2, arguments: ArrayList<sc0.d_2>): x_2 {
    type.Y().size
    arguments.size
    val projections = arguments.map { argument ->
        val upper = argument.c
        val lower = argument.b
        val parameter = argument.a
        nc0.d_2.a.b(lower, upper)
        // Equal bounds, or a parameter whose i() is IN_VARIANCE, fall through to g0_2(lower) with
        // no variance.
        if (lower != upper) {
            val inVariance = c1_2.IN_VARIANCE
            if (parameter.i() != inVariance) {
                if (ta0.h_2.D(lower) && parameter.i() != inVariance) {
                    // Example: if the parameter is OUT_VARIANCE and D(lower) holds, the result is
                    // g0_2(upper, INVARIANT), because the parameter already states the variance.
                    // For an invariant parameter the result is g0_2(upper, OUT_VARIANCE).
                    return@map g0_2(upper, if (c1_2.OUT_VARIANCE == parameter.i()) c1_2.INVARIANT else c1_2.OUT_VARIANCE)
                }
                // When upper satisfies ta0.h_2.w and G0() is true, the lower type is kept with an
                // in projection. Otherwise the upper type is kept with an out projection, or
                // INVARIANT when the parameter is already out.
                return@map if (ta0.h_2.w(upper) && upper.G0()) {
                    g0_2(lower, if (inVariance == parameter.i()) c1_2.INVARIANT else inVariance)
                } else {
                    g0_2(upper, if (c1_2.OUT_VARIANCE == parameter.i()) c1_2.INVARIANT else c1_2.OUT_VARIANCE)
                }
            }
        }
        g0_2(lower)
    }
    return ma.a_2.C(type, projections, null, 6)
}

/**
 * Every lookup uses FROM_BUILTINS. A name for which fqName.d() holds returns null at once, and
 * that case also ends the recursion over parent names. The cast to za0.w_2 throws
 * ClassCastException if d() returns anything else.
 */
fun z_2.resolveClassByFqName(fqName: vb0.c_2): wa0.f_2? {
    val lookupLocation = eb0.c_2.FROM_BUILTINS
    if (!fqName.d()) {
        val scope = (d0(fqName.e()) as za0.w_2).i
        val classifier = scope.c(fqName.f(), lookupLocation) as? wa0.f_2
        if (classifier != null) {
            return classifier
        }
        // not found in the package: look for a nested class of the parent name
        val outerClass = resolveClassByFqName(fqName.e())
        val memberScope = outerClass?.t0()
        val nested = if (memberScope != null) memberScope.c(fqName.f(), lookupLocation) else null
        if (nested is wa0.f_2) {
            return nested
        }
    }
    return null
}

/**
 * Builds a Result from the task's state: failure when d(state) gives an exception, success with
 * e(state) otherwise. With undispatched false, the result is handed straight to
 * delegate.resumeWith.
 */
fun <T> resumeTask(task: fd0.n_2<T>, delegate: Continuation<T>, undispatched: Boolean) {
    val state = fd0.n_2.i.get(task)
    val exception = task.d(state)
    val result: Result<T> = if (exception != null) Result.failure(exception) else Result.success(task.e(state))
    if (undispatched) {
        // The undispatched path requires delegate to be a kd0.f_2; the cast throws otherwise. Its
        // inner continuation e is then resumed directly on the calling thread.
        val dispatched = delegate as kd0.f_2<T>
        val continuation = dispatched.e
        val countOrElement = dispatched.i
        val context = continuation.context
        val oldValue = kd0.u_2.c(context, countOrElement)
        // When kd0.u_2.c returns the kd0.u_2.a marker, no completion object is made.
        val completion = if (oldValue !== kd0.u_2.a) a0_2.c(continuation, context, oldValue) else null
        try {
            continuation.resumeWith(result)
        } finally {
            // The finally block calls kd0.u_2.a(context, oldValue) when there is no completion
            // object, or when completion.g0() is true, and the call is made even if resumeWith
            // throws.
            if (completion == null || completion.g0()) {
                kd0.u_2.a(context, oldValue)
            }
        }
        return
    }
    delegate.resumeWith(result)
}

/**
 * The first constructor argument is fixed at 1.0f. Only the stiffness, 1500 by default, and the
 * visibility threshold can be changed.
 */
fun springSpec(stiffness: Float = 1500.0f, visibilityThreshold: Any? = null): p0_2 {
    return p0_2(1.0f, stiffness, visibilityThreshold)
}

/**
 * Hands s0_2.a.Z the continuation's context and an r40.a_2 of kind 18 that holds both the
 * continuation and the exception. The caller stays suspended until that object resumes the
 * continuation.
 */
suspend fun suspendAndDispatch(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        s0_2.a.Z(continuation.context, r40.a_2(18, continuation, exception))
        COROUTINE_SUSPENDED
    }
}

/**
 * Compares the receiver with six singletons and maps each one to its ce counterpart. Any other
 * value throws p_2(0).
 */
fun nk.g_2.toViewType(): ce.j_2 {
    return when (this) {
        nk.c_2.a -> ce.g_2.a
        nk.d_2.a -> ce.h_2.a
        nk.e_2.a -> ce.d_2.a
        nk.f_2.a -> ce.i.a
        nk.a_2.a -> ce.e_2.a
        nk.b_2.a -> ce.f_2.a
        else -> throw p_2(0)
    }
}

/**
 * SlideInVisibility calls this with 500 for the enter transition and 250 for the exit transition,
 * keeping the zero delay and the default x0.z_2.a easing.
 */
fun tweenSpec(durationMillis: Int = 300, delayMillis: Int = 0, easing: x0.y = x0.z_2.a): h1_2 {
    return h1_2(durationMillis, delayMillis, easing)
}

/**
 * Follows the cause chain while it holds CancellationExceptions and returns the first cause that
 * is not one. Example: a CancellationException caused by an IOException returns the IOException.
 */
fun Throwable.unwrapCancellation(): Throwable {
    var cause: Throwable? = this
    while (cause is CancellationException) {
        // a cancellation that is its own cause cannot be unwrapped any further
        if (cause == cause.cause) {
            return this
        }
        cause = cause.cause
    }
    // A chain made only of CancellationExceptions ends with cause == null, so the original
    // throwable is returned.
    return cause ?: this
}

/**
 * Bit 1 of defaults marks onAction as not supplied. In that case a cached iy.d_2(12) is used,
 * created once and then reused from its slot.
 */
fun PaddedActionSheet(onAction: Function1<*, *>?, composer: o_2, changed: Int, defaults: Int) {
    var action = onAction
    composer.T(-1990127250)
    val actionDefaulted = defaults and 1
    // A defaulted action contributes 6 (changed or 6); otherwise it contributes 4 when composer.h
    // reports a change and 2 when not. Masking with 3 gives 2 only when bit 0 of changed is clear
    // and the action is unchanged. Only then, and only if composer.y() also holds, is composer.L()
    // taken.
    if (((if (actionDefaulted != 0) changed or 6 else (if (composer.h(action)) 4 else 2) or changed) and 3) == 2 && composer.y()) {
        composer.L()
    } else {
        if (actionDefaulted != 0) {
            composer.R(-440579735)
            var remembered = composer.H()
            if (remembered === x1.l_2.a) {
                remembered = iy.d_2(12)
                composer.b0(remembered)
            }
            action = remembered as Function1<*, *>
            composer.p(false)
        }
        val padding = 24f
        // j1_2 receives 24 in three positions and 40 in the second. The content is keyed
        // 1909282084 and built from bo.b_2(action, 10).
        ga0.s_2.e(null, j1_2(padding, 40f, padding, padding), f2.e_2.c(1909282084, bo.b_2(action, 10), composer), composer, 384, 1)
    }
    val scope = composer.s()
    if (scope != null) {
        // The scope receives the action actually used, which may be the defaulted one, together
        // with the original changed and defaults values.
        scope.d = dx.c_2(action, changed, defaults, 2)
    }
}

/**
 * Wraps the free part of one segment, from segment.c to the end of segment.a, lets block write
 * into it, and counts the bytes written. Those bytes are added to both segment.c and buffer.c.
 * writeChannel.f() runs at the end on every path that does not throw.
 */
suspend fun writeBuffer(channel: d0_2, block: bu.e_2) {
    val writeChannel = channel as m_2
    val buffer = writeChannel.i()
    val segment = buffer.K(1)
    val data = segment.a
    val start = segment.c
    val byteBuffer: Buffer = ByteBuffer.wrap(data, start, data.size - start)
    block.invoke(byteBuffer)
    // ByteBuffer.wrap(array, offset, length) starts the position at offset, so this subtraction
    // counts the bytes the block put. Example: start 10 and a position of 15 afterwards give 5.
    val written = byteBuffer.position() - start
    if (written == 1) {
        segment.c += written
        buffer.c += written.toLong()
    } else {
        // A block that moves the position back before start, or writes past segment.a(), throws
        // IllegalStateException. The message states the count and the allowed range.
        if (written < 0 || written > segment.a()) {
            val message = ab.b_2.p(written, "Invalid number of bytes written: ", ". Should be in 0..").append(segment.a())
                .toString()
            throw IllegalStateException(message.toString())
        }
        if (written != 0) {
            segment.c += written
            buffer.c += written.toLong()
        } else if (qd0.j_2.c(segment)) {
            buffer.B()
        }
    }
    writeChannel.f()
}

/**
 * Draws a box filled with backgroundColor and places the ic_delete_outlined icon, tinted jj.a_2.n,
 * in it. alignStart puts 38 of padding before the icon and selects alignment j2.b_2.d; otherwise
 * the padding goes after it and j2.b_2.f is used.
 */
fun DeleteSwipeBackground(alignStart: Boolean, backgroundColor: Long, composer: o_2, changed: Int) {
    composer.T(200844385)
    // The alignStart slot is 4 or 2 and the backgroundColor slot is 32 or 16. Masking with 0x13
    // equals 18 only when both are unchanged and bit 0 of changed is clear.
    if ((((if (composer.g(alignStart)) 4 else 2) or changed or (if (composer.e(backgroundColor)) 32 else 16)) and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val modifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.f_2.c, backgroundColor, q2.q0_2.a),
            if (alignStart) 38f else 0f, 0.0f, if (alignStart) 0f else 38f, 0.0f, 10
        )
        val measurePolicy = d1.p_2.e(if (alignStart) j2.b_2.d else j2.b_2.f, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = u1_2.L(modifier, composer)
        val constructor = h3.j_2.b
        composer.V()
        // composer.O picks between creating the node with constructor and calling e0(). The
        // measure policy, local map and modifier are set on the node in both cases.
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        x1.p_2.j(measurePolicy, h3.j_2.f, composer)
        x1.p_2.j(localMap, h3.j_2.e, composer)
        val setCompositeKeyHash = h3.j_2.g
        // The composite key hash is written only while inserting, or when the value held in the
        // slot differs from the current one.
        if (composer.O || composer.H() != compositeKeyHash) {
            s4.e_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        x1.p_2.j(materializedModifier, h3.j_2.d, composer)
        s1.j1_2.a(m3.d_2.d0(R.drawable.ic_delete_outlined, composer, 0), "Delete Icon", null, jj.a_2.n, composer, 3120, 4)
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = dj.a_2(changed, backgroundColor, alignStart)
    }
}

/**
 * Accepts only 100, 102, 104 and 105, the four values priorityToString names. For any other value,
 * n0_2.c receives false and a message template filled with the value.
 */
fun checkPriority(priority: Int) {
    val valid = priority == 100 || priority == 102 || priority == 104 || priority == 105
    com.google.android.gms.common.internal.n0_2.c(valid, "priority %d must be a Priority.PRIORITY_* constant", priority)
}

/**
 * Reads the registry from g2.l_2.a and builds a holder that is saved with a g2.n_2 pairing
 * g1.b1_2.a with g1.a1_2(registry, 1). It then provides that holder through the same local around
 * content.
 */
fun ProvideSaveableStateHolder(content: f2.d_2, composer: o_2, changed: Int) {
    composer.T(674185128)
    if ((changed and 3) == 2 && composer.y()) {
        composer.L()
    } else {
        val registryLocal = g2.l_2.a
        val registry = composer.k(registryLocal) as g2.j_2
        val inputs = arrayOf<Any?>(registry)
        val save = g1.a1_2(registry, 1)
        val saver = g2.n_2(g1.b1_2.a, save)
        val registryChanged = composer.h(registry)
        var init = composer.H()
        // The init function x1_2(registry, 14) is rebuilt whenever composer.h reports a different
        // registry, so a new registry never reuses the old initializer.
        if (registryChanged || init === x1.l_2.a) {
            init = x1_2(registry, 14)
            composer.b0(init)
        }
        val holder = ee0.a_2.b0(inputs, saver, null, init as Function0<*>, composer, 0, 4) as g1.c1_2
        w3.n_2.F(registryLocal.a(holder), f2.e_2.c(1863926504, o0_2(7, holder, content), composer), composer, 56)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = j0_2(content, changed, 1)
    }
}

/**
 * Mirrors checkPriority: the same four values have names, and any other value throws
 * IllegalArgumentException with no message.
 */
fun priorityToString(priority: Int): String {
    return when (priority) {
        100 -> "HIGH_ACCURACY"
        102 -> "BALANCED_POWER_ACCURACY"
        104 -> "LOW_POWER"
        105 -> "PASSIVE"
        else -> throw IllegalArgumentException()
    }
}

/**
 * Shows the message content through an animated visibility call whose visibility is always true.
 * The enter and exit offsets come from lv.e_2(17), each cached once under its own group key.
 */
fun AnimatedMessageRow(modifier: q_2, message: String, enabled: Boolean, onToggle: Function1<*, *>, composer: o_2, changed: Int) {
    composer.T(1823376138)
    // Each parameter occupies a 3-bit slot holding 4 when changed and 2 when unchanged, shifted by
    // 3 bits per parameter (4/2, 32/16, 256/128, …). 0x2493 keeps the low bit of each slot plus
    // bit 0, and 9362 (0x2492) is the value when every slot is unchanged and bit 0 is clear. The
    // composer.g(false) slot takes the place of a constant parameter.
    if (((changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(message)) 32 else 16) or
            (if (composer.g(enabled)) 256 else 128) or (if (composer.g(false)) 2048 else 1024) or
            (if (composer.h(onToggle)) 16384 else 8192)) and 0x2493) == 9362 && composer.y()) {
        composer.L()
    } else {
        composer.R(-1077895338)
        var enterRemembered = composer.H()
        val empty = x1.l_2.a
        if (enterRemembered === empty) {
            enterRemembered = lv.e_2(17)
            composer.b0(enterRemembered)
        }
        val enterOffset = enterRemembered as Function1<*, *>
        composer.p(false)
        val enter = w0.y.m(null, enterOffset, 1)
        composer.R(-1077893994)
        var exitRemembered = composer.H()
        if (exitRemembered === empty) {
            exitRemembered = lv.e_2(17)
            composer.b0(exitRemembered)
        }
        val exitOffset = exitRemembered as Function1<*, *>
        composer.p(false)
        androidx.compose.animation.a_2.d(
            true, modifier, enter, w0.y.q(exitOffset, 1), null,
            f2.e_2.c(1258650082, an.g_2(1, message, onToggle, enabled), composer), composer, 200064, 16
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = an.f_2(modifier, message, enabled, onToggle, changed, 1)
    }
}

/**
 * Same form as OptionSheet. Only the content kind passed to bo.b_2 (7 here) and the scope kind
 * passed to bo.a_2 (4 here) differ.
 */
fun ActionSheet(onAction: Function1<*, *>, composer: o_2, changed: Int) {
    composer.T(1335806780)
    if ((((if (composer.h(onAction)) 4 else 2) or changed) and 3) == 2 && composer.y()) {
        composer.L()
    } else {
        ga0.s_2.e(null, null, f2.e_2.c(1449812850, bo.b_2(onAction, 7), composer), composer, 384, 3)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = bo.a_2(onAction, changed, 4)
    }
}


/**
 * Lays out a row whose placeholder covers it while isLoading is true. The row holds the like
 * control, a weighted inner row with the comment icon and count, and a follow icon whose drawable
 * depends on isFollowed.
 */
fun CommunityQuestionActions(
    modifier: q_2, questionId: Int, like: oi.g_2, totalComments: ri.c_2, isFollowed: Boolean, isLoading: Boolean,
    onLikeClick: Function1<*, *>, onFollowClick: Function1<*, *>, shape: v0_2?, composer: o_2, changed: Int
) {
    composer.T(590530997)
    // A slot is compared through the composer only when the caller left its bits in changed at
    // zero. Bits that are already set are taken from changed unchanged.
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.d(questionId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(like)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(totalComments)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(isFollowed)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(isLoading)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onLikeClick)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.h(onFollowClick)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        // The shape slot is always marked with 0x2000000, without being compared through the
        // composer.
        dirty = dirty or 0x2000000
    }
    val usedShape: v0_2?
    if ((0x2492493 and dirty) == 38347922 && composer.y()) {
        composer.L()
        usedShape = shape
    } else {
        composer.N()
        val flags: Int
        // With bit 0 of changed set and composer.x() false, composer.L() is taken and the given
        // shape is kept. Otherwise the default k1.e_2.a(7) is used. Both branches clear the shape
        // slot through 0xf1ffffff.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
            flags = dirty and 0xf1ffffff.toInt()
            usedShape = shape
        } else {
            val defaultShape = k1.e_2.a(7)
            flags = dirty and 0xf1ffffff.toInt()
            usedShape = defaultShape
        }
        composer.q()
        // While loading, the height is 14; otherwise NaN is passed as the height. The placeholder
        // uses jj.a_2.b at 0.1 alpha and the shape chosen above.
        val placeholderModifier = ly.b_2.O(
            androidx.compose.foundation.layout.f_2.e(modifier, if (isLoading) 14f else Float.NaN), isLoading,
            q2.v_2.b(0.1f, jj.a_2.b), usedShape, 8
        )
        val verticalAlignment = j2.b_2.Y
        val rowPolicy: q1 = o1_2.b(d1.i.g(8f), verticalAlignment, composer, 54)
        val rowKeyHash = composer.P
        val rowLocalMap = composer.m()
        val rowModifier = u1_2.L(placeholderModifier, composer)
        val constructor = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        val setMeasurePolicy = h3.j_2.f
        x1.p_2.j(rowPolicy, setMeasurePolicy, composer)
        val setLocalMap = h3.j_2.e
        x1.p_2.j(rowLocalMap, setLocalMap, composer)
        val setCompositeKeyHash = h3.j_2.g
        if (composer.O || composer.H() != rowKeyHash) {
            s4.e_2.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = h3.j_2.d
        x1.p_2.j(rowModifier, setModifier, composer)
        val idChanged = flags and 0x70
        val iconSize = 23f
        // Passes the like block its own slots: like stays at 0x380, questionId is moved into
        // place, and onLikeClick is shifted into the 0xe000000 range.
        k0.r_2.q(
            null, questionId, like, null, 0.0f, null, 0L, iconSize, onLikeClick, composer,
            (flags and 0x380) or (idChanged or 0xc00000) or ((flags shl 6) and 0xe000000), 121
        )
        val defaultModifier = j2.n_2.a
        val weight = 1.0f
        val fillModifier = androidx.compose.foundation.layout.f_2.d(defaultModifier, 1.0f)
        // The weight is the literal 1.0f, so this check and the clamp to Float.MAX_VALUE on the
        // next lines never alter it here.
        if (!(weight > 0.0)) {
            val message = l1.o0_2.l("invalid weight ", weight, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        val weightedModifier = fillModifier.i(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
        val innerPolicy: q1 = o1_2.b(d1.i.g(4f), verticalAlignment, composer, 54)
        val innerKeyHash = composer.P
        val innerLocalMap = composer.m()
        val innerModifier = u1_2.L(weightedModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        x1.p_2.j(innerPolicy, setMeasurePolicy, composer)
        x1.p_2.j(innerLocalMap, setLocalMap, composer)
        if (composer.O || composer.H() != innerKeyHash) {
            s4.e_2.m(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
        }
        x1.p_2.j(innerModifier, setModifier, composer)
        val commentsPainter = m3.d_2.d0(R.drawable.ic_comments, composer, 0)
        val iconColor = jj.a_2.h
        s1.j1_2.a(commentsPainter, "Community Question Comments Icon", null, iconColor, composer, 3120, 4)
        oi.a0_2.k(totalComments, iconSize, null, 0L, null, composer, ((flags shr 9) and 0xe) or 0x30, 28)
        val rememberedSource = l1.o0_2.i(-2086173723, composer, true)
        val empty = x1.l_2.a
        val interactionSource = (if (rememberedSource === empty) l1.o0_2.h(composer) else rememberedSource) as c1.l_2
        composer.p(false)
        composer.R(-2086170108)
        // Each term tests one slot for the changed value: onFollowClick reads 8388608 (4 shifted
        // by 21), isFollowed reads 16384, and questionId reads 32. If any of them has changed, the
        // click lambda is rebuilt.
        val followInvalid = ((flags and 0x1c00000) == 8388608) or ((flags and 0xe000) == 16384) or (idChanged == 32)
        var followRemembered = composer.H()
        if (followInvalid || followRemembered === empty) {
            followRemembered = ni.f_2(onFollowClick, isFollowed, questionId)
            composer.b0(followRemembered)
        }
        val onFollow = followRemembered as Function0<*>
        composer.p(false)
        val followModifier = androidx.compose.foundation.c_2.b(defaultModifier, interactionSource, null, false, null, onFollow, 28)
        s1.j1_2.a(
            m3.d_2.d0(if (isFollowed) R.drawable.ic_followed else R.drawable.ic_unfollowed, composer, 0),
            "Community Follow Comments Icon", followModifier, iconColor, composer, 3120, 0
        )
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        // The scope receives usedShape, so a later call made from the scope passes the shape
        // actually chosen rather than the argument.
        scope.d = ni.g_2(modifier, questionId, like, totalComments, isFollowed, isLoading, onLikeClick, onFollowClick, usedShape, changed)
    }
}

/**
 * The offset slot is fixed at 0x400 rather than compared. Masking with 0x493 equals 1170 (0x492)
 * only when visible, modifier and onClick are unchanged and bit 0 of changed is clear.
 */
fun SlideInVisibility(offset: Int, changed: Int, modifier: q_2, onClick: Function0<*>, composer: o_2, visible: Boolean) {
    var slideOffset = offset
    composer.T(1926563486)
    val dirty = changed or (if (composer.g(visible)) 4 else 2) or (if (composer.f(modifier)) 32 else 16) or
        (if (composer.h(onClick)) 256 else 128) or 0x400
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
    } else {
        composer.N()
        val flags: Int
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
            flags = dirty and 0x1c00.inv()
        } else {
            // Outside the composer.L() branch, the offset is recomputed as d0(32f) of the d4.b_2
            // read from i3.h1_2.f and truncated to Int, replacing the argument.
            slideOffset = (composer.k(i3.h1_2.f) as d4.b_2).d0(32f).toInt()
            flags = dirty and 0x1c00.inv()
        }
        composer.q()
        val paddedModifier = androidx.compose.foundation.layout.a_2.l(z2.c_2.K(modifier), 0.0f, 0.0f, 0.0f, 32f, 7)
        val enterSpec = tweenSpec(500)
        composer.R(-1032115560)
        val enterInvalid = composer.d(slideOffset)
        var enterRemembered = composer.H()
        val empty = x1.l_2.a
        // The enter offset (az.s_2 kind 11) and exit offset (kind 12) are rebuilt whenever
        // composer.d reports a different slideOffset.
        if (enterInvalid || enterRemembered === empty) {
            enterRemembered = az.s_2(slideOffset, 11)
            composer.b0(enterRemembered)
        }
        val enterOffset = enterRemembered as Function1<*, *>
        composer.p(false)
        val enter = w0.y.l(enterOffset, enterSpec)
        val exitSpec = tweenSpec(250)
        composer.R(-1032110376)
        val exitInvalid = composer.d(slideOffset)
        var exitRemembered = composer.H()
        if (exitInvalid || exitRemembered === empty) {
            exitRemembered = az.s_2(slideOffset, 12)
            composer.b0(exitRemembered)
        }
        val exitOffset = exitRemembered as Function1<*, *>
        composer.p(false)
        // The visibility call receives the padded modifier, the 500 ms enter and 250 ms exit
        // transitions, and content built from ju.g_2(onClick, 3).
        androidx.compose.animation.a_2.d(
            visible, paddedModifier, enter, w0.y.p(exitOffset, exitSpec), null,
            f2.e_2.c(-287626042, ju.g_2(onClick, 3), composer), composer, (flags and 0xe) or 0x30000, 16
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ol.a_2(visible, modifier, onClick, slideOffset, changed, 1)
    }
}

/**
 * Only two defaults are read: bit 1 for modifier and 0x80 for dismissEnabled. The other
 * parameters' slots are filled from the constants 0x1b6c00 and 0x36000000 instead of composer
 * comparisons.
 */
fun SwipeToRemoveItem(
    modifier: q_2?, item: Any?, onRemoveItemListener: Function1<*, *>, backgroundColor: Long, iconBackgroundColor: Long,
    iconColor: Long, dismissEnabled: Boolean, threshold: Float, animateRemoval: Boolean, content: f2.d_2, composer: o_2,
    changed: Int, defaults: Int
) {
    var usedBackgroundColor = backgroundColor
    var usedIconBackgroundColor = iconBackgroundColor
    var usedIconColor = iconColor
    var usedDismissEnabled = dismissEnabled
    var usedThreshold = threshold
    var usedAnimateRemoval = animateRemoval
    composer.T(-1199435613)
    val modifierDefaulted = defaults and 1
    var dirty: Int
    var usedModifier: q_2?
    if (modifierDefaulted != 0) {
        dirty = changed or 6
        usedModifier = modifier
    } else if ((changed and 6) == 0) {
        usedModifier = modifier
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        usedModifier = modifier
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // When bit 0x40 of changed is set, item is compared with composer.h; otherwise composer.f
        // is used.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(item) else composer.h(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onRemoveItemListener)) 256 else 128)
    }
    var withDefaults = 0x1b6c00 or dirty
    val dismissDefaulted = defaults and 0x80
    if (dismissDefaulted != 0) {
        withDefaults = 0xdb6c00 or dirty
    } else if ((0xc00000 and changed) == 0) {
        withDefaults = withDefaults or (if (composer.g(usedDismissEnabled)) 8388608 else 4194304)
    }
    val flags = withDefaults or 0x36000000
    if ((0x12492493 and flags) == 306783378 && composer.y()) {
        composer.L()
    } else {
        usedModifier = if (modifierDefaulted != 0) j2.n_2.a else usedModifier
        // The background and icon colors used while composing come from jj.a_2.n and jj.a_2.p.
        val defaultBackgroundColor = jj.a_2.n
        val defaultIconColor = jj.a_2.p
        if (dismissDefaulted != 0) {
            usedDismissEnabled = true
        }
        val latestItem = x1.u_2.A(item, composer)
        composer.R(1600520125)
        var removedRemembered = composer.H()
        val empty = x1.l_2.a
        if (removedRemembered === empty) {
            // The flag held in removedState starts false and is created only once. It is handed to
            // the confirm lambda together with the latest item.
            removedRemembered = x1.u_2.z(false, x1.p0_2.f)
            composer.b0(removedRemembered)
        }
        val removedState = removedRemembered as u0_2
        composer.p(false)
        composer.R(1600524237)
        // The confirm lambda is rebuilt when any of these slot checks holds, when item differs
        // under composer.h, or when the latestItem state differs.
        val confirmInvalid = ((0x70000000 and flags) == 536870912) or
            ((flags and 0x70) == 32 || (flags and 0x40) != 0 && composer.h(item)) or
            ((flags and 0x380) == 256) or composer.f(latestItem)
        var confirmRemembered = composer.H()
        if (confirmInvalid || confirmRemembered === empty) {
            confirmRemembered = bu.e_2(item, onRemoveItemListener, removedState, latestItem)
            composer.b0(confirmRemembered)
        }
        val confirmValueChange = confirmRemembered as Function1<*, *>
        composer.p(false)
        composer.R(1600542739)
        val thresholdInvalid = (0xe000000 and flags) == 67108864
        var thresholdRemembered = composer.H()
        if (thresholdInvalid || thresholdRemembered === empty) {
            // The positional threshold lambda always uses 0.05f.
            thresholdRemembered = dj.b_2(0, 0.05f)
            composer.b0(thresholdRemembered)
        }
        val positionalThreshold = thresholdRemembered as Function1<*, *>
        composer.p(false)
        val density = composer.k(i3.h1_2.f) as d4.b_2
        val inputs = arrayOf<Any?>()
        val restore = s1.q0_2.e0
        val save = a1.j_2(density, confirmValueChange, positionalThreshold, 18)
        val saver = g2.n_2(restore, save)
        val initialValue = o4_2.Settled
        val stateInvalid = composer.f(initialValue) or composer.f(density) or composer.f(confirmValueChange) or
            composer.f(positionalThreshold)
        var stateInit = composer.H()
        // A new dismiss state, starting at o4_2.Settled, is created when the initial value, the
        // density, the confirm lambda or the threshold lambda differs.
        if (stateInvalid || stateInit === empty) {
            stateInit = h4.b_2(initialValue, density, confirmValueChange, positionalThreshold, 5)
            composer.b0(stateInit)
        }
        // Saved and restored through a g2.n_2 made from s1.q0_2.e0 and a1.j_2(…, 18) that holds
        // the same density and lambdas.
        val dismissState = ee0.a_2.b0(inputs, saver, null, stateInit as Function0<*>, composer, 0, 4) as n4_2
        val background = f2.e_2.c(52399173, dj.d_2(dismissState, defaultIconColor, defaultIconColor, defaultBackgroundColor), composer)
        val itemContent = f2.e_2.c(-2014881568, dj.e_2(content, item, flags), composer)
        val shifted = flags shr 9
        m4_2.a(
            dismissState, background, usedModifier, false, usedDismissEnabled, false, itemContent, composer,
            (shifted and 0xe000) or (((flags shl 6) and 0x380) or 0x180030 or (shifted and 0x1c00))
        )
        // Before the scope is set, the values passed to it are replaced with the colors, 0.05f
        // threshold and true animate flag that were used above.
        usedIconBackgroundColor = defaultIconColor
        usedIconColor = usedIconBackgroundColor
        usedThreshold = 0.05f
        usedAnimateRemoval = true
        usedBackgroundColor = defaultBackgroundColor
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = dj.c_2(
            usedModifier, item, onRemoveItemListener, usedBackgroundColor, usedIconBackgroundColor, usedIconColor,
            usedDismissEnabled, usedThreshold, usedAnimateRemoval, content, changed, defaults
        )
    }
}

/**
 * Plays R.raw.panda_not_filled. The progress provider gs.a_2(progress, 1) is rebuilt whenever
 * composer.f reports a different progress value.
 */
fun PandaAnimation(changed: Int, modifier: q_2, composer: o_2) {
    composer.T(1431771333)
    // Here changed is the first parameter, and only the modifier slot is compared.
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed
    if ((dirty and 3) == 2 && composer.y()) {
        composer.L()
    } else {
        val compositionResult = s40.b_2.R(t00.o_2(R.raw.panda_not_filled), composer)
        val progress = lx.k_2.C(compositionResult.value as p00.a_2, false, false, 0, composer, 1022)
        val composition = compositionResult.value as p00.a_2
        composer.R(-1013865913)
        val progressChanged = composer.f(progress)
        var remembered = composer.H()
        if (progressChanged || remembered === x1.l_2.a) {
            remembered = gs.a_2(progress, 1)
            composer.b0(remembered)
        }
        val progressProvider = remembered as Function0<*>
        composer.p(false)
        m2_2.m(
            composition, progressProvider, modifier, false, false, false, false, 0, false, null, null, false, false,
            null, 0, false, composer, (dirty shl 6) and 0x380, 0, 131064
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = bj.f_2(modifier, changed, 15)
    }
}

/**
 * Builds a full-width column holding a header row (title plus a see-all button), a description,
 * spacers of 14 and 20, and a pager of products padded 16 on both sides.
 */
fun ProductRecommendations(
    data: cd0.b_2, onProductClick: Function1<*, *>, onSeeAllClick: Function0<*>, onProductAction: Function1<*, *>,
    modifier: q_2, composer: o_2, changed: Int
) {
    composer.T(1495133287)
    // modifier has no slot in dirty; only data, onProductClick, onSeeAllClick and onProductAction
    // are compared.
    val dirty = changed or (if (composer.f(data)) 4 else 2) or (if (composer.h(onProductClick)) 32 else 16) or
        (if (composer.h(onSeeAllClick)) 256 else 128) or (if (composer.h(onProductAction)) 2048 else 1024)
    if ((dirty and 0x2493) == 9362 && composer.y()) {
        composer.L()
    } else {
        val columnModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
        val columnPolicy = d1.v_2.a(d1.i.c, j2.b_2.e0, composer, 0)
        val columnKeyHash = composer.P
        val columnLocalMap = composer.m()
        val materializedColumn = u1_2.L(columnModifier, composer)
        val constructor = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        val setMeasurePolicy = h3.j_2.f
        x1.p_2.j(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = h3.j_2.e
        x1.p_2.j(columnLocalMap, setLocalMap, composer)
        val setCompositeKeyHash = h3.j_2.g
        if (composer.O || composer.H() != columnKeyHash) {
            s4.e_2.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = h3.j_2.d
        x1.p_2.j(materializedColumn, setModifier, composer)
        val defaultModifier = j2.n_2.a
        val headerFill = androidx.compose.foundation.layout.f_2.d(defaultModifier, 1.0f)
        val horizontalPadding = 16f
        val headerModifier = androidx.compose.foundation.layout.a_2.j(headerFill, horizontalPadding, 0.0f, 2)
        val headerPolicy: q1 = o1_2.b(d1.i.f, j2.b_2.Y, composer, 54)
        val headerKeyHash = composer.P
        val headerLocalMap = composer.m()
        val materializedHeader = u1_2.L(headerModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        x1.p_2.j(headerPolicy, setMeasurePolicy, composer)
        x1.p_2.j(headerLocalMap, setLocalMap, composer)
        if (composer.O || composer.H() != headerKeyHash) {
            s4.e_2.m(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
        }
        x1.p_2.j(materializedHeader, setModifier, composer)
        val title = ga0.s_2.Q(R.string.product_recommendations, composer)
        val titleStyle = jj.c_2.d
        r5_2.b(title, null, jj.a_2.h, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
        k0.r_2.u(
            ga0.s_2.Q(R.string.product_see_all_button, composer), false, false, 0L, null, 0.0f,
            androidx.compose.foundation.layout.a_2.a(0.0f, 0.0f, 3), null, 0.0f, 0L, null, onSeeAllClick, composer,
            12582912, dirty and 0x380, 28542
        )
        composer.p(true)
        d1.c_2.a(androidx.compose.foundation.layout.f_2.e(defaultModifier, 14f), composer)
        val description = ga0.s_2.Q(R.string.product_recommendations_description, composer)
        val descriptionStyle = jj.c_2.o
        val descriptionColor = jj.a_2.l
        r5_2.b(
            description,
            androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.f_2.d(defaultModifier, 1.0f), horizontalPadding, 0.0f, 2
            ),
            descriptionColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65528
        )
        d1.c_2.a(androidx.compose.foundation.layout.f_2.e(defaultModifier, 20f), composer)
        composer.R(-342466767)
        val dataChanged = (dirty and 0xe) == 4
        var remembered = composer.H()
        // The page-count lambda ab.m4_2(data, 2) is rebuilt only when the data slot reads 4.
        if (dataChanged || remembered === x1.l_2.a) {
            remembered = ab.m4_2(data, 2)
            composer.b0(remembered)
        }
        val pageCount = remembered as Function0<*>
        composer.p(false)
        val pagerState = h1.b0_2.b(pageCount, composer, 0, 3)
        val pagerModifier = androidx.compose.foundation.layout.f_2.d(defaultModifier, 1.0f)
        i3.m0_2.c(
            8, 0, 197040, 8152, null, null, null, androidx.compose.foundation.layout.a_2.a(horizontalPadding, 0.0f, 2),
            f2.e_2.c(1767006287, bt.c_2(data, onProductClick, onProductAction), composer), null, pagerState, null,
            pagerModifier, null, composer, false
        )
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = bt.a_2(data, onProductClick, onSeeAllClick, onProductAction, modifier, changed, 0)
    }
}

fun LoadingScreen(changed: Int, composer: o_2) {
    composer.T(-776226880)
    // With no parameters to compare, composer.L() is taken whenever changed is 0 and composer.y()
    // holds.
    if (changed == 0 && composer.y()) {
        composer.L()
    } else {
        val scrollState = w3.n_2.l0(composer)
        val heightState = ra.b_2.I(composer)
        val modifier = z2.c_2.K(w3.n_2.r0(androidx.compose.foundation.layout.f_2.c, scrollState))
        val measurePolicy = d1.p_2.e(j2.b_2.e, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = u1_2.L(modifier, composer)
        val constructor = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        x1.p_2.j(measurePolicy, h3.j_2.f, composer)
        x1.p_2.j(localMap, h3.j_2.e, composer)
        val setCompositeKeyHash = h3.j_2.g
        if (composer.O || composer.H() != compositeKeyHash) {
            s4.e_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        x1.p_2.j(materializedModifier, h3.j_2.d, composer)
        val indicatorModifier = androidx.compose.foundation.layout.f_2.j(j2.n_2.a, 48f)
        k90.a_2.l(0.0f, 3072, 6, jj.a_2.b, 0L, indicatorModifier, composer)
        composer.p(true)
        // The effect uses the current height, wrapped in d4.e_2, as its key. The lambda
        // `as`.c_2(scrollState, heightState, null, 3) is rebuilt whenever either state changes.
        val height = (heightState.value as d4.e_2).a
        val effectKey = d4.e_2(height)
        composer.R(-1504182487)
        val effectInvalid = composer.f(heightState) or composer.f(scrollState)
        var remembered = composer.H()
        if (effectInvalid || remembered === x1.l_2.a) {
            remembered = `as`.c_2(scrollState, heightState, null, 3)
            composer.b0(remembered)
        }
        val effect = remembered as Function2<*, *, *>
        composer.p(false)
        x1.u_2.e(effectKey, effect, composer)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = a90.b_2(changed, 17)
    }
}

fun OptionSheet(onAction: Function1<*, *>, composer: o_2, changed: Int) {
    composer.T(32427107)
    if ((((if (composer.h(onAction)) 4 else 2) or changed) and 3) == 2 && composer.y()) {
        composer.L()
    } else {
        ga0.s_2.e(null, null, f2.e_2.c(-1482513767, bo.b_2(onAction, 18), composer), composer, 384, 3)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = bo.a_2(onAction, changed, 10)
    }
}

/**
 * Three slots: isStartHandle (4/2), direction (32/16) and manager (256/128). Masking with 0x93
 * equals 146 only when all three are unchanged and bit 0 of changed is clear.
 */
fun SelectionHandle(isStartHandle: Boolean, direction: b4.f_2, manager: h0_2, composer: o_2, changed: Int) {
    composer.T(-1344558920)
    var dirty = if ((changed and 6) == 0) (if (composer.g(isStartHandle)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(direction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(manager)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.L()
    } else {
        val handleChanged = dirty and 0xe
        // The drag observer and the position provider are rebuilt when the isStartHandle slot
        // reads 4 or the manager differs. Without this, a handle could keep reporting for the
        // other end.
        val observerInvalid = (handleChanged == 4) or composer.f(manager)
        var observerRemembered = composer.H()
        val empty = x1.l_2.a
        if (observerInvalid || observerRemembered === empty) {
            observerRemembered = p1.g0_2(manager, isStartHandle)
            composer.b0(observerRemembered)
        }
        val dragObserver = observerRemembered as e1_2
        val positionInvalid = composer.h(manager) or (handleChanged == 4)
        var positionRemembered = composer.H()
        if (positionInvalid || positionRemembered === empty) {
            positionRemembered = i0_2(manager, isStartHandle)
            composer.b0(positionRemembered)
        }
        val positionProvider = positionRemembered as p1.k_2
        val reversed = q3.m0_2.f(manager.j().b)
        val observerChanged = composer.h(dragObserver)
        var gestureRemembered = composer.H()
        // The gesture lambda mq.k_2(dragObserver, null, 9) depends only on the observer, so it
        // changes only when the observer changes.
        if (observerChanged || gestureRemembered === empty) {
            gestureRemembered = mq.k_2(dragObserver, null, 9)
            composer.b0(gestureRemembered)
        }
        val gesture = gestureRemembered as Function2<*, *, *>
        lx.k_2.w(
            positionProvider, isStartHandle, direction, reversed, 0L, f0_2.a(j2.n_2.a, dragObserver, gesture), composer,
            (dirty shl 3) and 0x3f0
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = p1.f_2(isStartHandle, direction, manager, changed)
    }
}

/**
 * Bit 2 of defaults marks onSelect as not supplied. In that case a cached a90.a_2(6) is used,
 * created once and then reused from its slot.
 */
fun CameraTypeSelector(selectedCameraTypeUi: cl.d_2, onSelect: Function1<*, *>?, composer: o_2, changed: Int, defaults: Int) {
    composer.T(1190486361)
    val selectionDirty = if ((changed and 6) == 0) changed or (if (composer.f(selectedCameraTypeUi)) 4 else 2) else changed
    val selectDefaulted = defaults and 2
    val dirty: Int
    var usedOnSelect: Function1<*, *>?
    if (selectDefaulted != 0) {
        dirty = selectionDirty or 0x30
        usedOnSelect = onSelect
    } else {
        usedOnSelect = onSelect
        dirty = selectionDirty or (if (composer.h(onSelect)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val empty = x1.l_2.a
        if (selectDefaulted != 0) {
            composer.R(722370215)
            var remembered = composer.H()
            if (remembered === empty) {
                remembered = a90.a_2(6)
                composer.b0(remembered)
            }
            usedOnSelect = remembered as Function1<*, *>
            composer.p(false)
        }
        composer.R(722371508)
        val selectionChanged = (dirty and 0xe) == 4
        var indexRemembered = composer.H()
        // The selected index state starts at the ordinal of selectedCameraTypeUi. It is recreated
        // when that slot reads 4, so a new argument replaces any selection held in the state.
        if (selectionChanged || indexRemembered === empty) {
            indexRemembered = x1.u_2.z(selectedCameraTypeUi.ordinal, x1.p0_2.f)
            composer.b0(indexRemembered)
        }
        val selectedIndex = indexRemembered as u0_2
        var segmentsRemembered = l1.o0_2.i(722374796, composer, false)
        if (segmentsRemembered === empty) {
            // title and icon of each segment
            segmentsRemembered = listOf(
                Pair(R.string.segment_photo, R.drawable.ic_camera_24),
                Pair(R.string.segment_barcode, R.drawable.ic_barcode)
            )
            composer.b0(segmentsRemembered)
        }
        val segments = segmentsRemembered as List<*>
        composer.p(false)
        val index = (selectedIndex.value as Number).toInt()
        composer.R(722384856)
        val indexChanged = composer.d(index)
        var bordersRemembered = composer.H()
        // Index 0 gives the first segment a border of 2 and the second a border of 0; any other
        // index swaps them. The pair is rebuilt when composer.d reports a new index.
        if (indexChanged || bordersRemembered === empty) {
            bordersRemembered = if ((selectedIndex.value as Number).toInt() == 0) {
                Pair(d4.e_2(2f), d4.e_2(0f))
            } else {
                Pair(d4.e_2(0f), d4.e_2(2f))
            }
            composer.b0(bordersRemembered)
        }
        val borders = bordersRemembered as Pair<*, *>
        composer.p(false)
        val startBorder = (borders.first as d4.e_2).a
        val endBorder = (borders.second as d4.e_2).a
        // Full width, 58 high, padded 16 on both sides, and clipped with k1.e_2.a(31). The
        // selector behind it uses jj.a_2.h at 0.82 alpha.
        val modifier = m3.d_2.C(
            androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.d(j2.n_2.a, 1.0f), 58f),
                16f, 0.0f, 2
            ),
            k1.e_2.a(31)
        )
        z4_2.a(
            (selectedIndex.value as Number).toInt(), modifier, q2.v_2.b(0.82f, jj.a_2.h), 0L,
            f2.e_2.c(19111665, al.g0_2(startBorder, endBorder, selectedIndex), composer), c0_2.a,
            f2.e_2.c(-112045839, al.j0_2(segments, selectedIndex, usedOnSelect, 0), composer), composer, 1794048
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = al.f0_2(selectedCameraTypeUi, usedOnSelect, changed, defaults, 0)
    }
}

/**
 * Paints color and, when highlight is given, an overlay whose alpha rises over the first 60% of
 * progress and falls over the rest. Example: progress 0.3 gives n1_2.T(0, 1, 0.5), and 0.8 gives
 * n1_2.T(1, 0, 0.5). 0.39999998f is the float value of 1 − 0.6.
 */
fun drawPlaceholder(
    scope: h3.g0_2, shape: v0_2, color: Long, highlight: ti.e_2?, progress: Float, lastOutline: q2.m0_2?,
    lastLayoutDirection: d4.k_2?, lastSize: p2.f_2?
): q2.m0_2? {
    val rectangleShape = q2.q0_2.a
    var cachedOutline: q2.m0_2? = null
    if (shape === rectangleShape) {
        s2.d_2.b0(scope, color, 0L, 0L, 0.0f, null, 0, 126)
        if (highlight != null) {
            s2.d_2.g0(
                scope, highlight.a(progress, scope.a_3.f()), 0L, 0L,
                if (progress <= 0.6f) n1_2.T(0.0f, 1.0f, progress / 0.6f) else n1_2.T(1.0f, 0.0f, (progress - 0.6f) / 0.39999998f),
                null, 118
            )
        }
        // The rectangle path returns null, so the caller keeps no outline for that shape.
        return null
    }
    val size = scope.a_3.f()
    // the previous outline is reused while size and layout direction are unchanged
    if (lastSize != null && size == lastSize.a && scope.layoutDirection == lastLayoutDirection) {
        cachedOutline = lastOutline
    }
    val outline = cachedOutline ?: shape.l(scope.a_3.f(), scope.layoutDirection, scope)
    ob0.s_2.x(scope, outline, color)
    if (highlight != null) {
        ob0.s_2.w(
            scope, outline, highlight.a(progress, scope.a_3.f()),
            if (progress <= 0.6f) n1_2.T(0.0f, 1.0f, progress / 0.6f) else n1_2.T(1.0f, 0.0f, (progress - 0.6f) / 0.39999998f)
        )
    }
    // The outline is returned so the caller can pass it back with the size and layout direction,
    // which lets the next call reuse it.
    return outline
}

/**
 * Returns a pair whose a is the lower approximation and whose b is the upper one. When
 * lx.k_2.R(type) holds, the two bounds S and o0 are approximated separately and then recombined.
 */
fun approximateCapturedTypes(type: x_2): sc0.a_2 {
    if (lx.k_2.R(type)) {
        val lowerApproximation = approximateCapturedTypes(lx.k_2.S(type))
        val upperApproximation = approximateCapturedTypes(lx.k_2.o0(type))
        val lower = k90.a_2.L(
            mc0.d_2.g(lx.k_2.S(lowerApproximation.a as x_2), lx.k_2.o0(upperApproximation.a as x_2)), type
        )
        val upper = k90.a_2.L(
            mc0.d_2.g(lx.k_2.S(lowerApproximation.b as x_2), lx.k_2.o0(upperApproximation.b as x_2)), type
        )
        return sc0.a_2(lower, upper)
    }
    val constructor = type.F0()
    // For a captured projection, the projected type takes the nullability of type.G0(). Ordinal 1
    // pairs it with builtIns.n() as the upper side, and ordinal 2 pairs builtIns.m() below it. Any
    // other ordinal throws AssertionError.
    if (type.F0() is zb0.b_2) {
        val projection = (constructor as zb0.b_2).a()
        val projectionType = z0_2.i(projection.b(), type.G0())
        val ordinal = projection.a().ordinal
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw AssertionError("Only nontrivial projections should have been captured, not: $projection")
            }
            val nothingType = z0_2.i(type.builtIns.m(), type.G0())
            return sc0.a_2(nothingType, projectionType)
        }
        return sc0.a_2(projectionType, type.builtIns.n())
    }
    // Arguments are processed only when each has a matching parameter. A type without arguments,
    // or with a count mismatch, falls through to the pair (type, type).
    if (type.Y().isNotEmpty() && type.Y().size == constructor.m().size) {
        val lowerArguments = ArrayList<sc0.d_2>()
        val upperArguments = ArrayList<sc0.d_2>()
        for ((projection, parameter) in type.Y().zip(constructor.m())) {
            val parameterVariance = parameter.i()
            // A star-like argument, where c() holds, counts as OUT_VARIANCE. Otherwise mc0.w0_2.b
            // combines the parameter's variance with the projection's.
            val ordinal = (if (projection.c()) c1_2.OUT_VARIANCE else mc0.w0_2.b(parameterVariance, projection.a())).ordinal
            val argument: sc0.d_2
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw p_2(0)
                    }
                    argument = sc0.d_2(parameter, cc0.e_2.e(parameter).m(), projection.b())
                } else {
                    argument = sc0.d_2(parameter, projection.b(), cc0.e_2.e(parameter).n())
                }
            } else {
                argument = sc0.d_2(parameter, projection.b(), projection.b())
            }
            // Arguments where c() holds go into both lists unchanged, and no recursion is made for
            // them.
            if (projection.c()) {
                lowerArguments.add(argument)
                upperArguments.add(argument)
                continue
            }
            val lowerApproximation = approximateCapturedTypes(argument.b)
            val lowerOfLower = lowerApproximation.a as x_2
            val upperOfLower = lowerApproximation.b as x_2
            val upperApproximation = approximateCapturedTypes(argument.c)
            val lowerOfUpper = upperApproximation.a as x_2
            val upperOfUpper = upperApproximation.b as x_2
            val argumentParameter = argument.a
            // Example: the lower list pairs the upper approximation of the lower bound with the
            // lower approximation of the upper bound. The upper list takes the outer ends:
            // lowerOfLower and upperOfUpper.
            lowerArguments.add(sc0.d_2(argumentParameter, upperOfLower, lowerOfUpper))
            upperArguments.add(sc0.d_2(argumentParameter, lowerOfLower, upperOfUpper))
        }
        // a lower bound argument whose bounds contradict each other turns the whole lower type into Nothing
        val hasInconsistentArgument = lowerArguments.any { !nc0.d_2.a.b(it.b, it.c) }
        val lowerType: x_2 = if (hasInconsistentArgument) {
            type.builtIns.m()
        } else {
            replaceTypeArguments(type, lowerArguments)
        }
        val upperType = replaceTypeArguments(type, upperArguments)
        return sc0.a_2(lowerType, upperType)
    }
    return sc0.a_2(type, type)
}

fun x_2.asTypeProjection(): g0_2 {
    return g0_2(this)
}

/**
 * Negative index is tested first. Example: index 5 with size 3 and "end index" picks the "must not
 * be greater than size" text, while index −1 picks the "must not be negative" text before size is
 * looked at.
 */
fun positionIndexMessage(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return mc0.c_2.O("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
    }
    return mc0.c_2.O("%s (%s) must not be greater than size (%s)", description, index, size)
}

/**
 * Without a parent, the rectangle spans from 0,0 to the size in l(). The width comes from the high
 * 32 bits and the height from the low 32 bits. Example: (100L shl 32) or 40 gives 100 × 40.
 */
fun boundsInParent(coordinates: r_2): p2.d_2 {
    val parent = coordinates.C()
    if (parent != null) {
        return parent.k(coordinates, true)
    }
    return p2.d_2(
        0.0f, 0.0f, (coordinates.l() shr 32).toInt().toFloat(), (coordinates.l() and 0xffffffffL).toInt().toFloat()
    )
}

/**
 * Clamps each edge of the bounds into 0..root width or 0..root height. Example: (−10, 5, 50, 300)
 * in a 200 × 250 root becomes (0, 5, 50, 250).
 */
fun visibleBoundsInRoot(coordinates: r_2): p2.d_2 {
    val root = findRootCoordinates(coordinates)
    val rootWidth = (root.l() shr 32).toInt().toFloat()
    val rootHeight = (root.l() and 0xffffffffL).toInt().toFloat()
    val bounds = findRootCoordinates(coordinates).k(coordinates, true)
    // clamp the bounds to the root
    var left = bounds.a
    if (left < 0.0f) {
        left = 0.0f
    }
    if (left > rootWidth) {
        left = rootWidth
    }
    var top = bounds.b
    if (top < 0.0f) {
        top = 0.0f
    }
    if (top > rootHeight) {
        top = rootHeight
    }
    var right = bounds.c
    if (right < 0.0f) {
        right = 0.0f
    }
    if (right > rootWidth) {
        right = rootWidth
    }
    var bottom = bounds.d
    if (bottom < 0.0f) {
        bottom = 0.0f
    }
    if (bottom > rootHeight) {
        bottom = rootHeight
    }
    // A rectangle that collapses to zero width or height after clamping returns p2.d_2.e instead
    // of mapping corners.
    if (left == right || top == bottom) {
        return p2.d_2.e
    }
    // All four corners are mapped through root.e and the minimum and maximum are taken. This way,
    // a transform that swaps or mirrors axes still yields an ordered rectangle.
    val topLeft = root.e(ee0.a_2.k(left, top))
    val topRight = root.e(ee0.a_2.k(right, top))
    val bottomRight = root.e(ee0.a_2.k(right, bottom))
    val bottomLeft = root.e(ee0.a_2.k(left, bottom))
    val topLeftX = p2.c_2.f(topLeft)
    val topRightX = p2.c_2.f(topRight)
    val bottomLeftX = p2.c_2.f(bottomLeft)
    val bottomRightX = p2.c_2.f(bottomRight)
    val minX = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)))
    val maxX = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)))
    val topLeftY = p2.c_2.g(topLeft)
    val topRightY = p2.c_2.g(topRight)
    val bottomLeftY = p2.c_2.g(bottomLeft)
    val bottomRightY = p2.c_2.g(bottomRight)
    val minY = Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, bottomRightY)))
    val maxY = Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, bottomRightY)))
    return p2.d_2(minX, minY, maxX, maxY)
}

/**
 * Checks only a non-null, non-negative length, and never for method x80.x_2.g. Example: 100
 * expected and 80 received throws "expected 100 bytes, but received 80 bytes".
 */
fun checkContentLength(contentLength: Long?, bytesReceived: Long, method: x80.x_2) {
    if (contentLength != null && contentLength >= 0L) {
        if (method != x80.x_2.g) {
            if (contentLength != bytesReceived) {
                val message = "Content-Length mismatch: expected $contentLength bytes, but received $bytesReceived bytes"
                throw IllegalStateException(message.toString())
            }
            return
        }
    }
}

/**
 * Valid when 0 ≤ index < size. Example: index 3 with size 3 throws the "must be less than size"
 * text. A non-negative index with a negative size throws IllegalArgumentException instead.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            val sizeMessage = StringBuilder(26).append("negative size: ").append(size).toString()
            throw IllegalArgumentException(sizeMessage)
        }
        message = mc0.c_2.O("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = mc0.c_2.O("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Unlike checkElementIndex, index == size is allowed here, so 3 passes for size 3.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(positionIndexMessage(index, size, "index"))
    }
}

/**
 * The message reports the first bad bound: start outside 0..size, then end outside 0..size, and
 * otherwise the order. Example: (2, 1, 5) reports end less than start, and (6, 7, 5) reports the
 * start index.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    mc0.c_2.O("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))
                } else {
                    positionIndexMessage(end, size, "end index")
                }
            } else {
                positionIndexMessage(start, size, "start index")
            }
        )
    }
}
