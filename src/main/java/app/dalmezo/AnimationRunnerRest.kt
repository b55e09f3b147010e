/*
 * Pairs two abstract members for subclasses with a companion of unrelated static helpers. The
 * animation helpers form one chain: animateTo, animateWithDecay and animateFloatValue build an
 * animation for runAnimationLoop, which advances it through applyAnimationStep and
 * copyAnimationState at the speed motionDurationScale reads from the context. The community save
 * methods write rows through dao and then delete the stored anchors of the same page that the new
 * batch lacks. validateUtf8 relies on incompleteStateAt and packIncompleteState, both timeouts
 * start through runWithTimeoutScope, and GameBoard composes QuestionsLoadingOverlay and
 * GameBoardFrame.
 */
package app.dalmezo

// AnimationRunner's other roles (R8 merged them into it: animation, paging, UTF-8, Firebase messaging and compiled
// composables over ~480 library and app names), moved here verbatim so that AnimationRunner builds with the
// role the pipeline collectors call (requireText); out of the build.

import android.content.Context
import android.content.SharedPreferences
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.util.Log
import androidx.compose.ui.platform.LocalContext
import app.sync.z1_2
import fd0.j2_2
import fd0.k2_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.productui.u1_2
import app.dispatch4.i4_2
import app.dispatch4.m2_2
import app.dispatch4.r5_2
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import x1.f2_2
import java.util.Arrays
import java.util.concurrent.CancellationException
import c0.c
import x0.a
import x0.b
import x0.c
import x0.d
import x0.e
import x0.f
import s2.x
import d4.d0
import me0.V

/**
 * accepts and convert are left to subclasses. None of the companion's helpers call them, so they
 * matter only to code holding an AnimationRunner instance.
 */
abstract class AnimationRunner {

    abstract fun accepts(value: g3.h_2): Boolean

    abstract fun convert(value: g3.h_2): Any?

    companion object {

        // Starts from the state's current value (state.b) and velocity (state.c) and runs a new
        // animation toward target. With sequential set, the loop is started at state.d, the frame
        // time that copyAnimationState last stored, so the new animation's clock continues from
        // there. Otherwise Long.MIN_VALUE selects runAnimationLoop's branch that builds the first
        // step from a frame callback instead of a fixed start time.
        @JvmStatic
        suspend fun animateTo(
            state: x0.k_2,
            target: Float?,
            spec: x0.j_2?,
            sequential: Boolean,
            block: Function1<Any?, Any?>,
        ) {
            val initialValue = state.b.getValue()
            val converter = state.a
            val velocity = state.c
            runAnimationLoop(
                state,
                x0.x0_2(spec, converter, initialValue, target, velocity),
                if (sequential) state.d else Long.MIN_VALUE,
                block,
            )
        }

        /** Default-argument variant: bit 2 of [mask] selects the default spring, bit 8 the default frame callback. */
        @JvmStatic
        suspend fun animateToDefault(
            state: x0.k_2,
            target: Float?,
            spec: x0.p0_2?,
            sequential: Boolean,
            block: Function1<Any?, Any?>?,
            mask: Int,
        ) {
            // Example: mask 10 replaces both spec and block, mask 0 passes both through. block may
            // be null only when bit 8 is set; otherwise the cast of null to a non-null function
            // type throws.
            @Suppress("UNCHECKED_CAST")
            animateTo(
                state,
                target,
                if ((mask and 2) != 0) e0.g_2.V(0.0f, null, 7) else spec,
                sequential,
                (if ((mask and 8) != 0) x0.w0_2.b else block) as Function1<Any?, Any?>,
            )
        }

        // Only the producer's own coroutine may call this: the element under fd0.d0_2.b in the
        // caller's context must be the very scope object, or IllegalStateException is thrown
        // before anything else happens.
        @JvmStatic
        suspend fun awaitClose(scope: hd0.y, block: Function0<Any?>) {
            if (coroutineContext.get(fd0.d0_2.b) !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            // Once past the check, block runs exactly once in finally, whether the suspension
            // resumes normally or ends by cancellation or an error. hd0.w_2(cont, 0) is handed to
            // the scope's f0 before the call suspends.
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                    val cont = fd0.n_2(1, uCont.intercepted())
                    cont.q()
                    (scope as hd0.x_2).f0(hd0.w_2(cont, 0))
                    cont.o()
                }
            } finally {
                block.invoke()
            }
        }

        // The array must be sorted in ascending order. A hit returns its index and a miss returns
        // −(insertion point + 1). Example: [1, 3, 5] searched for 4: mid 1 (value 3) moves low to
        // 2, mid 2 (value 5) moves high to 1, the loop ends with low 2, and the result is −3. With
        // duplicates, any matching index may come back. ushr keeps the midpoint right even if low
        // + high overflows.
        @JvmStatic
        fun binarySearchIndex(array: IntArray, value: Int): Int {
            var high = array.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (value > midValue) {
                    low = mid + 1
                    continue
                }
                if (value >= midValue) {
                    return mid
                }
                high = mid - 1
            }
            // low is the insertion point. The increment makes a miss at position 0 return −1
            // rather than 0, which would read as a hit.
            low++
            return -low
        }

        // Stores one fetched page of discussion messages for questionId and reconciles that page's
        // anchors. type's ordinal picks the list: ordinals 0, 1 and 2 pass 1, 2 and 3 to dz.l0_2
        // when clear is set, and expect remoteKeys to be kz.c_2, kz.b_2 and kz.a_2 in turn. Keys
        // of any other class fail the cast with ClassCastException, and a further ordinal throws
        // s90.p_2.
        @JvmStatic
        suspend fun saveDiscussionMessages(
            dao: dz.n0_2,
            questionId: Int,
            clear: Boolean,
            page: Int,
            remoteKeys: jz.a_2,
            messages: ArrayList<*>,
            type: iz.a_2,
        ) {
            val tree = me0.a_2.a
            tree.V("qa_COMMUNITY")
            b0.l_2.o()
            tree.V("qa_COMMUNITY")
            b0.l_2.o()
            when (type.ordinal) {
                0 -> {
                    if (clear) {
                        uv.e_2.K(dao.a, dz.l0_2(dao, questionId, 1))
                    }
                    val popularKeys = remoteKeys as kz.c_2
                    uv.e_2.K(dao.a, z1_2(20, dao, popularKeys))
                }
                1 -> {
                    if (clear) {
                        uv.e_2.K(dao.a, dz.l0_2(dao, questionId, 2))
                    }
                    val newestKeys = remoteKeys as kz.b_2
                    uv.e_2.K(dao.a, z1_2(21, dao, newestKeys))
                }
                2 -> {
                    if (clear) {
                        uv.e_2.K(dao.a, dz.l0_2(dao, questionId, 3))
                    }
                    val byMeKeys = remoteKeys as kz.a_2
                    uv.e_2.K(dao.a, z1_2(22, dao, byMeKeys))
                }
                else -> throw s90.p_2(0)
            }
            me0.a_2.a.V("qa_COMMUNITY")
            messages.size
            b0.l_2.o()
            // With no messages, the clearing and the remote keys are already written, but no
            // anchors are written or pruned, so the page's earlier anchors stay.
            if (messages.isEmpty()) {
                return
            }
            // The insert yields one id per message, and the loop below pairs ids[i] with
            // messages[i]. It therefore needs the ids in the messages' order and no more ids than
            // messages, or messages[index] runs past the end.
            val ids = uv.e_2.K(dao.a, dz.j0_2(dao, messages, 0)) as LongArray
            val logTree = me0.a_2.a
            logTree.V("qa_COMMUNITY")
            @Suppress("UNCHECKED_CAST")
            messages.joinToString(transform = cx.a_2(14) as (Any?) -> CharSequence)
            b0.l_2.o()
            logTree.V("qa_COMMUNITY")
            ids.joinToString(", ")
            b0.l_2.o()
            // Each anchor carries questionId, the inserted id, the message's b, type, page and the
            // message's position in this batch, so the second message of page 3 gets page 3 and
            // position 1.
            val anchors = ArrayList<iz.b_2>(ids.size)
            var index = 0
            for (id in ids) {
                val messageKey = (messages[index] as hz.c_2).b
                anchors.add(iz.b_2(questionId, id, messageKey, type, page, index))
                index++
            }
            me0.a_2.a.V("qa_COMMUNITY")
            anchors.joinToString("\n")
            b0.l_2.o()
            uv.e_2.K(dao.a, dz.j0_2(dao, anchors, 1))
            val typeName = type.name
            // Reads back every anchor stored for this question, page and type. Any stored anchor
            // that isn't equal to one just written is stale. Example: the page held anchors for
            // messages A, B and C and the fetch returned only A and B, so C's anchor is deleted
            // through its c field.
            val query = a8.t_2.n(
                3,
                "\n            SELECT * FROM community_discussion_message_anchor\n            WHERE question_id = ?\n            AND page = ?\n            AND type = ?\n        ",
            )
            query.x(1, questionId.toLong())
            query.x(2, page.toLong())
            // The third parameter is bound as type.name, the enum constant's name, not its
            // ordinal.
            val signal = a0.a0_2.c(query, 3, typeName)
            @Suppress("UNCHECKED_CAST")
            val stored = uv.e_2.L(dao.a, false, signal, dz.f0_2(dao, query, 20)) as List<iz.b_2>
            val stale = stored - anchors.toSet()
            me0.a_2.a.V("qa_COMMUNITY")
            stale.joinToString("\n")
            b0.l_2.o()
            // When every stored anchor matches one just written, no delete is issued.
            if (stale.isEmpty()) {
                return
            }
            val staleIds = stale.map { it.c }
            uv.e_2.K(dao.a, dz.g0_2(dao, staleIds, 4))
        }

        // Follows the same steps as saveDiscussionMessages for replies under one discussion
        // message. Clearing passes selector 4, the keys go through z1_2(23), and the anchors are
        // iz.e_2 built from the inserted id, discussionMessageId, the message's b, page and batch
        // position. Stale anchors of the page are deleted by their b field. There is no type, so
        // remoteKeys is not cast.
        @JvmStatic
        suspend fun saveThreadMessages(
            dao: dz.n0_2,
            discussionMessageId: Int,
            clear: Boolean,
            page: Int,
            remoteKeys: kz.d_2,
            messages: ArrayList<*>,
        ) {
            val tree = me0.a_2.a
            tree.V("qa_COMMUNITY")
            b0.l_2.o()
            tree.V("qa_COMMUNITY")
            b0.l_2.o()
            if (clear) {
                uv.e_2.K(dao.a, dz.l0_2(dao, discussionMessageId, 4))
            }
            uv.e_2.K(dao.a, z1_2(23, dao, remoteKeys))
            me0.a_2.a.V("qa_COMMUNITY")
            messages.size
            b0.l_2.o()
            // As in saveDiscussionMessages, an empty batch leaves the page's anchors as they were.
            if (messages.isEmpty()) {
                return
            }
            val ids = uv.e_2.K(dao.a, dz.j0_2(dao, messages, 0)) as LongArray
            val logTree = me0.a_2.a
            logTree.V("qa_COMMUNITY")
            @Suppress("UNCHECKED_CAST")
            messages.joinToString(transform = cx.a_2(15) as (Any?) -> CharSequence)
            b0.l_2.o()
            logTree.V("qa_COMMUNITY")
            ids.joinToString(", ")
            b0.l_2.o()
            val anchors = ArrayList<iz.e_2>(ids.size)
            var index = 0
            for (id in ids) {
                // Pairs ids[index] with messages[index], so the same rule holds: the insert must
                // return the ids in the messages' order.
                anchors.add(iz.e_2(id, discussionMessageId, (messages[index] as hz.c_2).b, page, index))
                index++
            }
            me0.a_2.a.V("qa_COMMUNITY")
            anchors.joinToString("\n")
            b0.l_2.o()
            uv.e_2.K(dao.a, dz.j0_2(dao, anchors, 2))
            // Matches on server_discussion_message_id and page only; unlike the discussion query,
            // there is no type column to bind.
            val query = a8.t_2.n(
                2,
                "\n            SELECT * FROM community_thread_message_anchor\n            WHERE server_discussion_message_id = ?\n            AND page = ?\n        ",
            )
            query.x(1, discussionMessageId.toLong())
            val signal = a0.t_2.d(query, 2, page.toLong())
            @Suppress("UNCHECKED_CAST")
            val stored = uv.e_2.L(dao.a, false, signal, dz.f0_2(dao, query, 21)) as List<iz.e_2>
            val stale = stored - anchors.toSet()
            me0.a_2.a.V("qa_COMMUNITY")
            stale.joinToString("\n")
            b0.l_2.o()
            if (stale.isEmpty()) {
                return
            }
            val staleIds = stale.map { it.b }
            uv.e_2.K(dao.a, dz.g0_2(dao, staleIds, 5))
        }

        // The tag becomes "TRuntime." plus tag, and the message is formatted only when that tag is
        // loggable at DEBUG, so String.format's cost and any format exception arise only then.
        // info fills the format's single argument.
        @JvmStatic
        fun logDebug(info: Any?, tag: String, format: String) {
            val logTag = "TRuntime.$tag"
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, String.format(format, info))
            }
        }

        // Advances scope to frameTimeNanos. Play time is the time since scope.c divided by
        // durationScale: with scope.c 0, a frame at 32 000 000 ns and scale 2, the animation is
        // sampled at 16 000 000 ns. Value and velocity at that play time go into scope. When
        // animation.e returns true, h takes the frame time and i turns false, which ends
        // runAnimationLoop's while loop. The scope is copied into state before block sees it.
        @JvmStatic
        fun applyAnimationStep(
            scope: x0.i,
            frameTimeNanos: Long,
            durationScale: Float,
            animation: x0.g_2,
            state: x0.k_2,
            block: Function1<Any?, Any?>,
        ) {
            // Dividing by a zero scale would give an infinite play time that toLong turns into
            // Long.MAX_VALUE; a zero scale samples animation.b() instead.
            val playTimeNanos = if (durationScale == 0.0f) {
                animation.b()
            } else {
                ((frameTimeNanos - scope.c) / durationScale).toLong()
            }
            // g is set before anything else, so copyAnimationState hands exactly this frame time
            // to state.d, which later animateTo calls and the cancel path in runAnimationLoop
            // compare against.
            scope.g = frameTimeNanos
            scope.e.setValue(animation.f(playTimeNanos))
            scope.f = animation.d(playTimeNanos)
            if (animation.e(playTimeNanos)) {
                scope.h = scope.g
                scope.i.setValue(false)
            }
            copyAnimationState(scope, state)
            block.invoke(scope)
        }

        // Draws twice through s2.d_2.x at the same center and radius: first with jj.a_2.A and no
        // style, then with jj.a_2.h and an s2.g_2 whose first value is strokeWidth, which is
        // scope.d0(2f).
        @JvmStatic
        fun drawBorderPlaceholder(scope: s2.d_2, center: Long, radius: Float) {
            val strokeWidth = scope.d0(2f)
            s2.d_2.x(scope, jj.a_2.A, radius, center, null, 120)
            s2.d_2.x(scope, jj.a_2.h, radius, center, s2.g_2(strokeWidth, 0.0f, 0, 0, null, 30), 104)
        }

        // Works like logDebug at ERROR level, but the message goes out unformatted with error
        // attached as the throwable.
        @JvmStatic
        fun logError(error: Exception, tag: String, message: String) {
            val logTag = "TRuntime.$tag"
            if (Log.isLoggable(logTag, Log.ERROR)) {
                Log.e(logTag, message, error)
            }
        }

        /** Cube root from a bit-level estimate refined by two Newton steps. */
        @JvmStatic
        fun fastCbrt(x: Float): Float {
            val estimate = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each of the two refining lines is one Newton step for r³ = x, r − (r − x / r²) / 3,
            // with 0.33333334f standing for one third. For x = 27 the steps close in on 3. Only
            // two steps are taken, so the result stays approximate.
            val refined = estimate - (estimate - x / (estimate * estimate)) * 0.33333334f
            return refined - (refined - x / (refined * refined)) * 0.33333334f
        }

        // Peels off any number of xd0.j1_2 wrappers through their a field until it reaches a
        // vd0.b_2, and returns that one's b. Any other descriptor, at the top or under the
        // wrappers, gives null. The recursion goes as deep as the wrappers are nested.
        @JvmStatic
        fun findSourceCache(descriptor: vd0.g_2): na0.c_2? {
            if (descriptor is vd0.b_2) {
                return descriptor.b
            }
            if (descriptor is xd0.j1_2) {
                return findSourceCache(descriptor.a)
            }
            return null
        }

        /** Center offset of a packed size; the constant is the packed unspecified size. */
        @JvmStatic
        fun sizeCenter(packedSize: Long): Long {
            // The rejection happens before any halving. Otherwise the high word's float and the
            // low word's float are each halved: a size packed from 100 and 40 gives 50 and 20,
            // passed to ee0.a_2.k in that order.
            if (packedSize == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            return ee0.a_2.k(
                Float.fromBits((packedSize shr 32).toInt()) / 2.0f,
                Float.fromBits((packedSize and 0xffffffffL).toInt()) / 2.0f,
            )
        }

        // Reads the element stored under j2.b_2.h0 in the context and asks it for q(). With no
        // such element the scale is 1.
        @JvmStatic
        fun motionDurationScale(context: CoroutineContext): Float {
            val scaleElement = context.get(j2.b_2.h0) as j2.s_2?
            val scale = scaleElement?.q() ?: 1.0f
            // Written as !(scale >= 0) so that NaN fails as well as any negative value, and both
            // throw. Zero passes, and applyAnimationStep treats it specially.
            if (!(scale >= 0.0f)) {
                throw IllegalStateException("negative scale factor")
            }
            return scale
        }

        // Uses applicationContext and falls back to context itself when that is null. Either way,
        // the same named preferences file is opened with MODE_PRIVATE.
        @JvmStatic
        fun getFirebaseMessagingPrefs(context: Context): SharedPreferences {
            val applicationContext = context.applicationContext ?: context
            return applicationContext.getSharedPreferences(
                "com.google.firebase.messaging",
                Context.MODE_PRIVATE,
            )
        }

        // Both signed bytes must qualify, byte1 ≤ −12 and byte2 ≤ −65, or the result is −1. They
        // are packed as byte1 xor (byte2 shl 8). Example: −12 and −65 give 16628, because the
        // sign-extended upper bits of the two values cancel in the xor.
        @JvmStatic
        fun packIncompleteState(byte1: Int, byte2: Int): Int {
            if (byte1 <= -12 && byte2 <= -65) {
                return byte1 xor (byte2 shl 8)
            }
            return -1
        }

        // index points just past the lead byte at bytes[index − 1], and limit − index is how many
        // following bytes remain. With none, a lead ≤ −12 comes back as it is, and anything else
        // gives −1. With one, the pair goes to packIncompleteState. With two, all three must
        // qualify and are packed as byte1 xor byte2 << 8 xor byte3 << 16. Any larger remainder
        // throws AssertionError, so validateUtf8 calls this only with at most two bytes left.
        @JvmStatic
        fun incompleteStateAt(bytes: ByteArray, index: Int, limit: Int): Int {
            val byte1 = bytes[index - 1].toInt()
            when (limit - index) {
                0 -> {
                    if (byte1 > -12) {
                        return -1
                    }
                    return byte1
                }
                1 -> return packIncompleteState(byte1, bytes[index].toInt())
                2 -> {
                    val byte2 = bytes[index].toInt()
                    val byte3 = bytes[index + 1].toInt()
                    if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
                        return (byte3 shl 16) xor ((byte2 shl 8) xor byte1)
                    }
                    return -1
                }
                else -> throw AssertionError()
            }
        }

        // fraction 0.25 from 0 to 8 gives 2. A fraction of 0 gives start and 1 gives stop.
        // Fractions outside 0..1 extrapolate; nothing is clamped.
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        // Example: from 10 to 20 at 0.26 gives 10 + round(2.6) = 13. Math.round on a Double
        // returns a Long, hence toInt.
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        // Writes message through dao.l and returns that call's result as a Long. The new or
        // updated anchor is placed relative to the g of the anchor from dao.j(), taken as −1 when
        // there is none. Example with that reference at −5: an existing anchor at 3 moves to −6,
        // one at −9 keeps −9, and a new anchor gets −6 with page −1. With no reference, a new
        // anchor gets −2.
        @JvmStatic
        suspend fun upsertDiscussionMessageAnchor(dao: dz.n0_2, message: hz.c_2, type: iz.a_2): Long {
            val messageId = (dao.l(message) as Number).toLong()
            val last = dao.j() as iz.b_2?
            val lastOrder = last?.g ?: -1
            val query = a8.t_2.n(
                1,
                "\n            SELECT * FROM community_discussion_message_anchor\n            WHERE internal_message_id = ?\n        ",
            )
            val signal = a0.t_2.d(query, 1, message.a)
            val existing = uv.e_2.L(dao.a, false, signal, dz.f0_2(dao, query, 24)) as iz.b_2?
            val anchor: iz.b_2 = if (existing != null) {
                // An existing anchor is only ever moved to a lower order; it is never raised.
                val order = existing.g
                iz.b_2.Z(existing, null, if (order > lastOrder) lastOrder - 1 else order, 31)
            } else {
                iz.b_2(message.c, messageId, null, type, -1, lastOrder - 1)
            }
            uv.e_2.K(dao.a, dz.j0_2(dao, listOf(anchor), 1))
            return messageId
        }

        // Follows the same rule as upsertDiscussionMessageAnchor for thread anchors: the reference
        // comes from dao.k() and its f, and existing anchors are found by
        // internal_thread_message_id.
        @JvmStatic
        suspend fun upsertThreadMessageAnchor(dao: dz.n0_2, message: hz.c_2): Long {
            val messageId = (dao.l(message) as Number).toLong()
            val last = dao.k() as iz.e_2?
            val lastOrder = last?.f ?: -1
            val query = a8.t_2.n(
                1,
                "\n            SELECT * FROM community_thread_message_anchor\n            WHERE internal_thread_message_id = ?\n        ",
            )
            val signal = a0.t_2.d(query, 1, message.a)
            val existing = uv.e_2.L(dao.a, false, signal, dz.f0_2(dao, query, 0)) as iz.e_2?
            val anchor: iz.e_2 = if (existing != null) {
                val order = existing.f
                iz.e_2.Z(existing, null, if (order > lastOrder) lastOrder - 1 else order, 15)
            } else {
                iz.e_2(messageId, message.c, null, -1, lastOrder - 1)
            }
            uv.e_2.K(dao.a, dz.j0_2(dao, listOf(anchor), 2))
            return messageId
        }

        /** Returns 0 for well-formed UTF-8, -1 for malformed input, or the state of a trailing incomplete sequence. */
        @JvmStatic
        fun validateUtf8(bytes: ByteArray, index: Int, limit: Int): Int {
            // A leading run of non-negative bytes (ASCII) is skipped first, so pure ASCII returns
            // 0 without entering the main loop. From there, each lead byte's signed value sets the
            // sequence length: below −32 two bytes, below −16 three, otherwise four. A sequence
            // cut off by limit returns the lead byte or incompleteStateAt's packed value rather
            // than −1.
            var position = index
            while (position < limit && bytes[position] >= 0) {
                position++
            }
            if (position >= limit) {
                return 0
            }
            while (position < limit) {
                val next = position + 1
                val byte1 = bytes[position].toInt()
                if (byte1 < 0) {
                    if (byte1 < -32) {
                        if (next >= limit) {
                            return byte1
                        }
                        // Leads −64 and −63 are rejected as overlong. A two-byte sequence also
                        // needs its second byte ≤ −65, a continuation byte.
                        if (byte1 >= -62) {
                            position += 2
                            if (bytes[next] <= -65) {
                                continue
                            }
                        }
                    } else if (byte1 < -16) {
                        if (next >= limit - 1) {
                            return incompleteStateAt(bytes, next, limit)
                        }
                        val third = position + 2
                        val byte2 = bytes[next].toInt()
                        // Besides the continuation test, lead −32 needs a second byte ≥ −96, which
                        // rules out the overlong range, and lead −19 needs one below −96, which
                        // rules out the surrogate range.
                        if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
                            position += 3
                            if (bytes[third] <= -65) {
                                continue
                            }
                        }
                    } else {
                        if (next >= limit - 2) {
                            return incompleteStateAt(bytes, next, limit)
                        }
                        val third = position + 2
                        var byte2 = bytes[next].toInt()
                        if (byte2 <= -65) {
                            // For four-byte sequences, one shift test on byte2 + 112 combined with
                            // the lead's bits rejects lead and second-byte pairs out of range. The
                            // third and fourth bytes must then be continuations.
                            byte2 += 112
                            if ((byte2 + (byte1 shl 28)) shr 30 == 0) {
                                val fourth = position + 3
                                if (bytes[third] <= -65) {
                                    position += 4
                                    if (bytes[fourth] <= -65) {
                                        continue
                                    }
                                }
                            }
                        }
                    }
                    // Every successful sequence ends in continue, so reaching this line means some
                    // test in the chosen branch failed.
                    return -1
                }
                // A non-negative byte inside the loop advances by one.
                position = next
            }
            return 0
        }

        // Bit 2 of mask forces a buffer of 0 whatever capacity says: mask 2 with capacity 64 gives
        // 0, and mask 0 keeps 64. A full buffer suspends the sender. The context is scope's plus
        // an empty context. The coroutine is started with DEFAULT before it is returned, so block
        // may already be running when the caller gets it.
        @JvmStatic
        fun createProducerChannel(
            scope: fd0.g0_2,
            capacity: Int,
            block: Function2<Any?, Any?, Any?>,
            mask: Int,
        ): hd0.x_2 {
            val emptyContext = EmptyCoroutineContext
            // Only bit 2 of mask is read here; the remaining bits are ignored.
            val bufferCapacity = if ((mask and 2) != 0) 0 else capacity
            val onOverflow = hd0.a_2.SUSPEND
            val start = fd0.h0_2.DEFAULT
            val channel = uv.e_2.f(bufferCapacity, 4, onOverflow)
            val context = fd0.a0_2.b(scope, emptyContext)
            val coroutine = hd0.x_2(context, channel, true, true)
            coroutine.e0(start, coroutine, block)
            return coroutine
        }

        // Obtains a handle through fb0.e0_2.x on the continuation's context, using coroutine's e
        // and c, and passes it, wrapped in fd0.v0_2, to ee0.a_2.U. It then runs block through
        // i3.m0_2.M. Whatever that returns becomes the lambda's result inside withTimeout and
        // withTimeoutOrNull.
        @JvmStatic
        fun runWithTimeoutScope(coroutine: k2_2, block: Function2<Any?, Any?, Any?>): Any? {
            val handle = fb0.e0_2.x(coroutine.d.context).d(coroutine.e, coroutine, coroutine.c)
            ee0.a_2.U(coroutine, true, fd0.v0_2(handle, 0))
            return i3.m0_2.M(coroutine, false, coroutine, block)
        }

        // Emits one layout node with the d1.p_2.e(j2.b_2.e) measure policy and passes the
        // add-new-brand string and a click handler to k0.r_2.t. When composer.h(onClick) is false,
        // onClick's slot holds 16, dirty and 0x13 equals 18, and the body is skipped if
        // composer.y() allows. A changed onClick sets 32 in that slot instead, and the body runs.
        @JvmStatic
        fun AddBrandButton(modifier: j2.q_2, onClick: Function1<Any?, Any?>, composer: x1.o_2, changed: Int) {
            composer.T(-331014197)
            val dirty = changed or (if (composer.h(onClick)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.L()
            } else {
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
                val text = ga0.s_2.Q(R.string.submit_product_basic_information_add_new_brand_button, composer)
                composer.R(827134209)
                val invalid = (dirty and 0x70) == 32
                var clickHandler = composer.H()
                // The handler wrapping onClick is remembered and rebuilt only when onClick's slot
                // reads changed (32), or on the first composition.
                if (invalid || clickHandler === x1.l_2.a) {
                    clickHandler = fv.h_2(onClick, 20)
                    composer.b0(clickHandler)
                }
                composer.p(false)
                k0.r_2.t(
                    null, text, false, 0.0f, null, 0L, null, clickHandler as Function0<*>, iw.h_2.c, null,
                    composer, 805306368, 0, 1277,
                )
                composer.p(true)
            }
            // The same arguments are stored in the scope's d, so the function can be invoked again
            // with them; every composable below ends the same way.
            val scope = composer.s()
            if (scope != null) {
                scope.d = gs.b_2(changed, 2, modifier, onClick)
            }
        }

        // Each item must be a c0.p0_2, or the cast throws. Their c() values pass through f0.k_2.d,
        // are copied into a fresh list for f0.n_2, and the result goes with context and 5000L to
        // f0.f_2. The last step also receives scope and the untouched items.
        @JvmStatic
        fun createCombinedImageState(items: ArrayList<*>, scope: e0.h_2, context: e0.c_2): i4.l_2 {
            val sources = ArrayList<Any?>()
            for (item in items) {
                sources.add(f0.k_2.d((item as c0.p0_2).c()))
            }
            val combined = f0.n_2(ArrayList(sources), false, na0.h0_2.p())
            val flow = om.c_2.c0(f0.f_2(combined, context, 5000L, 0))
            return om.c_2.c0(c0.q0_2(flow, scope, items, 0))
        }

        // Hands state and onAction to i4_2.a through a composable lambda. 0x180 is always set in
        // the modifier's slot, so only state and onAction decide whether the body is skipped. When
        // the body runs, j2.n_2.a rather than modifier is what the restart entry carries.
        @JvmStatic
        fun StateContent(
            state: vr.c_2,
            onAction: Function1<Any?, Any?>,
            modifier: j2.q_2,
            composer: x1.o_2,
            changed: Int,
        ) {
            composer.T(87531040)
            val modifierOut: j2.q_2
            if (((changed or (if (composer.f(state)) 4 else 2) or (if (composer.h(onAction)) 32 else 16) or 0x180) and 0x93) == 146 &&
                composer.y()
            ) {
                composer.L()
                modifierOut = modifier
            } else {
                i4_2.a(
                    null, null, 0L, 0L, 0.0f, 0.0f, null,
                    f2.e_2.c(-1358724101, `as`.d_2(state, onAction), composer), composer, 12582912, 127,
                )
                modifierOut = j2.n_2.a
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = an.r_2(state, onAction, modifierOut, changed, 14)
            }
        }

        @JvmStatic
        fun checkHtmlNotNull(html: String) {
        }

        // Follows the same pattern as StateContent without a modifier: stateUi and onAction reach
        // `as`.d_2 with selector 4, and both slots use composer.h.
        @JvmStatic
        fun StateUiContent(stateUi: kt.h_2, onAction: Function1<Any?, Any?>, composer: x1.o_2, changed: Int) {
            composer.T(-775577081)
            if ((((if (composer.h(stateUi)) 4 else 2) or changed or (if (composer.h(onAction)) 32 else 16)) and 0x13) == 18 &&
                composer.y()
            ) {
                composer.L()
            } else {
                i4_2.a(
                    null, null, 0L, 0L, 0.0f, 0.0f, null,
                    f2.e_2.c(942636322, `as`.d_2(4, stateUi, onAction), composer), composer, 12582912, 127,
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = an.a_2(stateUi, onAction, changed, 16)
            }
        }

        // Rewrites message and then, only if an anchor already exists for message.a, writes a copy
        // made through Z with message.b and 0. With no anchor, only the message is written.
        @JvmStatic
        suspend fun refreshDiscussionMessageAnchor(dao: dz.n0_2, message: hz.c_2) {
            dao.l(message)
            val query = a8.t_2.n(
                1,
                "\n            SELECT * FROM community_discussion_message_anchor\n            WHERE internal_message_id = ?\n        ",
            )
            val signal = a0.t_2.d(query, 1, message.a)
            // The query uses the same selector 24 as upsertDiscussionMessageAnchor's lookup by
            // internal_message_id.
            val anchor = uv.e_2.L(dao.a, false, signal, dz.f0_2(dao, query, 24)) as iz.b_2?
            if (anchor != null) {
                val anchors = listOf(iz.b_2.Z(anchor, message.b, 0, 59))
                uv.e_2.K(dao.a, dz.j0_2(dao, anchors, 1))
            }
        }

        // One node built from shapeOut, jj.a_2.e and jj.a_2.n holds a block whose visibility
        // follows visible, with enter and exit specs built from 250, followed by
        // QuestionsAnimation. The shape's slot is always marked 0x10, so shape never counts toward
        // skipping.
        @JvmStatic
        fun QuestionsLoadingOverlay(visible: Boolean, shape: q2.v0_2?, composer: x1.o_2, changed: Int) {
            composer.T(703519650)
            var shapeOut = shape
            var dirty = if ((changed and 6) == 0) {
                (if (composer.g(visible)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.L()
            } else {
                composer.N()
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.L()
                } else {
                    // Except on the path that reuses earlier defaults, shapeOut becomes
                    // k1.e_2.a(34f) whatever shape was passed; GameBoard passes null here.
                    shapeOut = k1.e_2.a(34f)
                }
                val dirtyOut = dirty and 0x70.inv()
                composer.q()
                val modifier = androidx.compose.foundation.a_2.b(
                    q30.a_2.p(m3.d_2.C(androidx.compose.foundation.layout.f_2.c, shapeOut), 1f, jj.a_2.e, shapeOut),
                    jj.a_2.n,
                    q2.q0_2.a,
                )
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
                // Only visible's slot bits (dirtyOut and 0xe) reach this call; the rest of the
                // flag word is fixed.
                androidx.compose.animation.a_2.d(
                    visible, null, w0.y.c(e0.g_2.Y(250, 0, null, 6), 2),
                    w0.y.d(e0.g_2.Y(250, 0, null, 6), 2), null, ks.c_2.b, composer, (dirtyOut and 0xe) or 0x30d80, 18,
                )
                QuestionsAnimation(6, androidx.compose.foundation.layout.f_2.q(j2.n_2.a, null, 3), composer)
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = gs.d_2(visible, shapeOut, changed, 1)
            }
        }

        // Follows the same steps as refreshDiscussionMessageAnchor for thread anchors, found by
        // internal_thread_message_id through selector 0; the copy passes 27 to Z.
        @JvmStatic
        suspend fun refreshThreadMessageAnchor(dao: dz.n0_2, message: hz.c_2) {
            dao.l(message)
            val query = a8.t_2.n(
                1,
                "\n            SELECT * FROM community_thread_message_anchor\n            WHERE internal_thread_message_id = ?\n        ",
            )
            val signal = a0.t_2.d(query, 1, message.a)
            val anchor = uv.e_2.L(dao.a, false, signal, dz.f0_2(dao, query, 0)) as iz.e_2?
            if (anchor != null) {
                val anchors = listOf(iz.e_2.Z(anchor, message.b, 0, 27))
                uv.e_2.K(dao.a, dz.j0_2(dao, anchors, 2))
            }
        }

        // Lays out a paged brand list from pagingBrands.a with five remembered states: two values
        // derived from listState through an.h_2 with 2 and 3, isLoading starting true, and
        // hasError and isEndReached starting false. Effects react to the derived values, to
        // refreshing, and to the refresh and append load states. Two
        // androidx.compose.animation.a_2.d blocks then receive isLoading and its negation: the
        // first shows iw.h_2.a, the second the list with retry handling.
        @JvmStatic
        fun BrandList(
            pagingBrands: hw.f_2,
            refreshing: Boolean,
            showActions: Boolean,
            onBrandActionListener: Function1<Any?, Any?>,
            composer: x1.o_2,
            changed: Int,
        ) {
            val policy = x1.p0_2.f
            composer.T(850450376)
            val dirty = changed or (if (composer.f(pagingBrands)) 4 else 2) or (if (composer.g(refreshing)) 32 else 16) or
                (if (composer.g(showActions)) 256 else 128) or (if (composer.h(onBrandActionListener)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composer.y()) {
                composer.L()
            } else {
                val lazyItems = y6.f_2.a(pagingBrands.a, composer)
                val listState = e1.e0_2.a(composer)
                composer.R(-683461264)
                // Each remembered value is created only while the slot still holds x1.l_2.a, the
                // empty marker, so all five survive recomposition and start from their initial
                // values only once.
                var firstIndex = composer.H()
                val empty = x1.l_2.a
                if (firstIndex === empty) {
                    firstIndex = x1.u_2.w(an.h_2(listState, 2))
                    composer.b0(firstIndex)
                }
                val firstIndexState = firstIndex as f2_2
                var secondIndex = l1.o0_2.i(-683458347, composer, false)
                if (secondIndex === empty) {
                    secondIndex = x1.u_2.w(an.h_2(listState, 3))
                    composer.b0(secondIndex)
                }
                val secondIndexState = secondIndex as f2_2
                var loading = l1.o0_2.i(-683455022, composer, false)
                if (loading === empty) {
                    loading = x1.u_2.z(true, policy)
                    composer.b0(loading)
                }
                val isLoadingState = loading as x1.u0_2
                var error = l1.o0_2.i(-683452813, composer, false)
                if (error === empty) {
                    error = x1.u_2.z(false, policy)
                    composer.b0(error)
                }
                val hasErrorState = error as x1.u0_2
                var endReached = l1.o0_2.i(-683450605, composer, false)
                if (endReached === empty) {
                    endReached = x1.u_2.z(false, policy)
                    composer.b0(endReached)
                }
                val isEndReachedState = endReached as x1.u0_2
                composer.p(false)
                composer.R(-683445486)
                // Bits 0x1c00 hold onBrandActionListener's slot, and 2048 there means it changed.
                // The retry lambda, the refresh-state effect and the append effect are then all
                // rebuilt, so none keeps calling an earlier listener.
                val listenerBits = dirty and 0x1c00
                val listenerChanged = listenerBits == 2048
                var onRetry = composer.H()
                if (listenerChanged || onRetry === empty) {
                    onRetry = fv.h_2(onBrandActionListener, 19)
                    composer.b0(onRetry)
                }
                composer.p(false)
                val retryHandler = ra.b_2.J(onRetry as Function0<*>, composer)
                val firstIndexKey: Any = (firstIndexState.getValue() as Number).toInt()
                val secondIndexKey: Any = (secondIndexState.getValue() as Number).toInt()
                val refreshLoadState = lazyItems.e().a
                composer.R(-683434863)
                val itemsChanged = composer.h(lazyItems)
                var scrollEffect = composer.H()
                if (itemsChanged || scrollEffect === empty) {
                    scrollEffect = i1.f_2(lazyItems, secondIndexState, firstIndexState, hasErrorState, isEndReachedState, null)
                    composer.b0(scrollEffect)
                }
                composer.p(false)
                val context = composer.b.h()
                val firstChanged = composer.f(firstIndexKey)
                val keysChanged = composer.f(secondIndexKey) or firstChanged or composer.f(refreshLoadState)
                val launched = composer.H()
                // A new x1.n0_2 with the composer's context and the remembered scroll block is
                // stored whenever either derived index or the refresh load state changes, and on
                // first composition.
                if (keysChanged || launched === empty) {
                    composer.b0(x1.n0_2(context, scrollEffect as Function2<*, *, *>))
                }
                composer.R(-683413388)
                val refreshingChanged = (dirty and 0x70) == 32
                val refreshInvalid = composer.h(lazyItems) or refreshingChanged
                var refreshEffect = composer.H()
                if (refreshInvalid || refreshEffect === empty) {
                    refreshEffect = fy.i(refreshing, lazyItems, null, 1)
                    composer.b0(refreshEffect)
                }
                composer.p(false)
                // refreshing is passed as the key of x1.u_2.e together with the fy.i block, which
                // is rebuilt when lazyItems or refreshing's slot changes.
                x1.u_2.e(refreshing, refreshEffect as Function2<*, *, *>, composer)
                val refreshState = lazyItems.e().a
                composer.R(-683405048)
                val refreshStateInvalid = composer.h(lazyItems) or (listenerBits == 2048)
                var refreshStateEffect = composer.H()
                if (refreshStateInvalid || refreshStateEffect === empty) {
                    refreshStateEffect = an.n_2(lazyItems, onBrandActionListener, isLoadingState, null, 5)
                    composer.b0(refreshStateEffect)
                }
                composer.p(false)
                x1.u_2.e(refreshState, refreshStateEffect as Function2<*, *, *>, composer)
                val appendState = lazyItems.e().c
                composer.R(-683378103)
                val appendInvalid = composer.h(lazyItems) or (listenerBits == 2048)
                var appendEffect = composer.H()
                if (appendInvalid || appendEffect === empty) {
                    appendEffect = an.o_2(lazyItems, onBrandActionListener, isEndReachedState, hasErrorState, null, 1)
                    composer.b0(appendEffect)
                }
                composer.p(false)
                x1.u_2.e(appendState, appendEffect as Function2<*, *, *>, composer)
                // The loading content and the list receive opposite flags, both taken from the
                // same isLoading state that the refresh-state effect is given.
                androidx.compose.animation.a_2.d(
                    isLoadingState.getValue() as Boolean, null, w0.y.c(null, 3), w0.y.d(null, 3), null,
                    iw.h_2.a, composer, 200064, 18,
                )
                androidx.compose.animation.a_2.d(
                    !(isLoadingState.getValue() as Boolean), null, w0.y.c(null, 3), w0.y.d(null, 3), null,
                    f2.e_2.c(
                        -1556252585,
                        iw.c_2(retryHandler, listState, lazyItems, onBrandActionListener, showActions, hasErrorState, isEndReachedState),
                        composer,
                    ),
                    composer, 200064, 18,
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = iw.a_2(pagingBrands, refreshing, showActions, onBrandActionListener, changed, 0)
            }
        }

        // Copies the scope into state: the value, then each velocity component for target.b()
        // entries, then h into e, g into d and the running flag into f. runAnimationLoop's cancel
        // path and a sequential animateTo both read state.d, so this copy has to follow every
        // step.
        @JvmStatic
        fun copyAnimationState(scope: x0.i, state: x0.k_2) {
            state.b.setValue(scope.e.getValue())
            val velocity = scope.f
            val target = state.c
            val size = target.b()
            for (index in 0 until size) {
                target.e(index, velocity.a(index))
            }
            state.e = scope.h
            state.d = scope.g
            state.f = scope.i.getValue() as Boolean
        }

        // Loads url through a request built from m9.h_2 and draws it at size 60, with the
        // certificate drawable passed both as placeholder and as fallback. When enabled is false,
        // a saturation-0 colour filter is applied. The draw block from az.o_2 is rebuilt only when
        // enabled's slot reads changed (0x380 bits equal 256). Bit 1 of defaults replaces modifier
        // with j2.n_2.a.
        @JvmStatic
        fun CertificateImage(
            modifier: j2.q_2,
            url: String,
            enabled: Boolean,
            composer: x1.o_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.T(-2070339758)
            val defaultModifier = defaults and 1
            var dirty: Int
            var modifierOut = modifier
            if (defaultModifier != 0) {
                dirty = changed or 6
            } else {
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(url)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.L()
            } else {
                val companion = j2.n_2.a
                if (defaultModifier != 0) {
                    modifierOut = companion
                }
                val measurePolicy = d1.p_2.e(j2.b_2.a, false)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materializedModifier = u1_2.L(modifierOut, composer)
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
                val requestBuilder = m9.h_2(composer.k(LocalContext) as Context)
                requestBuilder.c = url
                val request = requestBuilder.a()
                val fallbackPainter = m3.d_2.d0(R.drawable.ertificate_placeholder, composer, 0)
                val placeholderPainter = m3.d_2.d0(R.drawable.ertificate_placeholder, composer, 0)
                // enabled leaves the image unfiltered; only the disabled state builds a matrix.
                val colorFilter: q2.x_2?
                if (enabled) {
                    colorFilter = null
                } else {
                    // Grayscale color matrix (saturation 0).
                    val matrix = floatArrayOf(
                        1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                    )
                    Arrays.fill(matrix, 0, 20, 0.0f)
                    matrix[0] = 1.0f
                    matrix[12] = 1.0f
                    matrix[6] = 1.0f
                    matrix[18] = 1.0f
                    // Each of the three colour rows ends with the same weights 0.213, 0.715 and
                    // 0.072, so red, green and blue come out equal, while matrix[18] keeps alpha
                    // unchanged.
                    val inverseSaturation = 1 - 0.0f
                    val red = 0.213f * inverseSaturation
                    val green = 0.715f * inverseSaturation
                    val blue = inverseSaturation * 0.072f
                    matrix[0] = red + 0.0f
                    matrix[1] = green
                    matrix[2] = blue
                    matrix[5] = red
                    matrix[6] = green + 0.0f
                    matrix[7] = blue
                    matrix[10] = red
                    matrix[11] = green
                    matrix[12] = blue + 0.0f
                    val filter = q2.x_2(ColorMatrixColorFilter(matrix))
                    filter.b = matrix
                    colorFilter = filter
                }
                // The fixed size 60 applies to the image itself; modifierOut applies only to the
                // outer node.
                val sizedModifier = androidx.compose.foundation.layout.f_2.j(companion, 60f)
                composer.R(-1346452509)
                val invalid = (dirty and 0x380) == 256
                var drawBlock = composer.H()
                // Rebuilt only when enabled's slot reads changed, so a new url alone does not
                // rebuild the draw block.
                if (invalid || drawBlock === x1.l_2.a) {
                    drawBlock = az.o_2(10, enabled)
                    composer.b0(drawBlock)
                }
                composer.p(false)
                c9.n_2.a(
                    request, null, androidx.compose.ui.draw.a_2.c(sizedModifier, drawBlock as Function1<*, *>),
                    placeholderPainter, fallbackPainter, f3.i.b, colorFilter, composer, 48, 60384,
                )
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = fv.e_2(modifierOut, url, enabled, changed, defaults)
            }
        }

        // Writes related entities, questions, anchors (selector 9), topics and question details,
        // in that order. It then deletes every stored saved-question anchor of page that isn't
        // among anchors, using its b field.
        @JvmStatic
        suspend fun saveSavedQuestions(
            dao: dz.n0_2,
            relatedEntities: List<*>,
            questions: List<*>,
            anchors: List<*>,
            topics: List<*>,
            questionDetails: List<*>,
            page: Int,
        ) {
            uv.e_2.K(dao.a, dz.j0_2(dao, relatedEntities, 6))
            uv.e_2.K(dao.a, dz.j0_2(dao, questions, 4))
            uv.e_2.K(dao.a, dz.j0_2(dao, anchors, 9))
            uv.e_2.K(dao.a, dz.j0_2(dao, topics, 3))
            uv.e_2.K(dao.a, dz.j0_2(dao, questionDetails, 5))
            val query = a8.t_2.n(
                1,
                "\n            SELECT * FROM community_saved_question_anchor\n            WHERE page = ?\n        ",
            )
            val signal = a0.t_2.d(query, 1, page.toLong())
            @Suppress("UNCHECKED_CAST")
            val stored = uv.e_2.L(dao.a, false, signal, dz.f0_2(dao, query, 18)) as List<Any?>
            // An empty anchors list makes every stored anchor of the page stale, so a page fetched
            // as empty is wiped. A stored row that isn't an iz.d_2 would fail the cast below.
            val stale = stored - anchors.toSet()
            if (stale.isEmpty()) {
                return
            }
            val staleIds = stale.map { (it as iz.d_2).b }
            uv.e_2.K(dao.a, dz.g0_2(dao, staleIds, 2))
        }

        // Chooses a border colour and a background colour for the board and lays out k90.a_2.c
        // inside a node built from shapeOut. When gameBoard.d is true, the border follows only
        // gameBoard.e, where each of three results has its own colour and any other throws.
        // Otherwise both colours follow the remembered phase and progress. Both colours pass
        // through w0.k0_2.a, with a 150 spec for the border and a 250 spec for the background.
        @JvmStatic
        fun GameBoardFrame(
            state: ij.h_2?,
            deviceSizeType: mj.a_2,
            gameBoard: js.e_2,
            highlighted: Boolean,
            interactive: Boolean,
            shape: q2.v0_2?,
            composer: x1.o_2,
            changed: Int,
        ) {
            composer.T(204387774)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(deviceSizeType)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(gameBoard) else composer.h(gameBoard)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(highlighted)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(interactive)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or 0x10000
            }
            val shapeOut: q2.v0_2?
            if ((0x12493 and dirty) == 74898 && composer.y()) {
                composer.L()
                shapeOut = shape
            } else {
                composer.N()
                val dirtyOut: Int
                // Except on the path that reuses earlier defaults, shapeOut becomes k1.e_2.a(34f)
                // in place of shape. shape's slot bits are cleared from dirtyOut on both paths.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.L()
                    dirtyOut = dirty and 0x70000.inv()
                    shapeOut = shape
                } else {
                    val roundedShape = k1.e_2.a(34f)
                    dirtyOut = dirty and 0x70000.inv()
                    shapeOut = roundedShape
                }
                composer.q()
                composer.R(1709147456)
                var progress = composer.H()
                val empty = x1.l_2.a
                if (progress === empty) {
                    progress = x1.u_2.w(ij.d_2(state, 2))
                    composer.b0(progress)
                }
                val progressState = progress as f2_2
                var phase = l1.o0_2.i(1709150177, composer, false)
                if (phase === empty) {
                    phase = x1.u_2.w(ij.d_2(state, 3))
                    composer.b0(phase)
                }
                val phaseState = phase as f2_2
                composer.p(false)
                val borderColor: Long
                // A finished board (gameBoard.d) ignores phase and progress entirely for its
                // border.
                if (gameBoard.d) {
                    val result = gameBoard.e
                    borderColor = if (result == js.l_2.a) {
                        jj.a_2.e
                    } else if (result == js.m_2.a) {
                        jj.a_2.y
                    } else {
                        if (result != js.n_2.a) {
                            throw s90.p_2(0)
                        }
                        jj.a_2.b
                    }
                } else {
                    // A null phase or zero progress keeps the plain border jj.a_2.e. Phases mapped
                    // to 1 or 2 pass progress with jj.a_2.w to q2.v_2.b, those mapped to 3 or 4
                    // use jj.a_2.b, and any other mapped index throws. Example: index 3 with
                    // progress 0.4 gives q2.v_2.b(0.4, jj.a_2.b).
                    val currentPhase = phaseState.getValue() as ij.a_2?
                    val phaseIndex = if (currentPhase == null) -1 else ks.f_2.`$SwitchMap$ij$a_2`[currentPhase.ordinal]
                    borderColor = if (phaseIndex != -1) {
                        if (phaseIndex != 1 && phaseIndex != 2) {
                            if (phaseIndex != 3 && phaseIndex != 4) {
                                throw s90.p_2(0)
                            }
                            if (getFloatValue(progressState) == 0.0f) {
                                jj.a_2.e
                            } else {
                                q2.v_2.b((progressState.getValue() as Number).toFloat(), jj.a_2.b)
                            }
                        } else if (getFloatValue(progressState) == 0.0f) {
                            jj.a_2.e
                        } else {
                            q2.v_2.b((progressState.getValue() as Number).toFloat(), jj.a_2.w)
                        }
                    } else {
                        jj.a_2.e
                    }
                }
                val borderColorState = w0.k0_2.a(borderColor, e0.g_2.Y(150, 0, null, 6), "BorderColorAnimation", composer, 432, 8)
                val currentPhase = phaseState.getValue() as ij.a_2?
                val phaseIndex = if (currentPhase == null) -1 else ks.f_2.`$SwitchMap$ij$a_2`[currentPhase.ordinal]
                // The background repeats the phase choice but runs progress through ma0.p_2.b with
                // 0 and 0.7 first, and its plain colour is jj.a_2.n.
                val backgroundColor: Long = if (phaseIndex != -1) {
                    if (phaseIndex != 1 && phaseIndex != 2) {
                        if (phaseIndex != 3 && phaseIndex != 4) {
                            throw s90.p_2(0)
                        }
                        if (getFloatValue(progressState) == 0.0f) {
                            jj.a_2.n
                        } else {
                            q2.v_2.b(ma0.p_2.b((progressState.getValue() as Number).toFloat(), 0.0f, 0.7f), jj.a_2.b)
                        }
                    } else if (getFloatValue(progressState) == 0.0f) {
                        jj.a_2.n
                    } else {
                        q2.v_2.b(ma0.p_2.b((progressState.getValue() as Number).toFloat(), 0.0f, 0.7f), jj.a_2.w)
                    }
                } else {
                    jj.a_2.n
                }
                val backgroundState = w0.k0_2.a(
                    backgroundColor, e0.g_2.Y(250, 0, null, 6), "TopGradientBackgroundColorAnimation", composer, 432, 8,
                )
                val fill = androidx.compose.foundation.layout.f_2.c
                val modifier = androidx.compose.foundation.a_2.b(
                    q30.a_2.p(
                        m3.d_2.C(
                            androidx.compose.ui.graphics.a_2.a(
                                b3.f0_2.a(fill, interactive, an.m_2(interactive, state, null)),
                                ij.b_2(state, 0),
                            ),
                            shapeOut,
                        ),
                        1f,
                        (borderColorState.getValue() as q2.v_2).a,
                        shapeOut,
                    ),
                    jj.a_2.n,
                    q2.q0_2.a,
                )
                composer.R(1709217230)
                val backgroundChanged = composer.f(backgroundState)
                var drawBlock = composer.H()
                if (backgroundChanged || drawBlock === empty) {
                    drawBlock = al.d_2(23, progressState, backgroundState)
                    composer.b0(drawBlock)
                }
                composer.p(false)
                val drawModifier = androidx.compose.ui.draw.a_2.b(modifier, drawBlock as Function1<*, *>)
                // Ordinal 0 uses its own four-value padding, while 1 and 2 pass 32 and 50; a
                // further ordinal throws.
                val padding: d1.j1_2 = when (deviceSizeType.ordinal) {
                    0 -> androidx.compose.foundation.layout.a_2.c(0.0f, 16f, 0.0f, 18f, 5)
                    1 -> androidx.compose.foundation.layout.a_2.a(0.0f, 32f, 1)
                    2 -> androidx.compose.foundation.layout.a_2.a(0.0f, 50f, 1)
                    else -> throw s90.p_2(0)
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.g(drawModifier, padding)
                val horizontalAlignment = j2.b_2.f0
                // Every known device size uses d1.i.e, yet an ordinal past 2 still throws here.
                val arrangement: aj.a_2 = when (deviceSizeType.ordinal) {
                    0 -> d1.i.e
                    1, 2 -> d1.i.e
                    else -> throw s90.p_2(0)
                }
                val measurePolicy = d1.v_2.a(arrangement, horizontalAlignment, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materializedModifier = u1_2.L(paddedModifier, composer)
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
                k90.a_2.c(
                    deviceSizeType, gameBoard, getFloatValue(progressState), phaseState.getValue() as ij.a_2?, highlighted,
                    composer, (dirtyOut and 0x70) or 6 or (dirtyOut and 0x380) or (0x70000 and (dirtyOut shl 6)),
                )
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ks.e_2(state, deviceSizeType, gameBoard, highlighted, interactive, shapeOut, changed)
            }
        }

        // Writes topics, questions, anchors (selector 8), related entities and details, in that
        // order. It then deletes the stored popular-question anchors of page that aren't among
        // anchors, using iz.c_2's b. As in saveSavedQuestions, empty anchors wipe the page.
        @JvmStatic
        suspend fun savePopularQuestions(
            dao: dz.n0_2,
            topics: List<*>,
            questions: List<*>,
            anchors: List<*>,
            relatedEntities: List<*>,
            questionDetails: List<*>,
            page: Int,
        ) {
            uv.e_2.K(dao.a, dz.j0_2(dao, topics, 3))
            uv.e_2.K(dao.a, dz.j0_2(dao, questions, 4))
            uv.e_2.K(dao.a, dz.j0_2(dao, anchors, 8))
            uv.e_2.K(dao.a, dz.j0_2(dao, relatedEntities, 6))
            uv.e_2.K(dao.a, dz.j0_2(dao, questionDetails, 5))
            val query = a8.t_2.n(
                1,
                "\n            SELECT * FROM community_popular_question_anchor\n            WHERE page = ?\n        ",
            )
            val signal = a0.t_2.d(query, 1, page.toLong())
            @Suppress("UNCHECKED_CAST")
            val stored = uv.e_2.L(dao.a, false, signal, dz.f0_2(dao, query, 16)) as List<Any?>
            val stale = stored - anchors.toSet()
            if (stale.isEmpty()) {
                return
            }
            val staleIds = stale.map { (it as iz.c_2).b }
            uv.e_2.K(dao.a, dz.g0_2(dao, staleIds, 1))
        }

        // Throws ClassCastException if the state's value isn't a Number; other numeric types are
        // converted to Float.
        @JvmStatic
        fun getFloatValue(state: f2_2): Float {
            return (state.getValue() as Number).toFloat()
        }

        // The topic is written as a one-item list with selector 3, the same selector the question
        // savers use for their topics. Details, when present, go through z1_2(15); a null details
        // writes nothing, so stored details are left untouched.
        @JvmStatic
        suspend fun saveTopic(dao: dz.n0_2, topic: pz.b_2, details: pz.a_2?) {
            uv.e_2.K(dao.a, dz.j0_2(dao, listOf(topic), 3))
            if (details != null) {
                uv.e_2.K(dao.a, z1_2(15, dao, details))
            }
        }

        // Puts QuestionsLoadingOverlay and GameBoardFrame in one node whose modifier is
        // d1.y.b(j2.n_2.a, 1.0f). With bit 1 of defaults set, the state argument is replaced by
        // one built here. loading reaches only the overlay, while highlighted and interactive
        // reach only the frame.
        @JvmStatic
        fun GameBoard(
            state: ij.h_2?,
            deviceSizeType: mj.a_2,
            gameBoard: js.e_2,
            loading: Boolean,
            highlighted: Boolean,
            interactive: Boolean,
            composer: x1.o_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.T(-1625605500)
            var stateOut = state
            val stateBits = if ((defaults and 1) == 0) {
                if (composer.f(state)) 32 else 16
            } else {
                16
            }
            val withState = stateBits or changed
            var dirty = (if ((changed and 0x180) == 0) withState or (if (composer.f(deviceSizeType)) 256 else 128) else withState) or
                (if (composer.f(gameBoard)) 2048 else 1024)
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(loading)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(highlighted)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.g(interactive)) 1048576 else 524288)
            }
            if ((0x92493 and dirty) == 599186 && composer.y()) {
                composer.L()
            } else {
                composer.N()
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.L()
                    if ((defaults and 1) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                } else if ((defaults and 1) != 0) {
                    // A default state is built only when the call doesn't reuse earlier defaults;
                    // state's slot bits are dropped in either case.
                    stateOut = a8.t_2.z(null, null, null, composer, 31)
                    dirty = dirty and 0x70.inv()
                }
                composer.q()
                val modifier = d1.y.b(j2.n_2.a, 1.0f)
                val measurePolicy = d1.p_2.e(j2.b_2.a, false)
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
                // (dirty shr 12) and 0xe moves loading's slot into the overlay's first slot: a
                // changed loading sets 16384 here, which arrives as 4.
                QuestionsLoadingOverlay(loading, null, composer, (dirty shr 12) and 0xe)
                val shifted = dirty shr 6
                // Each parameter's bits are shifted down to its slot in GameBoardFrame's list:
                // state and deviceSizeType and gameBoard by 3, highlighted and interactive by 6.
                // Example: a changed highlighted (131072) arrives as 2048. loading's bits fall
                // outside 0x3fe and are left out.
                GameBoardFrame(
                    stateOut, deviceSizeType, gameBoard, highlighted, interactive, null, composer,
                    ((dirty shr 3) and 0x3fe) or (shifted and 0x1c00) or (shifted and 0xe000),
                )
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ks.d_2(stateOut, deviceSizeType, gameBoard, loading, highlighted, interactive, changed, defaults)
            }
        }

        // Writes questions, anchors (selector 7) and details, then deletes stored topic-question
        // anchors of page that aren't among anchors, using iz.g_2's c. Empty anchors wipe the
        // page.
        @JvmStatic
        suspend fun saveTopicQuestions(
            dao: dz.n0_2,
            questions: List<*>,
            anchors: List<*>,
            questionDetails: List<*>,
            page: Int,
        ) {
            uv.e_2.K(dao.a, dz.j0_2(dao, questions, 4))
            uv.e_2.K(dao.a, dz.j0_2(dao, anchors, 7))
            uv.e_2.K(dao.a, dz.j0_2(dao, questionDetails, 5))
            val query = a8.t_2.n(
                1,
                "\n            SELECT * FROM community_topic_question_anchor\n            WHERE page = ?\n        ",
            )
            val signal = a0.t_2.d(query, 1, page.toLong())
            @Suppress("UNCHECKED_CAST")
            val stored = uv.e_2.L(dao.a, false, signal, dz.f0_2(dao, query, 17)) as List<Any?>
            val stale = stored - anchors.toSet()
            if (stale.isEmpty()) {
                return
            }
            val staleIds = stale.map { (it as iz.g_2).c }
            uv.e_2.K(dao.a, dz.g0_2(dao, staleIds, 3))
        }

        // Follows the same pattern as StateUiContent: state and onAction reach `as`.d_2 with
        // selector 9 inside i4_2.a, and the restart entry is zw.b_2.
        @JvmStatic
        fun OverviewContent(state: ov.i, onAction: Function1<Any?, Any?>, composer: x1.o_2, changed: Int) {
            composer.T(-1991885843)
            if ((((if (composer.f(state)) 4 else 2) or changed or (if (composer.h(onAction)) 32 else 16)) and 0x13) == 18 &&
                composer.y()
            ) {
                composer.L()
            } else {
                i4_2.a(
                    null, null, 0L, 0L, 0.0f, 0.0f, null,
                    f2.e_2.c(-980875128, `as`.d_2(9, state, onAction), composer), composer, 12582912, 127,
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = zw.b_2(state, onAction, changed, 1)
            }
        }

        // Writes topics and their anchors (selector 10), then deletes stored topic anchors of page
        // that aren't among anchors, using iz.f_2's b.
        @JvmStatic
        suspend fun saveTopics(dao: dz.n0_2, topics: List<*>, anchors: List<*>, page: Int) {
            uv.e_2.K(dao.a, dz.j0_2(dao, topics, 3))
            uv.e_2.K(dao.a, dz.j0_2(dao, anchors, 10))
            val query = a8.t_2.n(
                1,
                "\n            SELECT * FROM community_topic_anchor\n            WHERE page = ?\n        ",
            )
            val signal = a0.t_2.d(query, 1, page.toLong())
            @Suppress("UNCHECKED_CAST")
            val stored = uv.e_2.L(dao.a, false, signal, dz.f0_2(dao, query, 19)) as List<Any?>
            val stale = stored - anchors.toSet()
            if (stale.isEmpty()) {
                return
            }
            val staleIds = stale.map { (it as iz.f_2).b }
            uv.e_2.K(dao.a, dz.g0_2(dao, staleIds, 0))
        }

        // Rebuilds the rk.m_2 draw block only when one of the four colours reads changed (4, 32,
        // 256 or 2048 in its slot), then hands it with modifier to s40.b_2.c. modifier's own slot
        // is passed along as (dirty shr 12) and 0xe, so a changed modifier (16384) arrives as 4.
        @JvmStatic
        fun FourColorGradient(
            firstColor: Long,
            secondColor: Long,
            thirdColor: Long,
            fourthColor: Long,
            modifier: j2.q_2,
            composer: x1.o_2,
            changed: Int,
        ) {
            composer.T(423051764)
            val dirty = changed or (if (composer.e(firstColor)) 4 else 2) or (if (composer.e(secondColor)) 32 else 16) or
                (if (composer.e(thirdColor)) 256 else 128) or (if (composer.e(fourthColor)) 2048 else 1024) or
                (if (composer.f(modifier)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && composer.y()) {
                composer.L()
            } else {
                composer.R(-5582772)
                val invalid = ((dirty and 0xe) == 4) or (((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)) or
                    ((dirty and 0x70) == 32)
                var drawBlock = composer.H()
                if (invalid || drawBlock === x1.l_2.a) {
                    val block = rk.m_2(firstColor, secondColor, thirdColor, fourthColor)
                    composer.b0(block)
                    drawBlock = block
                }
                composer.p(false)
                s40.b_2.c(modifier, drawBlock as Function1<*, *>, composer, (dirty shr 12) and 0xe)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = rk.n_2(firstColor, secondColor, thirdColor, fourthColor, modifier, changed)
            }
        }

        // A timeMillis of zero or below throws j2_2 at once without running block. Otherwise the
        // current continuation is wrapped in a k2_2 with the time, and runWithTimeoutScope runs
        // block inside it. Unlike withTimeoutOrNull, every j2_2 reaches the caller.
        @JvmStatic
        suspend fun withTimeout(timeMillis: Long, block: Function2<Any?, Any?, Any?>): Any? {
            if (timeMillis <= 0L) {
                throw j2_2("Timed out immediately", null)
            }
            return suspendCoroutineUninterceptedOrReturn { cont ->
                runWithTimeoutScope(k2_2(timeMillis, cont), block)
            }
        }

        // Follows the same pattern as StateUiContent, with selector 21 and rt.a_2 as the restart
        // entry.
        @JvmStatic
        fun DetailsContent(state: yr.j_2, onAction: Function1<Any?, Any?>, composer: x1.o_2, changed: Int) {
            composer.T(-1669337699)
            if ((((if (composer.h(state)) 4 else 2) or changed or (if (composer.h(onAction)) 32 else 16)) and 0x13) == 18 &&
                composer.y()
            ) {
                composer.L()
            } else {
                i4_2.a(
                    null, null, 0L, 0L, 0.0f, 0.0f, null,
                    f2.e_2.c(55670242, `as`.d_2(21, state, onAction), composer), composer, 12582912, 127,
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = rt.a_2(state, onAction, changed, 21)
            }
        }

        // Returns null for timeMillis zero or below without calling block.
        @JvmStatic
        suspend fun withTimeoutOrNull(timeMillis: Long, block: Function2<Any?, Any?, Any?>): Any? {
            if (timeMillis <= 0L) {
                return null
            }
            var timeoutCoroutine: k2_2? = null
            try {
                return suspendCoroutineUninterceptedOrReturn { cont ->
                    val coroutine = k2_2(timeMillis, cont)
                    timeoutCoroutine = coroutine
                    runWithTimeoutScope(coroutine, block)
                }
            } catch (e: j2_2) {
                // Only a j2_2 whose a is the k2_2 made by this call turns into null; one from
                // another timeout, for example an inner withTimeout, keeps propagating.
                // timeoutCoroutine is stored before block starts, so the comparison always has
                // this call's object to match.
                if (e.a !== timeoutCoroutine) {
                    throw e
                }
                return null
            }
        }

        // Skips only when changed is exactly 0 and composer.y() allows. It plays the R.raw.loader
        // composition at size 60, with Int.MAX_VALUE among m2_2.l's arguments.
        @JvmStatic
        fun LoaderAnimation(changed: Int, composer: x1.o_2) {
            composer.T(-1064737451)
            if (changed == 0 && composer.y()) {
                composer.L()
            } else {
                val composition = s40.b_2.R(t00.o_2(R.raw.loader), composer)
                val modifier = androidx.compose.foundation.layout.f_2.j(j2.n_2.a, 60f)
                m2_2.l(
                    composition.getValue() as p00.a_2?, modifier, false, Int.MAX_VALUE, false, null, composer,
                    1572912, 0, 4194236,
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = a90.b_2(changed, 13)
            }
        }

        // Always passes the whole array, since the length is fixed to buffer.size; no slice can be
        // written through this helper.
        @JvmStatic
        fun writeBuffer(sink: qd0.a_2, buffer: ByteArray) {
            val length = buffer.size
            sink.X(buffer, length)
        }

        @JvmStatic
        fun TypeContent(type: zo.d_2, onAction: Function1<Any?, Any?>, composer: x1.o_2, changed: Int) {
            composer.T(815608669)
            if ((((if (composer.f(type)) 4 else 2) or changed or (if (composer.h(onAction)) 32 else 16)) and 0x13) == 18 &&
                composer.y()
            ) {
                composer.L()
            } else if (type != zo.a_2.d) {
                // Nothing is emitted when type is zo.a_2.d, but the restart entry below is still
                // set.
                ga0.s_2.e(null, null, f2.e_2.c(-298982932, al.u_2(1, type, onAction), composer), composer, 384, 3)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = an.a_2(type, onAction, changed, 1)
            }
        }

        // Wraps the content lambda, built from profileActionContent and onAction with selector 4,
        // in ga0.s_2.e.
        @JvmStatic
        fun ProfileActionContent(
            profileActionContent: sp.d_2,
            onAction: Function1<Any?, Any?>,
            composer: x1.o_2,
            changed: Int,
        ) {
            composer.T(1972142219)
            if ((((if (composer.f(profileActionContent)) 4 else 2) or changed or (if (composer.h(onAction)) 32 else 16)) and 0x13) == 18 &&
                composer.y()
            ) {
                composer.L()
            } else {
                // The same 24 fills three sides of d1.j1_2; the second value is 40.
                val padding = 24f
                ga0.s_2.e(
                    null, d1.j1_2(padding, 40f, padding, padding),
                    f2.e_2.c(2086148289, rs.h_2(4, profileActionContent, onAction), composer), composer, 384, 1,
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = rt.a_2(profileActionContent, onAction, changed, 7)
            }
        }

        // changed comes first and modifier second, unlike most composables here. modifier goes to
        // the outer node, while the indicator itself is always 48 and uses jj.a_2.b.
        @JvmStatic
        fun LoadingIndicator(changed: Int, modifier: j2.q_2, composer: x1.o_2) {
            composer.T(221117533)
            if (((if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) and 3) == 2 &&
                composer.y()
            ) {
                composer.L()
            } else {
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
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = bj.e_2(modifier, changed, 1, 0.toByte())
            }
        }

        // Plays R.raw.questions through m2_2.l with Int.MAX_VALUE and true among its arguments.
        // The skip test looks only at changed and 3.
        @JvmStatic
        fun QuestionsAnimation(changed: Int, modifier: j2.q_2, composer: x1.o_2) {
            composer.T(650632746)
            if ((changed and 3) == 2 && composer.y()) {
                composer.L()
            } else {
                m2_2.l(
                    s40.b_2.R(t00.o_2(R.raw.questions), composer).getValue() as p00.a_2?, modifier, false,
                    Int.MAX_VALUE, true, null, composer, 1572912, 384, 4190140,
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = bj.f_2(modifier, changed, 12)
            }
        }

        /** Packs two floats into one long: [x] in the high 32 bits, [y] in the low 32 bits. */
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            // toLong sign-extends, so without the mask a negative y's bits would spill into the
            // high word. With it, packFloats(1f, −1f) keeps 1f's bits above and only −1f's 32 bits
            // below.
            val high = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Shows a title from R.string.uv_index_sunscreen_picks_title with a modifier built from
        // 16, then a d1.c_2.a element sized 16, then w3.n_2.F with a lambda over sunscreenProducts
        // and onAction.
        @JvmStatic
        fun SunscreenPicks(
            sunscreenProducts: cd0.b_2,
            onAction: Function1<Any?, Any?>,
            composer: x1.o_2,
            changed: Int,
        ) {
            composer.T(684081683)
            if (((changed or (if (composer.f(sunscreenProducts)) 4 else 2) or (if (composer.h(onAction)) 32 else 16)) and 0x13) == 18 &&
                composer.y()
            ) {
                composer.L()
            } else {
                val spacing = 16f
                val companion = j2.n_2.a
                val titleModifier = androidx.compose.foundation.layout.a_2.j(companion, spacing, 0.0f, 2)
                val title = ga0.s_2.Q(R.string.uv_index_sunscreen_picks_title, composer)
                val titleStyle = jj.c_2.d
                r5_2.b(
                    title, titleModifier, jj.a_2.h, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 48, 0, 65528,
                )
                d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, spacing), composer)
                w3.n_2.F(
                    y0.w0_2.a.a(null),
                    f2.e_2.c(-137632045, `as`.d_2(8, sunscreenProducts, onAction), composer), composer, 56,
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = lx.b_2(changed, 2, sunscreenProducts, onAction)
            }
        }

        // Only the URL's last path segment is inspected, so query and fragment don't matter. The
        // .zip test is case-sensitive: pack.zip gives pack.zip, or pack without keepExtension,
        // while PACK.ZIP or a URL with no path gives null. The cut is at the last dot, so
        // archive.v2.zip becomes archive.v2.
        @JvmStatic
        fun extractZipName(url: String, keepExtension: Boolean): String? {
            val lastPathSegment = Uri.parse(url).lastPathSegment
            if (lastPathSegment != null && lastPathSegment.endsWith(".zip", false)) {
                if (keepExtension) {
                    return lastPathSegment
                }
                return lastPathSegment.substring(0, lastPathSegment.lastIndexOf("."))
            }
            return null
        }

        // Maps by ordinal, so this table must stay in step with the order of de.a_2's constants: 0
        // is ONBOARDING through 5, which is UPGRADE. A sixth constant or later throws s90.p_2.
        @JvmStatic
        fun mapTabToRoute(tab: de.a_2): ba.l_2 = when (tab.ordinal) {
            0 -> ba.l_2.ONBOARDING
            1 -> ba.l_2.LIMITS
            2 -> ba.l_2.SKIN_HELPER
            3 -> ba.l_2.PROFILE
            4 -> ba.l_2.PRO_PLUG
            5 -> ba.l_2.UPGRADE
            else -> throw s90.p_2(0)
        }

        // Unlike the upsert, it never looks for an existing anchor and always writes a new one
        // with page −1. Its order is one below dao.j()'s g: a reference of −5 gives −6, and no
        // reference gives −1, where the upsert would give −2.
        @JvmStatic
        suspend fun insertDiscussionMessageAnchor(dao: dz.n0_2, message: hz.c_2, type: iz.a_2): Long {
            val messageId = (dao.l(message) as Number).toLong()
            val last = dao.j() as iz.b_2?
            val order = if (last != null) last.g - 1 else -1
            val anchors = listOf(iz.b_2(message.c, messageId, null, type, -1, order))
            uv.e_2.K(dao.a, dz.j0_2(dao, anchors, 1))
            return messageId
        }

        // Follows the same rule for thread anchors, with dao.k() and its f as the reference.
        @JvmStatic
        suspend fun insertThreadMessageAnchor(dao: dz.n0_2, message: hz.c_2): Long {
            val messageId = (dao.l(message) as Number).toLong()
            val last = dao.k() as iz.e_2?
            val order = if (last != null) last.f - 1 else -1
            val anchors = listOf(iz.e_2(messageId, message.c, null, -1, order))
            uv.e_2.K(dao.a, dz.j0_2(dao, anchors, 2))
            return messageId
        }

        // Builds a fresh state from initialValue and initialVelocity with converter x0.j1_2.a, so
        // no caller-held state is updated. block is wrapped by h2.m_2, and the loop starts with
        // Long.MIN_VALUE.
        @JvmStatic
        suspend fun animateFloatValue(
            initialValue: Float,
            targetValue: Float,
            initialVelocity: Float,
            spec: x0.j_2,
            block: Function2<Any?, Any?, Any?>,
        ) {
            val converter = x0.j1_2.a
            val start: Float? = initialValue
            val target: Float? = targetValue
            val velocityVector = x0.l_2(initialVelocity)
            val animation = x0.x0_2(spec, converter, start, target, velocityVector)
            runAnimationLoop(
                x0.k_2(converter, start, velocityVector, 56),
                animation,
                Long.MIN_VALUE,
                h2.m_2(block),
            )
        }

        // Runs animation until its scope reports done. With Long.MIN_VALUE, the first step is
        // built as a frame object from scopeRef and is run through ee0.a_2.f0 when animation.a()
        // is true, otherwise through w3.a0_2.x(coroutineContext).B. With a real start time, the
        // scope is built here, one step is applied at that time, and the scope is stored in
        // scopeRef directly.
        @JvmStatic
        suspend fun runAnimationLoop(
            state: x0.k_2,
            animation: x0.g_2,
            startTimeNanos: Long,
            block: Function1<Any?, Any?>,
        ) {
            val initialValue = animation.f(0L)
            val initialVelocity = animation.d(0L)
            val scopeRef = ga0.k0_2(0)
            try {
                // The while loop below casts scopeRef.a without a null check, so after this branch
                // the scope must have been stored there.
                if (startTimeNanos == Long.MIN_VALUE) {
                    val durationScale = motionDurationScale(coroutineContext)
                    val firstFrame = x0.u0_2(scopeRef, initialValue, animation, initialVelocity, state, durationScale, block)
                    if (animation.a()) {
                        ee0.a_2.f0(firstFrame)
                    } else {
                        w3.a0_2.x(coroutineContext).B(h2.m_2(firstFrame, 2))
                    }
                } else {
                    val animationScope = x0.i(
                        initialValue, animation.c(), initialVelocity, startTimeNanos, animation.g(), startTimeNanos,
                        x0.t0_2(1, state),
                    )
                    val durationScale = motionDurationScale(coroutineContext)
                    applyAnimationStep(animationScope, startTimeNanos, durationScale, animation, state, block)
                    scopeRef.a = animationScope
                }
                // Each pass reads the scale again, so a scale change in the context takes effect
                // on the next frame. The loop ends once the scope's i reads false, which
                // applyAnimationStep sets when animation.e returns true.
                while ((scopeRef.a as x0.i).i.getValue() as Boolean) {
                    val durationScale = motionDurationScale(coroutineContext)
                    val nextFrame = x0.v0_2(scopeRef, durationScale, animation, state, block)
                    if (animation.a()) {
                        ee0.a_2.f0(nextFrame)
                    } else {
                        w3.a0_2.x(coroutineContext).B(h2.m_2(nextFrame, 2))
                    }
                }
            } catch (e: CancellationException) {
                // On cancellation the running scope is marked stopped. state.f is cleared only
                // when state.d still equals this scope's g, that is, when no other step has
                // written a different frame time into state since. The exception is rethrown
                // either way.
                val runningScope = scopeRef.a as x0.i?
                if (runningScope != null) {
                    runningScope.i.setValue(false)
                }
                val lastScope = scopeRef.a as x0.i?
                if (lastScope != null && lastScope.g == state.d) {
                    state.f = false
                }
                throw e
            }
        }

        // Works like animateTo, except that the animation is an x0.v_2 built from decaySpec, the
        // current value and the velocity, with no target.
        @JvmStatic
        suspend fun animateWithDecay(
            state: x0.k_2,
            decaySpec: x0.w_2,
            sequential: Boolean,
            block: Function1<Any?, Any?>,
        ) {
            val initialValue = state.b.getValue()
            val velocity = state.c
            val converter = state.a
            runAnimationLoop(
                state,
                x0.v_2(decaySpec, converter, initialValue, velocity),
                if (sequential) state.d else Long.MIN_VALUE,
                block,
            )
        }
    }
}
