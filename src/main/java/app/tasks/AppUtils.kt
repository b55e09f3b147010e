/*
 * Collects unrelated static helpers in the companion of an abstract class whose subclasses supply
 * only a payload and a label. All level-gated logging reads the single mutable minLogLevel field.
 * The int and enum converters and the byte format for trigger sets come in matching pairs. Two
 * node-tree walks search for focus targets and scrollable nodes, and reflective annotation
 * visiting recurses through processAnnotationArguments and classLiteralValue. Each composable
 * folds its arguments into dirty flags, three bits per argument, from changed and composer
 * answers; it takes the composer.L() branch instead of its body when the 2 bit of every slot is
 * set, bit 0 is clear and composer.y() is true, and it ends by storing an object built from its
 * arguments on the scope from composer.s(). reviewerHeader emits image, reviewerNameRow and
 * reviewerSubtitle, and authorizationForm emits emailInputField, each shifting its own slots into
 * the callee's bit positions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.tasks
import o2.N0

import s90.getValue
import android.app.Activity
import z7.a
import z7.b
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import coil.compose.ContentPainterElement
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.UUID
import app.actions.NoOpAction
import app.authdefaults.DefaultEmailChange
import app.authstate.UiAuthorizationState
import app.authui.AuthorizationFormRestart
import app.authui.EmailFieldDecoration
import app.authui.EmailFieldRestart
import app.clicks.LocationClickAction
import app.common.LocationChipRestart
import app.common.PlaceholderReviewItem
import app.common.ReviewListItem
import app.common.ReviewTextRestart
import app.derived.EmailStateCalculation
import app.dividers.TextDivider
import app.effects.OtpTextEffect
import app.handlers.EmailChangeHandler
import app.location.LocationUi
import app.otp.OtpCellRestart
import app.otp.OtpDecorationBox
import app.otp.OtpFieldRestart
import app.otpinput.OtpValueChangeHandler
import app.reviewcallbacks.NoOpReviewAction
import app.reviewcard.ReviewCardContent
import app.reviewcardrestart.ReviewCardRestart
import app.reviewclicks.ReviewItemClickHandler
import app.reviewdefaults.NoOpReviewCallback
import app.reviewitem.ReviewListItemContent
import app.reviewlist.ReviewListItemRestart
import app.productreview.Review
import app.reviews.ReviewAuthor
import app.reviewui.ReviewerHeaderRestart
import app.reviewui.ReviewerNameRestart
import app.reviewui.ReviewerSubtitleRestart
import app.ui.animation.ScreenContent
import app.screens.ScreenRestart
import app.text.UiText
import app.theme.AppColors
import app.theme.AppTypography
import app.uvindex.UvBadgeTypeUi
import app.dispatch4.b5
import app.dispatch4.h5_2
import app.dispatch4.m2_2
import app.dispatch4.r5_2
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import x1.f2_2
import p2.a
import p2.b
import p2.c
import p2.d
import p2.e
import d4.a
import d4.d0
import c1.b
import c1.c
import q3.a
import c9.v

/**
 * Subclasses provide only getPayload, which may return null, and getLabel. Every helper below
 * lives in the companion object, so no instance is needed to call them.
 */
public abstract class AppUtils {
    public abstract fun getPayload(): Any?
    public abstract fun getLabel(): String

    public companion object {
        @JvmField
        var minLogLevel = Log.DEBUG

        /**
         * Turns an error type string and an optional message into a q5.c_2. Each recognised string
         * is a shared prefix, a slash and one error type. Its branch calls m2_2.w with an r5.a_2
         * built for that type, the message and prototype, then casts the result. An unrecognised
         * string reaches the else branch, and the t5.a_2 it throws is caught below, so the caller
         * gets q5.b_2(errorType, errorMessage) instead.
         */
        @JvmStatic
        fun createCredentialException(errorType: String, errorMessage: String?): q5.c_2 {
            return try {
                // Built once per call and passed to whichever branch matches. It uses r5.a_2(26),
                // the same argument the TYPE_UNKNOWN_ERROR branch passes.
                val prototype = q5.b_2(r5.a_2(26), null)
                val exception: Exception = when (errorType) {
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                        m2_2.w(r5.a_2(0), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                        m2_2.w(r5.a_2(1), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_DATA_CLONE_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                        m2_2.w(r5.a_2(3), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                        m2_2.w(r5.a_2(4), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                        m2_2.w(r5.a_2(10), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_NAMESPACE_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                        m2_2.w(r5.a_2(12), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                        m2_2.w(r5.a_2(14), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_NOT_FOUND_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                        m2_2.w(r5.a_2(16), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                        m2_2.w(r5.a_2(17), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_OPERATION_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_OPT_OUT_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_READ_ONLY_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                        m2_2.w(r5.a_2(22), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_SYNTAX_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                        m2_2.w(r5.a_2(24), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                        m2_2.w(r5.a_2(26), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_VERSION_ERROR"), errorMessage, prototype)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                        m2_2.w(r5.a_2("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"), errorMessage, prototype)
                    else -> throw t5.a_2()
                }
                // Only t5.a_2 is caught below, so a branch result of another type makes this cast
                // throw ClassCastException to the caller.
                exception as q5.c_2
            } catch (e: t5.a_2) {
                // Example: errorType "custom/ERR" matches no branch, so the else throws t5.a_2 and
                // this line returns q5.b_2("custom/ERR", errorMessage), passing the message
                // through as given, null included.
                q5.b_2(errorType, errorMessage)
            }
        }

        /**
         * Each log helper asks isLoggable first. A message is dropped only when its level is below
         * minLogLevel and Log.isLoggable also declines the tag. The caller has already built msg
         * before this check runs.
         */
        @JvmStatic
        fun logDebug(tag: String, msg: String) {
            if (isLoggable(Log.DEBUG, tag)) {
                Log.d(tag, msg)
            }
        }

        /**
         * Same gate as logDebug, at Log.ERROR. ERROR is the highest level these helpers use, so it
         * passes whenever minLogLevel is at most ERROR.
         */
        @JvmStatic
        fun logError(tag: String, msg: String) {
            if (isLoggable(Log.ERROR, tag)) {
                Log.e(tag, msg)
            }
        }

        /**
         * Like logError, but hands tr to Log.e, which writes the throwable's stack trace with the
         * message.
         */
        @JvmStatic
        fun logErrorWithThrowable(tag: String, msg: String, tr: Throwable) {
            if (isLoggable(Log.ERROR, tag)) {
                Log.e(tag, msg, tr)
            }
        }

        // Returns the focused node itself, or searches the children of an active parent for it.
        @JvmStatic
        fun findActiveFocusNode(node: o2.r_2): o2.r_2? {
            // The ordinal of node.N0() picks the case. Ordinals 0 and 2 return node at once, 1
            // searches below it, 3 returns null, and any other ordinal throws s90.p_2(0). The
            // search recurses through this same function, so a hit several levels down is passed
            // back unchanged up the call chain.
            when (node.N0().ordinal) {
                0, 2 -> return node
                1 -> {
                    val root = node.a_3
                    // The walk requires node.a_3 to have e0 true. Otherwise this throws before any
                    // child is read.
                    if (!root.e0) {
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    // Pending branches go onto an explicit stack that starts with 16 slots.
                    // Entries are taken out with branches.o at index branches.c - 1.
                    val branches = z1.d_2(arrayOfNulls<j2.p_2>(16))
                    val firstChild = root.f
                    // If root has no f link, root itself goes to ra.b_2.j together with the stack.
                    // Otherwise its f node is the single starting entry.
                    if (firstChild == null) {
                        ra.b_2.j(branches, root)
                    } else {
                        branches.b(firstChild)
                    }
                    while (branches.m()) {
                        val branch = branches.o(branches.c - 1) as j2.p_2
                        // A branch whose d field lacks bit 0x400 is not scanned here. It goes to
                        // ra.b_2.j with the stack, and the loop moves on to the next entry.
                        if ((branch.d and 0x400) == 0) {
                            ra.b_2.j(branches, branch)
                            continue
                        }
                        var child: j2.p_2? = branch
                        // Walks the branch and its f-linked siblings until the first one whose c
                        // field has bit 0x400. Only that node is examined, and the break then ends
                        // the sibling walk.
                        while (child != null) {
                            if ((child.c and 0x400) != 0) {
                                var stack: z1.d_2? = null
                                var focusNode: j2.p_2? = child
                                // Handles one candidate at a time. A focus target (o2.r_2) is
                                // searched recursively. An h3.n_2 with bit 0x400 in c is replaced
                                // by those of its delegates that carry the bit, and a lone
                                // matching delegate is taken directly without allocating a stack.
                                while (focusNode != null) {
                                    if (focusNode is o2.r_2) {
                                        // A null result here does not stop the search. Control
                                        // falls to the stack pop below, and the next candidate is
                                        // tried.
                                        val found = findActiveFocusNode(focusNode)
                                        if (found != null) {
                                            return found
                                        }
                                    } else if ((focusNode.c and 0x400) != 0 && focusNode is h3.n_2) {
                                        var delegate = focusNode.g0
                                        var count = 0
                                        // Example: delegates A (bit set), B (bit clear), C (bit
                                        // set). A makes count 1 and becomes focusNode. C makes
                                        // count 2, so a 16-slot stack is created, A is moved onto
                                        // it, focusNode is cleared and C is pushed. Because count
                                        // is 2 the continue is skipped, and the next candidate
                                        // comes from ra.b_2.l(stack).
                                        while (delegate != null) {
                                            if ((delegate.c and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    focusNode = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = z1.d_2(arrayOfNulls<j2.p_2>(16))
                                                    }
                                                    if (focusNode != null) {
                                                        stack.b(focusNode)
                                                        focusNode = null
                                                    }
                                                    stack.b(delegate)
                                                }
                                            }
                                            delegate = delegate.f
                                        }
                                        // Exactly one matching delegate means focusNode already
                                        // holds it, so the loop restarts on that delegate
                                        // directly.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // This line runs with no matching delegates, after a failed
                                    // recursive search, or for a node without the bit. The next
                                    // candidate then comes from ra.b_2.l applied to stack, which
                                    // is still null if nothing was pushed, and a null candidate
                                    // ends the loop.
                                    focusNode = ra.b_2.l(stack) as j2.p_2?
                                }
                                break
                            }
                            child = child.f
                        }
                    }
                    // Reached when every stacked branch has been examined without a recursive hit,
                    // so an ordinal-1 node with no matching descendant yields null.
                    return null
                }
                // Ordinal 3 never has a result. Ordinals past 3 throw instead.
                3 -> return null
                else -> throw s90.p_2(0)
            }
        }

        /**
         * Unwraps ContextWrapper layers through baseContext until an Activity appears. Activity is
         * itself a ContextWrapper, so the check inside the loop catches it before unwrapping
         * further. Example: a ContextThemeWrapper around an Activity returns that Activity after
         * one step, while the application context unwraps to a base that is not a ContextWrapper
         * and ends in the IllegalStateException.
         */
        @JvmStatic
        fun findActivity(context: Context): Activity {
            var current = context
            while (current is ContextWrapper) {
                if (current is Activity) {
                    return current
                }
                current = current.baseContext
            }
            throw IllegalStateException("No Activity in context")
        }

        @JvmStatic
        fun focusRect(node: o2.r_2): p2.d_2 {
            // With a coordinator in node.v, the result is e0.g_2.D(coordinator).k(coordinator,
            // false). A node without one gets the constant p2.d_2.e, so callers always receive a
            // non-null value.
            val coordinator = node.v
            if (coordinator != null) {
                return e0.g_2.D(coordinator).k(coordinator, false)
            }
            return p2.d_2.e
        }

        // First attached child focus target that is active, an active parent or captured.
        @JvmStatic
        fun activeChild(node: o2.r_2): o2.r_2? {
            // Uses the same stack walk as findActiveFocusNode, but a focus target found on the way
            // is not searched below. The first one that is attached and whose N0() ordinal is 0, 1
            // or 2 is returned. A starting node with a_3.e0 false returns null at once instead of
            // throwing.
            val root = node.a_3
            val attached = root.e0
            if (attached) {
                if (!attached) {
                    throw IllegalStateException("visitChildren called on an unattached node")
                }
                val branches = z1.d_2(arrayOfNulls<j2.p_2>(16))
                val firstChild = root.f
                if (firstChild == null) {
                    ra.b_2.j(branches, root)
                } else {
                    branches.b(firstChild)
                }
                while (branches.m()) {
                    val branch = branches.o(branches.c - 1) as j2.p_2
                    if ((branch.d and 0x400) == 0) {
                        ra.b_2.j(branches, branch)
                        continue
                    }
                    var child: j2.p_2? = branch
                    while (child != null) {
                        if ((child.c and 0x400) != 0) {
                            var stack: z1.d_2? = null
                            var focusNode: j2.p_2? = child
                            while (focusNode != null) {
                                if (focusNode is o2.r_2) {
                                    // A target whose own a_3 has e0 false is passed over, and the
                                    // walk continues with the next candidate from the stack.
                                    if (focusNode.a_3.e0) {
                                        val ordinal = focusNode.N0().ordinal
                                        // Any other ordinal, 3 or higher, is passed over here
                                        // rather than returning null or throwing as in
                                        // findActiveFocusNode.
                                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                            return focusNode
                                        }
                                    }
                                } else if ((focusNode.c and 0x400) != 0 && focusNode is h3.n_2) {
                                    var delegate = focusNode.g0
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.c and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                focusNode = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = z1.d_2(arrayOfNulls<j2.p_2>(16))
                                                }
                                                if (focusNode != null) {
                                                    stack.b(focusNode)
                                                    focusNode = null
                                                }
                                                stack.b(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                focusNode = ra.b_2.l(stack) as j2.p_2?
                            }
                            break
                        }
                        child = child.f
                    }
                }
            }
            return null
        }

        /**
         * Finds a constructor value parameter by name. It answers only when A() yields exactly one
         * constructor, so zero or several constructors return null. Parameters are scanned in the
         * order X() lists them, and the first whose name equals name is returned, so a later
         * duplicate is never reached.
         */
        @JvmStatic
        fun getAnnotationParameterByName(name: vb0.f_2, annotationClass: wa0.f_2): za0.r0_2? {
            val constructors = annotationClass.A()
            if (constructors.size != 1) {
                return null
            }
            val constructor = constructors.iterator().next() as za0.t_2
            for (parameter in constructor.X() as List<*>) {
                val valueParameter = parameter as za0.r0_2
                if ((valueParameter as za0.m_2).getName() == name) {
                    return valueParameter
                }
            }
            return null
        }

        /**
         * The value is converted to Float before packing, so digits beyond Float precision are
         * lost; 0.1 packs as the nearest Float, not the Double. The type word 4294967296L is 1 shl
         * 32, so bit 32 is set and isUnspecifiedTextUnit returns false for every result.
         */
        @JvmStatic
        fun spFromDouble(value: Double): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        /**
         * Int to Float is exact only up to 2^24 in magnitude, so 16777217 packs as 16777216f. Uses
         * the same type word as spFromDouble.
         */
        @JvmStatic
        fun spFromInt(value: Int): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        /**
         * Maps stored codes back to enum values: 0 is EXPONENTIAL and 1 is LINEAR. Any other code
         * throws IllegalArgumentException, with a message s4.c_2.e assembles from the value and
         * the two fragments.
         */
        @JvmStatic
        fun intToBackoffPolicy(value: Int): z7.a_2 {
            return when (value) {
                0 -> z7.a_2.EXPONENTIAL
                1 -> z7.a_2.LINEAR
                else -> throw IllegalArgumentException(s4.c_2.e(value, "Could not convert ", " to BackoffPolicy"))
            }
        }

        /**
         * Codes 0 through 4 map straight to the five constants. Code 5 maps to
         * TEMPORARILY_UNMETERED only when SDK_INT is 30 or above; on older releases it throws like
         * any unknown code. Example: 5 on API 29 throws, 5 on API 31 returns
         * TEMPORARILY_UNMETERED, and -1 throws on every release.
         */
        @JvmStatic
        fun intToNetworkType(value: Int): z7.s_2 {
            return when (value) {
                0 -> z7.s_2.NOT_REQUIRED
                1 -> z7.s_2.CONNECTED
                2 -> z7.s_2.UNMETERED
                3 -> z7.s_2.NOT_ROAMING
                4 -> z7.s_2.METERED
                else -> {
                    if (Build.VERSION.SDK_INT < 30 || value != 5) {
                        throw IllegalArgumentException(s4.c_2.e(value, "Could not convert ", " to NetworkType"))
                    }
                    z7.s_2.TEMPORARILY_UNMETERED
                }
            }
        }

        /**
         * 0 maps to RUN_AS_NON_EXPEDITED_WORK_REQUEST and 1 to DROP_WORK_REQUEST. Every other code
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun intToOutOfQuotaPolicy(value: Int): z7.a0_2 {
            return when (value) {
                0 -> z7.a0_2.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                1 -> z7.a0_2.DROP_WORK_REQUEST
                else -> throw IllegalArgumentException(s4.c_2.e(value, "Could not convert ", " to OutOfQuotaPolicy"))
            }
        }

        /**
         * Codes 0 to 5 map to ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED and CANCELLED, in that
         * order, and 6 or a negative code throws. stateToInt writes ordinals, so the pair
         * round-trips only while these constants keep ordinals 0 to 5 in this order.
         */
        @JvmStatic
        fun toWorkInfoState(value: Int): z7.e0_2 {
            return when (value) {
                0 -> z7.e0_2.ENQUEUED
                1 -> z7.e0_2.RUNNING
                2 -> z7.e0_2.SUCCEEDED
                3 -> z7.e0_2.FAILED
                4 -> z7.e0_2.BLOCKED
                5 -> z7.e0_2.CANCELLED
                else -> throw IllegalArgumentException(s4.c_2.e(value, "Could not convert ", " to State"))
            }
        }

        /**
         * True only when node.v is non-null, its Z is non-null, and both Z.F() and Z.E() hold.
         * node.v and Z are read a second time before E(), and a null at either read yields false.
         */
        @JvmStatic
        fun isEligibleForFocusSearch(node: o2.r_2): Boolean {
            val coordinator = node.v
            if (coordinator != null) {
                val layoutNode = coordinator.Z
                if (layoutNode != null && layoutNode.F()) {
                    val coordinator1 = node.v
                    if (coordinator1 != null) {
                        val layoutNode1 = coordinator1.Z
                        if (layoutNode1 != null && layoutNode1.E()) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Short-circuits: when level is at least minLogLevel, Log.isLoggable is not called at all.
         * With the default DEBUG (3), WARN (5) passes immediately, while VERBOSE (2) depends on
         * Log.isLoggable(tag, VERBOSE). Raising minLogLevel to Log.ERROR (6) makes debug, info and
         * warn depend on the tag setting as well.
         */
        @JvmStatic
        fun isLoggable(level: Int, tag: String): Boolean {
            return minLogLevel <= level || Log.isLoggable(tag, level)
        }

        /**
         * Reads only bits 32 to 39 of a packed value and ignores the float in the low 32 bits.
         * Example: packTextUnit(5f, 1L shl 32) has bit 32 set and returns false, while a value
         * with those eight bits clear, such as 0L, returns true.
         */
        @JvmStatic
        fun isUnspecifiedTextUnit(packed: Long): Boolean {
            return (packed and 0xff00000000L) == 0L
        }

        /**
         * For the first five constants the code equals the ordinal. The round trip with
         * intToNetworkType holds only while ordinals 0 to 4 are NOT_REQUIRED, CONNECTED,
         * UNMETERED, NOT_ROAMING and METERED. Any other constant throws, including
         * TEMPORARILY_UNMETERED below API 30.
         */
        @JvmStatic
        fun networkTypeToInt(networkType: z7.s_2): Int {
            return when (networkType.ordinal) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                else -> {
                    if (Build.VERSION.SDK_INT < 30 || networkType != z7.s_2.TEMPORARILY_UNMETERED) {
                        throw IllegalArgumentException("Could not convert $networkType to int")
                    }
                    5
                }
            }
        }

        /**
         * Opens url through an intent built by b3.x_2 with a toolbar colour. When no activity
         * handles that intent, it falls back to a plain ACTION_VIEW intent. Only
         * ActivityNotFoundException is caught, so other failures from the start calls reach the
         * caller.
         */
        @JvmStatic
        fun openInCustomTab(activity: Activity, url: String) {
            val builder = b3.x_2()
            // ORing 0xFF000000 forces the alpha byte to opaque whatever the resource holds.
            // Example: a resource of 0x00336699 becomes 0xFF336699.
            val toolbarColor = activity.getColor(R.color.custom_tab_toolbar) or 0xFF000000.toInt()
            val colorBundle = Bundle()
            // The colour travels in a Bundle under the toolbar-colour extra key. That bundle is
            // assigned to builder.e before builder.b() is called.
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
            builder.e = colorBundle
            val customTabsIntent = builder.b()
            try {
                val uri = Uri.parse(url)
                val intent = customTabsIntent.b as Intent
                intent.data = uri
                // The intent and its options bundle are read from fields b and c of the built
                // result, and the uri is set on the intent before launching.
                w4.h_2.startActivity(activity, intent, customTabsIntent.c as Bundle?)
            } catch (e: ActivityNotFoundException) {
                // Second attempt: a bare ACTION_VIEW intent for the same uri, started without the
                // options bundle.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(url)
                try {
                    activity.startActivity(intent)
                } catch (e2: ActivityNotFoundException) {
                    // When neither intent finds a handler, b0.l_2.Z is called with an empty array
                    // and the method returns normally.
                    b0.l_2.Z(arrayOf<Any?>())
                }
            }
        }

        /**
         * Packs a tagged value into one Long: the raw IEEE 754 bits of value fill the low 32 bits
         * and type supplies the upper bits. The mask stops sign extension. Without it, -1f (bits
         * 0xBF800000) would become 0xFFFFFFFFBF800000 and overwrite the type; masked, it stays
         * 0x00000000BF800000 before the OR. type must keep its low 32 bits clear, because they are
         * ORed, not replaced.
         */
        @JvmStatic
        fun packTextUnit(value: Float, type: Long): Long {
            return type or (java.lang.Float.floatToIntBits(value).toLong() and 0xffffffffL)
        }

        // The names the context menu's defaults call these by.
        @JvmStatic
        fun packFloatBits(value: Float, type: Long): Long = packTextUnit(value, type)

        /**
         * Same result as spFromInt. Example: packInt(3) gives the bits of 3f, 0x40400000, with bit
         * 32 set, which is 0x140400000.
         */
        @JvmStatic
        fun packInt(value: Int): Long = spFromInt(value)

        /**
         * Entry point of the reflective annotation walk. It asks visitor for an argument visitor,
         * passing the annotation class's id from cb0.c_2.a and a bb0.a_2 wrapping the annotation.
         * A null answer stops here, and none of the arguments are read.
         */
        @JvmStatic
        fun processAnnotation(visitor: ob0.n_2, annotation: Annotation) {
            val annotationType: Class<*> = annotation.annotationClass.java
            val argumentVisitor = visitor.a(cb0.c_2.a(annotationType), bb0.a_2(annotation))
            if (argumentVisitor != null) {
                processAnnotationArguments(argumentVisitor, annotation, annotationType)
            }
        }

        /**
         * Invokes every declared method of annotationType on annotation and reports each value to
         * visitor by kind: class literal, value in the bb0.c_2.a set, enum entry, nested
         * annotation or array. getDeclaredMethods returns methods in no fixed order, so the
         * visitor sees members in whatever order the runtime gives. Nested and array visitors each
         * get their own n() before the outer walk resumes.
         */
        @JvmStatic
        fun processAnnotationArguments(visitor: ob0.l_2, annotation: Annotation, annotationType: Class<*>) {
            for (method in annotationType.declaredMethods) {
                val value = try {
                    // An inaccessible member is skipped with continue rather than failing the
                    // whole walk. The !! then rejects a null value with NullPointerException, and
                    // other exceptions from invoke propagate.
                    method.invoke(annotation)
                } catch (e: IllegalAccessException) {
                    continue
                }!!
                val name = vb0.f_2.e(method.name)
                val valueClass: Class<*> = value.javaClass
                when {
                    // Class values pass through classLiteralValue, which encodes array depth and
                    // primitive types before visitor.t receives them.
                    valueClass == Class::class.java -> visitor.t(name, classLiteralValue(value as Class<*>))
                    bb0.c_2.a.contains(valueClass) -> visitor.r(name, value)
                    cb0.c_2.e(valueClass) -> {
                        // An enum constant that declares its own body is an instance of an
                        // anonymous subclass whose isEnum is false. In that case the enum type is
                        // taken from enclosingClass.
                        val enumClass = if (valueClass.isEnum) valueClass else valueClass.enclosingClass
                        val enumClassId = cb0.c_2.a(enumClass!!)
                        val entryName = vb0.f_2.e((value as Enum<*>).name)
                        visitor.o(name, enumClassId, entryName)
                    }
                    Annotation::class.java.isAssignableFrom(valueClass) -> {
                        // A reflected annotation value is an instance of a proxy class, not of the
                        // annotation interface itself. The interface is therefore read from
                        // valueClass.interfaces through kotlin.collections.x_2.H and used both for
                        // the id and for the nested walk.
                        val annotationInterface = kotlin.collections.x_2.H(valueClass.interfaces) as Class<*>
                        val nestedVisitor = visitor.u(cb0.c_2.a(annotationInterface), name)
                        if (nestedVisitor != null) {
                            processAnnotationArguments(nestedVisitor, value as Annotation, annotationInterface)
                        }
                    }
                    valueClass.isArray -> {
                        // A null array visitor skips the array entirely. Otherwise the element
                        // kind is decided once from componentType, every element goes to the
                        // matching call, and arrayVisitor.n() ends the array even when it has no
                        // elements.
                        val arrayVisitor = visitor.s(name)
                        if (arrayVisitor != null) {
                            val componentType = valueClass.componentType
                            if (componentType.isEnum) {
                                val enumClassId = cb0.c_2.a(componentType)
                                for (element in value as Array<*>) {
                                    val entryName = vb0.f_2.e((element as Enum<*>).name)
                                    arrayVisitor.Y(enumClassId, entryName)
                                }
                            } else if (componentType == Class::class.java) {
                                for (element in value as Array<*>) {
                                    arrayVisitor.D(classLiteralValue(element as Class<*>))
                                }
                            } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                                for (element in value as Array<*>) {
                                    // A fresh nested visitor is requested for every element, and a
                                    // null one skips just that element.
                                    val nestedVisitor = arrayVisitor.u(cb0.c_2.a(componentType))
                                    if (nestedVisitor != null) {
                                        processAnnotationArguments(nestedVisitor, element as Annotation, componentType)
                                    }
                                }
                            } else {
                                // Any other component type goes to V one element at a time, with
                                // the element as read from the array.
                                for (element in value as Array<*>) {
                                    arrayVisitor.V(element)
                                }
                            }
                            arrayVisitor.n()
                        }
                    }
                    else -> throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
                }
            }
            // Closes this annotation's arguments once all members, including nested ones, have
            // been reported.
            visitor.n()
        }

        /**
         * Clears slots from fromIndex up to but excluding toIndex. fromIndex >= toIndex does
         * nothing. An index past the array throws ArrayIndexOutOfBoundsException only after the
         * valid slots before it have been nulled.
         */
        @JvmStatic
        fun resetRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        /**
         * Runs overridingUtil.h over both member collections with a gb0.a_2 that holds
         * errorReporter, result and isStaticContext, then returns result. Anything in result
         * arrives through that gb0.a_2. The LinkedHashSet keeps first-insertion order and holds
         * each element once.
         */
        @JvmStatic
        fun resolveOverrides(
            name: vb0.f_2,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: Collection<*>,
            classDescriptor: wa0.f_2,
            errorReporter: ic0.p_2,
            overridingUtil: yb0.l_2,
            isStaticContext: Boolean,
        ): LinkedHashSet<Any?> {
            val result = LinkedHashSet<Any?>()
            overridingUtil.h(name, membersFromSupertypes, membersFromCurrent, classDescriptor, gb0.a_2(errorReporter, result, isStaticContext))
            return result
        }

        /**
         * Fixes isStaticContext to false. It differs from resolveOverridesForStaticMembers also in
         * which collection parameter is typed AbstractCollection and in the descriptor type it
         * accepts.
         */
        @JvmStatic
        fun resolveOverridesForNonStaticMembers(
            name: vb0.f_2,
            membersFromSupertypes: AbstractCollection<*>,
            membersFromCurrent: Collection<*>,
            classDescriptor: wa0.f_2,
            errorReporter: ic0.p_2,
            overridingUtil: yb0.l_2,
        ): LinkedHashSet<Any?> {
            return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        /**
         * Fixes isStaticContext to true and accepts a jb0.j_2 descriptor, which is passed where
         * resolveOverrides expects wa0.f_2.
         */
        @JvmStatic
        fun resolveOverridesForStaticMembers(
            name: vb0.f_2,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: AbstractCollection<*>,
            classDescriptor: jb0.j_2,
            errorReporter: ic0.p_2,
            overridingUtil: yb0.l_2,
        ): LinkedHashSet<Any?> {
            return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        /**
         * Shows the subtitle text in a row and, when recommended and not loading, a check icon
         * plus the recommended label. Flag slots: text uses bits 1 to 3, isRecommended bits 4 to 6
         * and isLoading bits 7 to 9. A slot the caller already filled in changed is kept, and the
         * composer is not asked about it.
         */
        @JvmStatic
        fun reviewerSubtitle(text: UiText, isRecommended: Boolean, isLoading: Boolean, composer: x1.o_2, changed: Int) {
            composer.T(-1383409182)
            // When changed has bit 3 (8) set, text is checked with composer.h instead of
            // composer.f. Either way a true answer puts 4 in the slot and false puts 2.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(text) else composer.h(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(isRecommended)) 32 else 16)
            }
            val finalDirty = if ((changed and 0x180) == 0) dirty or (if (composer.g(isLoading)) 256 else 128) else dirty
            // 0x93 keeps bit 0 and the 2 bit of each of the three slots; 146 (0x92) means bit 0 is
            // clear and all three 2 bits are set. Example: a text slot of 4 gives 0x94 and 0x93 =
            // 0x90, not 146, so the body runs.
            if ((finalDirty and 0x93) == 146 && composer.y()) {
                composer.L()
            } else {
                // Layout node sequence: the measure policy from d1.o1_2.b, the composer's local
                // map and a materialised modifier are computed first. The node is then opened with
                // composer.l(constructor) when composer.O is true, or composer.e0() otherwise.
                // Each value is assigned to its h3.j_2 slot through x1.p_2.j, and the hash pairing
                // through s4.e_2.m is redone only when composer.O is true or composer.H() differs
                // from composer.P read beforehand. The same sequence recurs in the composables
                // below, each ending with composer.p(true).
                val rowPolicy = d1.o1_2.b(d1.i.a, j2.b_2.Y, composer, 48)
                val hash = composer.P
                val localMap = composer.m()
                val modifierCompanion = j2.n_2.a
                val materialized = l50.u1_2.L(modifierCompanion, composer)
                val constructor = h3.j_2.b
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                x1.p_2.j(rowPolicy, h3.j_2.f, composer)
                x1.p_2.j(localMap, h3.j_2.e, composer)
                val setCompositeKeyHash = h3.j_2.g
                if (composer.O || composer.H() != hash) {
                    s4.e_2.m(hash, composer, hash, setCompositeKeyHash)
                }
                x1.p_2.j(materialized, h3.j_2.d, composer)
                // fill is false while loading, so the weight element turns fill off during the
                // loading state and on otherwise.
                val fill = !isLoading
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // The second argument is 13f while loading and Float.NaN otherwise, so the fixed
                // value applies only while loading.
                val weighted = androidx.compose.foundation.layout.f_2.e(LayoutWeightElement(1.0f, fill),
                    if (isLoading) 13f else Float.NaN)
                val shape = k1.e_2.a(7)
                val accent = AppColors.accent
                // ly.b_2.O receives isLoading, an accent colour from q2.v_2.b(0.1f, accent) and
                // the shape from k1.e_2.a(7). The name, avatar and location chip use the same call
                // with other colours and shapes.
                val placeholder = ly.b_2.O(weighted, isLoading, q2.v_2.b(0.1f, accent), shape, 8)
                val label = ra.b_2.A(text, composer)
                val style = AppTypography.caption
                r5_2.b(label, placeholder, q2.v_2.b(0.5f, AppColors.textPrimary), 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, style, composer, 0, 0, 65528)
                d1.c_2.a(androidx.compose.foundation.layout.f_2.j(modifierCompanion, 12f), composer)
                composer.R(1122040622)
                // The mark and label sit inside the group keyed 1122040622. That group is opened
                // and closed on every pass, whether or not they are shown.
                if (isRecommended && !isLoading) {
                    val iconModifier = androidx.compose.foundation.layout.f_2.j(modifierCompanion, 16f)
                    s1.j1_2.a(m3.d_2.d0(R.drawable.ic_success_mark, composer, 0), "Recommendation Mark", iconModifier, accent,
                        composer, 432, 0)
                    r5_2.b(ga0.s_2.Q(R.string.user_review_recommended, composer), null, accent, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                }
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                // The stored object holds the original changed, not the computed flags, together
                // with every argument.
                scope.d = ReviewerSubtitleRestart(text, isRecommended, isLoading, changed, 0)
            }
        }

        /**
         * Hosts content in a separate h4.t_2 layout tied to the current view, density and layout
         * direction. The layout is built once and remembered, and it is rebuilt only when
         * composer.f(view) or composer.f(density) is true or nothing is remembered yet. A dispose
         * effect keyed on the layout and an update effect follow.
         */
        @JvmStatic
        fun popup(onDismissRequest: Function0<*>, properties: h4.r_2, content: f2.d_2, composer: x1.o_2, changed: Int) {
            composer.T(-2032877254)
            var dirty = if ((changed and 6) == 0) (if (composer.h(onDismissRequest)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(properties)) 32 else 16)
            }
            val finalDirty = if ((changed and 0x180) == 0) dirty or (if (composer.h(content)) 256 else 128) else dirty
            if ((finalDirty and 0x93) == 146 && composer.y()) {
                composer.L()
            } else {
                // view comes from AndroidCompositionLocals_androidKt.f, and density and
                // layoutDirection come from i3.h1_2.f and i3.h1_2.l, all through composer.k.
                val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
                val density = composer.k(i3.h1_2.f) as d4.b_2
                val layoutDirection = composer.k(i3.h1_2.l) as d4.k_2
                val parentComposition = w3.a0_2.O(composer)
                val currentContent = x1.u_2.A(content, composer)
                // The id is produced by ee0.a_2.b0 with an empty key array and h4.e_2.b, and cast
                // to UUID before the layout receives it.
                val popupId = ee0.a_2.b0(arrayOfNulls<Any>(0), null, null, h4.e_2.b, composer, 3072, 6) as UUID
                // Uses `or`, not `||`, so composer.f(density) runs even when composer.f(view)
                // already returned true.
                val invalid = composer.f(view) or composer.f(density)
                var popupLayoutValue = composer.H()
                val empty = x1.l_2.a
                // On a new layout, its compose view gets the parent composition, then the
                // composable wrapping the current content, then g0 = true and c(), in that order.
                // composer.b0 then remembers the layout.
                if (invalid || popupLayoutValue == empty) {
                    val layout = h4.t_2(onDismissRequest, properties, view, layoutDirection, density, popupId)
                    val wrappedContent = h4.d_2(currentContent, 1)
                    val composable = f2.d_2(wrappedContent, true, 488261145)
                    val composeView = layout.i
                    composeView.setParentCompositionContext(parentComposition)
                    composeView.e0.setValue(composable)
                    composeView.g0 = true
                    composeView.c()
                    composer.b0(layout)
                    popupLayoutValue = layout
                }
                val popupLayout = popupLayoutValue as h4.t_2
                val layoutChanged = composer.h(popupLayout)
                var disposeEffect = composer.H()
                // The dispose effect object is rebuilt when composer.h(popupLayout) is true or
                // nothing is remembered, then handed with the layout to x1.u_2.b.
                if (layoutChanged || disposeEffect == empty) {
                    disposeEffect = h4.a_2(popupLayout, 0)
                    composer.b0(disposeEffect)
                }
                x1.u_2.b(popupLayout, disposeEffect as Function1<*, *>, composer)
                // The update object captures onDismissRequest, properties and layoutDirection. It
                // is rebuilt when the layout reports true, the onDismissRequest slot reads 4, the
                // properties slot reads 32 or composer.f(layoutDirection) is true, and is then
                // handed to x1.u_2.g.
                val updateChanged = composer.h(popupLayout) or ((finalDirty and 0xe) == 4) or ((finalDirty and 0x70) == 32) or
                    composer.f(layoutDirection)
                var updateEffect = composer.H()
                if (updateChanged || updateEffect == empty) {
                    val update = h4.b_2(popupLayout, onDismissRequest, properties, layoutDirection, 0)
                    composer.b0(update)
                    updateEffect = update
                }
                x1.u_2.g(updateEffect as Function0<*>, composer)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = f2.a_2(onDismissRequest, properties, content, changed, 4)
            }
        }

        /**
         * Writes triggers in a compact byte form. An empty set becomes a zero-length array with no
         * stream header. Otherwise an ObjectOutputStream writes the count as an int, then each
         * trigger's a as a UTF string and its b as a boolean. byteArrayToSetOfTriggers reads the
         * same sequence back.
         */
        @JvmStatic
        fun setOfTriggersToByteArray(triggers: Set<z7.e_2>): ByteArray {
            if (triggers.isEmpty()) {
                return ByteArray(0)
            }
            val outputStream = ByteArrayOutputStream()
            outputStream.use {
                ObjectOutputStream(outputStream).use { objectOutputStream ->
                    objectOutputStream.writeInt(triggers.size)
                    for (trigger in triggers) {
                        // writeUTF can store at most 65535 encoded bytes, so a longer string
                        // throws UTFDataFormatException and the whole call fails.
                        objectOutputStream.writeUTF(trigger.a.toString())
                        objectOutputStream.writeBoolean(trigger.b)
                    }
                }
            }
            // toByteArray runs only after both use blocks have closed the streams, so
            // ObjectOutputStream has flushed its buffered block data into outputStream. Reading
            // the bytes inside the inner block could return them without the buffered tail.
            return outputStream.toByteArray()
        }

        /**
         * Email text field with two animated states. One colour follows isEmailValid &&
         * !isLoading; for the error state, a colour and a 0f-to-1f value animate. The field shows
         * the value of emailState, created by x1.u_2.z from email, and EmailChangeHandler receives
         * both onEmailChange and that state. Slots, three bits each: email 1-3, isEmailValid 4-6,
         * isLoading 7-9, showError 10-12, singleLine 13-15, colors 16-18, shape 19-21, modifier
         * 22-24, onEmailChange 25-27, onDone 28-30.
         */
        @JvmStatic
        fun emailInputField(
            email: String,
            isEmailValid: Boolean,
            isLoading: Boolean,
            showError: Boolean,
            singleLine: Boolean,
            colors: b5?,
            shape: q2.v0_2?,
            modifier: j2.q_2,
            onEmailChange: Function1<*, *>,
            onDone: Function0<*>,
            composer: x1.o_2,
            changed: Int,
        ) {
            composer.T(-992358156)
            var dirty = if ((changed and 6) == 0) (if (composer.f(email)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(isEmailValid)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(isLoading)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(showError)) 2048 else 1024)
            }
            // singleLine is never compared: its slot is filled with 0x6000 without asking the
            // composer. When the caller leaves the colors slot empty, that slot gets 0x10000 in
            // the same step, and an empty shape slot gets 0x80000 below, again without comparison.
            var dirty2 = dirty or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty2 = 0x16000 or dirty
            }
            if ((changed and 0x180000) == 0) {
                dirty2 = dirty2 or 0x80000
            }
            if ((0xc00000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.f(modifier)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.h(onEmailChange)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.h(onDone)) 536870912 else 268435456)
            }
            var currentSingleLine = singleLine
            var currentColors: b5?
            var currentShape: q2.v0_2?
            if ((dirty2 and 0x12492493) == 306783378 && composer.y()) {
                // Mask 0x12492493 keeps bit 0 and the 2 bit of all ten slots, and 306783378
                // (0x12492492) requires each of those 2 bits set. Example: a new email puts 4 in
                // bits 1 to 3, the masked value loses bit 1, and the body runs.
                composer.L()
                currentColors = colors
                currentShape = shape
            } else {
                composer.N()
                val dirty3: Int
                // When changed has bit 0 set and composer.x() is false, the given colors and shape
                // are kept. Otherwise the else branch computes default colours and shape and sets
                // currentSingleLine to true.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.L()
                    currentShape = shape
                    // In both branches the colors and shape slots (bits 16 to 21) are cleared from
                    // the working flags, so the checks after this never read them.
                    dirty3 = dirty2 and 0x3f0000.inv()
                    currentColors = colors
                } else {
                    val textPrimary = AppColors.textPrimary
                    val focusedIndicator = q2.v_2.b(0.2f, textPrimary)
                    val unfocusedIndicator = q2.v_2.b(0.2f, textPrimary)
                    val primary = AppColors.primary
                    val disabledIndicator = q2.v_2.b(0.2f, textPrimary)
                    val transparent = q2.v_2.f
                    currentColors = h5_2.c(primary, primary, focusedIndicator, unfocusedIndicator, disabledIndicator, primary,
                        transparent, transparent, transparent, transparent, composer, 2147452492)
                    val roundedShape = k1.e_2.a(30)
                    dirty3 = dirty2 and 0x3f0000.inv()
                    currentShape = roundedShape
                    currentSingleLine = true
                }
                composer.q()
                composer.R(472389364)
                // emailState is recreated only when the email slot reads 4 or nothing is
                // remembered yet. An email change from the caller therefore replaces the
                // remembered value with one built from the new text.
                val emailChanged = (dirty3 and 0xe) == 4
                var emailStateValue = composer.H()
                val empty = x1.l_2.a
                if (emailChanged || emailStateValue == empty) {
                    emailStateValue = x1.u_2.z(email, x1.p0_2.f)
                    composer.b0(emailStateValue)
                }
                val emailState = emailStateValue as x1.u0_2
                composer.p(false)
                // The target is true only when the email is valid and not loading. The colour
                // below is textPrimary for true and q2.v_2.b(0.2f, textPrimary) for false.
                val validTransition = x0.g1_2.d(isEmailValid && !isLoading, "ValidEmailTransition", composer, 48, 0)
                val validTarget = validTransition.d
                val validTargetValue = validTarget.getValue() as Boolean
                composer.R(269901300)
                val validTargetColor = if (validTargetValue) AppColors.textPrimary else q2.v_2.b(0.2f, AppColors.textPrimary)
                composer.p(false)
                // The converter depends on the target colour's colour space, so it is rebuilt only
                // when composer.f(validColorSpace) is true or nothing is remembered.
                val validColorSpace = q2.v_2.f(validTargetColor)
                val validSpaceChanged = composer.f(validColorSpace)
                var validConverterValue = composer.H()
                if (validSpaceChanged || validConverterValue == empty) {
                    val toVector = v2.c_2(validColorSpace, 4)
                    validConverterValue = x0.i1_2(w0.c_2.i, toVector)
                    composer.b0(validConverterValue)
                }
                val validConverter = validConverterValue as x0.i1_2
                // Initial and final colours apply the same rule to the transition's c() and to d's
                // value, each inside its own group keyed 269901300. validTransition.f() runs
                // before the animation is created.
                val validCurrentValue = validTransition.c() as Boolean
                composer.R(269901300)
                val validInitialColor = if (validCurrentValue) AppColors.textPrimary else q2.v_2.b(0.2f, AppColors.textPrimary)
                composer.p(false)
                val validInitial = q2.v_2(validInitialColor)
                val validTargetValue2 = validTarget.getValue() as Boolean
                composer.R(269901300)
                val validFinalColor = if (validTargetValue2) AppColors.textPrimary else q2.v_2.b(0.2f, AppColors.textPrimary)
                composer.p(false)
                val validFinal = q2.v_2(validFinalColor)
                validTransition.f()
                composer.R(-1457805428)
                val validSpec = e0.g_2.V(0.0f, null, 7)
                composer.p(false)
                val validColorAnimation = x0.g1_2.b(validTransition, validInitial, validFinal, validSpec, validConverter, composer, 196608)
                composer.R(472402497)
                var derivedValue = composer.H()
                if (derivedValue == empty) {
                    // The derived state is created only when nothing is remembered in this slot,
                    // from an EmailStateCalculation over emailState.
                    derivedValue = x1.u_2.w(EmailStateCalculation(emailState, 6))
                    composer.b0(derivedValue)
                }
                val derivedState = derivedValue as f2_2
                val sourceValue = l1.o0_2.i(472405138, composer, false)
                val interactionSource = (if (sourceValue == empty) l1.o0_2.h(composer) else sourceValue) as c1.l_2
                composer.p(false)
                // hasError is true when showError is set, or when the email is invalid and the
                // derived count is at least 3. It is recomputed when the showError slot reads
                // 2048, composer.d(derivedCount) is true or the isEmailValid slot reads 32.
                // Example: with showError false and isEmailValid false, a count of 2 gives false
                // and a count of 3 gives true; showError true gives true at any count.
                val derivedCount = (derivedState.getValue() as Number).toInt()
                composer.R(472407162)
                val errorChanged = ((dirty3 and 0x1c00) == 2048) or composer.d(derivedCount) or ((dirty3 and 0x70) == 32)
                var errorValue = composer.H()
                if (errorChanged || errorValue == empty) {
                    errorValue = showError || !isEmailValid && (derivedState.getValue() as Number).toInt() >= 3
                    composer.b0(errorValue)
                }
                val hasError = errorValue as Boolean
                composer.p(false)
                // The error transition drives a value that is 1f while in error and 0f otherwise,
                // using the spec from e0.g_2.V with d4.e_2(0.1f) as its second argument.
                val errorTransition = x0.g1_2.d(hasError, "ErrorTransition", composer, 48, 0)
                val errorTarget = errorTransition.d
                val dpConverter: x0.i1_2 = x0.j1_2.c
                val errorCurrentValue = errorTransition.c() as Boolean
                composer.R(1204432854)
                val initialWidth = if (errorCurrentValue) 1f else 0f
                composer.p(false)
                val initialDp = d4.e_2(initialWidth)
                val errorTargetValue = errorTarget.getValue() as Boolean
                composer.R(1204432854)
                val targetWidth = if (errorTargetValue) 1f else 0f
                composer.p(false)
                val targetDp = d4.e_2(targetWidth)
                errorTransition.f()
                composer.R(-575880366)
                val widthSpec = e0.g_2.V(0.0f, d4.e_2(0.1f), 3)
                composer.p(false)
                val widthAnimation = x0.g1_2.b(errorTransition, initialDp, targetDp, widthSpec, dpConverter, composer, 196608)
                val errorTargetValue2 = errorTarget.getValue() as Boolean
                composer.R(-1592117347)
                // The error colour is AppColors.error while in error, otherwise the same 0.2
                // textPrimary colour the valid transition uses for false.
                val errorTargetColor = if (errorTargetValue2) AppColors.error else q2.v_2.b(0.2f, AppColors.textPrimary)
                composer.p(false)
                val errorColorSpace = q2.v_2.f(errorTargetColor)
                val errorSpaceChanged = composer.f(errorColorSpace)
                var errorConverterValue = composer.H()
                if (errorSpaceChanged || errorConverterValue == empty) {
                    val toVector = v2.c_2(errorColorSpace, 4)
                    errorConverterValue = x0.i1_2(w0.c_2.i, toVector)
                    composer.b0(errorConverterValue)
                }
                val errorConverter = errorConverterValue as x0.i1_2
                val errorCurrentValue2 = errorTransition.c() as Boolean
                composer.R(-1592117347)
                val errorInitialColor = if (errorCurrentValue2) AppColors.error else q2.v_2.b(0.2f, AppColors.textPrimary)
                composer.p(false)
                val errorInitial = q2.v_2(errorInitialColor)
                val errorTargetValue3 = errorTarget.getValue() as Boolean
                composer.R(-1592117347)
                val errorFinalColor = if (errorTargetValue3) AppColors.error else q2.v_2.b(0.2f, AppColors.textPrimary)
                composer.p(false)
                val errorFinal = q2.v_2(errorFinalColor)
                errorTransition.f()
                composer.R(-1457805428)
                val errorSpec = e0.g_2.V(0.0f, null, 7)
                composer.p(false)
                val errorColorAnimation = x0.g1_2.b(errorTransition, errorInitial, errorFinal, errorSpec, errorConverter, composer, 196608)
                val value = emailState.getValue() as String
                val keyboardOptions = l1.v0_2(6, 4, 115)
                val bodyStyle = AppTypography.body
                val primary = AppColors.primary
                val textStyle = q3.n0_2.a(bodyStyle, primary, 0L, null, null, 0L, 0L, null, 16777214)
                val cursorBrush = q2.x0_2(primary)
                composer.R(472432261)
                // The change handler is rebuilt when composer.f(emailState) is true or the
                // onEmailChange slot reads 4, which is 67108864 at bits 25 to 27.
                val handlerChanged = composer.f(emailState) or ((dirty3 and 0xe000000) == 67108864)
                var handlerValue = composer.H()
                if (handlerChanged || handlerValue == empty) {
                    handlerValue = EmailChangeHandler(onEmailChange, emailState, 2)
                    composer.b0(handlerValue)
                }
                val onValueChange = handlerValue as Function1<*, *>
                composer.p(false)
                // The argument flags reposition slots for l1.l_2.a. shr 15 moves the modifier slot
                // from bits 22-24 to 7-9, shl 12 moves the singleLine slot from 13-15 to 25-27,
                // and 0x180000 is added as a fixed value. The decoration lambda captures the
                // state, the callbacks and all three animation values.
                l1.l_2.a(value, onValueChange, modifier, false, textStyle, keyboardOptions, null, currentSingleLine, 0, 0, null, null,
                    null, cursorBrush,
                    f2.e_2.c(-1251454223,
                        EmailFieldDecoration(showError, isEmailValid, email, currentSingleLine, interactionSource, currentShape,
                            currentColors, emailState, isLoading, onDone, validColorAnimation, hasError, widthAnimation,
                            errorColorAnimation), composer),
                    composer, ((dirty3 shr 15) and 0x380) or 0x180000 or ((dirty3 shl 12) and 0xe000000), 196608, 16024)
            }
            val scope = composer.s()
            if (scope != null) {
                // The stored object holds currentSingleLine, currentColors and currentShape, which
                // after the else branch above are the computed values rather than the caller's.
                scope.d = EmailFieldRestart(email, isEmailValid, isLoading, showError, currentSingleLine, currentColors, currentShape,
                    modifier, onEmailChange, onDone, changed)
            }
        }

        /**
         * Writes the ordinal of each of the six states, so the int equals the ordinal, and an
         * ordinal above 5 throws s90.p_2(0). The round trip with toWorkInfoState holds while
         * ordinals 0 to 5 keep that function's order.
         */
        @JvmStatic
        fun stateToInt(state: z7.e0_2): Int {
            return when (state.ordinal) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> throw s90.p_2(0)
            }
        }

        /**
         * Row with an avatar and a column holding the name row and the subtitle row. isLoading
         * goes to the ly.b_2.O decoration of all three and widens the gap between the rows. Every
         * argument except modifier is compared through the composer regardless of changed, and the
         * modifier slot (bits 1-3) is never filled here.
         */
        @JvmStatic
        fun reviewerHeader(
            modifier: j2.q_2,
            author: ReviewAuthor,
            subtitle: UiText,
            rating: Float,
            isRecommended: Boolean,
            isLoading: Boolean,
            composer: x1.o_2,
            changed: Int,
        ) {
            composer.T(-441723507)
            val dirty = changed or (if (composer.f(author)) 32 else 16) or (if (composer.f(subtitle)) 256 else 128) or
                (if (composer.c(rating)) 2048 else 1024) or (if (composer.g(isRecommended)) 16384 else 8192) or
                (if (composer.g(isLoading)) 131072 else 65536)
            // 74898 (0x12492) needs the 2 bit of each of the six slots set and bit 0 clear. Only
            // changed can set that bit in the modifier slot, so with changed 0 the body always
            // runs.
            if ((0x12493 and dirty) == 74898 && composer.y()) {
                composer.L()
            } else {
                val rowPolicy = d1.o1_2.b(d1.i.a, j2.b_2.Y, composer, 48)
                val hash = composer.P
                val localMap = composer.m()
                val materialized = l50.u1_2.L(modifier, composer)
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
                x1.p_2.j(localMap, setLocalMap, composer)
                val setCompositeKeyHash = h3.j_2.g
                if (composer.O || composer.H() != hash) {
                    s4.e_2.m(hash, composer, hash, setCompositeKeyHash)
                }
                val setModifier = h3.j_2.d
                x1.p_2.j(materialized, setModifier, composer)
                val modifierCompanion = j2.n_2.a
                val avatarSize = androidx.compose.foundation.layout.f_2.j(modifierCompanion, 40f)
                val circleShape = k1.e_2.a
                val avatarModifier = ly.b_2.O(avatarSize, isLoading, q2.v_2.b(0.3f, AppColors.accent), circleShape, 8)
                // Flags 48 fill image's description slot with 0x30, so image neither compares nor
                // re-remembers the constant text. Defaults 120 (0x78) sets the 0x10, 0x20 and 0x40
                // bits, so contentScale, alpha and colorFilter take their defaults, while the
                // clear 4 bit keeps avatarModifier.
                image(s1.g1_2.K(author.avatar, composer), "User Avatar", avatarModifier, null, null, 0.0f, null, composer, 48, 120)
                d1.c_2.a(androidx.compose.foundation.layout.f_2.j(modifierCompanion, 12f), composer)
                val columnPolicy = d1.v_2.a(d1.i.e, j2.b_2.e0, composer, 6)
                val columnHash = composer.P
                val columnLocalMap = composer.m()
                val columnMaterialized = l50.u1_2.L(modifierCompanion, composer)
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                x1.p_2.j(columnPolicy, setMeasurePolicy, composer)
                x1.p_2.j(columnLocalMap, setLocalMap, composer)
                if (composer.O || composer.H() != columnHash) {
                    s4.e_2.m(columnHash, composer, columnHash, setCompositeKeyHash)
                }
                x1.p_2.j(columnMaterialized, setModifier, composer)
                val name = author.name
                // Flag hand-off: shr 6 moves rating (bits 10-12) to 4-6 and subtitle (7-9) to 1-3,
                // and shr 9 moves isLoading (16-18) to 7-9 and isRecommended (13-15) to 4-6.
                // Example: an isLoading slot of 131072 becomes 256 in both children, their own
                // isLoading slot with the value 4. reviewerNameRow's name slot stays 0, so it
                // compares name itself.
                val shiftedBy6 = dirty shr 6
                val shiftedBy9 = dirty shr 9
                val loadingFlags = shiftedBy9 and 0x380
                reviewerNameRow(name, rating, isLoading, composer, (shiftedBy6 and 0x70) or loadingFlags)
                // The gap between name and subtitle is 6f while loading and 2f otherwise.
                d1.c_2.a(androidx.compose.foundation.layout.f_2.j(modifierCompanion, if (isLoading) 6f else 2f), composer)
                reviewerSubtitle(subtitle, isRecommended, isLoading, composer,
                    (shiftedBy6 and 0xe) or (shiftedBy9 and 0x70) or loadingFlags)
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ReviewerHeaderRestart(modifier, author, subtitle, rating, isRecommended, isLoading, changed)
            }
        }

        /**
         * Bit 2 of defaults means options was not supplied, so null is used whatever was passed.
         * repository must be an ab.l_2; its s goes to a20.a_2.R with an a1.m_2 built from it,
         * request and the options. The COROUTINE_SUSPENDED marker is returned as is so the caller
         * suspends, and any other result is replaced by Unit.
         */
        @JvmStatic
        fun runWithDispatcher(repository: pf.a_2, request: a2.b_2, options: ge.w_2?, continuation: x90.i, defaults: Int): Any? {
            val actualOptions = if ((defaults and 2) != 0) null else options
            val implementation = repository as ab.l_2
            val result = a20.a_2.R(implementation.s, a1.m_2(implementation, request, actualOptions, null, null, 1), continuation)
            if (result == w90.a_2.COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        /**
         * Paints painter into a layout node with measure policy y0.h0_2.a. Semantics are added
         * when there is a description, then m3.d_2.D and androidx.compose.ui.draw.b_2.a apply
         * scale, alpha and filter. Defaults bits: 4 modifier, 0x10 contentScale, 0x20 alpha, 0x40
         * colorFilter. A set bit fills the slot without comparison, and the body uses j2.n_2.a,
         * f3.i.b, 1.0f or null. The alignment slot is always filled with 0xc00.
         */
        @JvmStatic
        fun image(
            painter: u2.b_2,
            contentDescription: String?,
            modifier: j2.q_2?,
            alignment: j2.d_2?,
            contentScale: f3.j_2?,
            alpha: Float,
            colorFilter: q2.w_2?,
            composer: x1.o_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.T(1142754848)
            var dirty = if ((changed and 6) == 0) (if (composer.h(painter)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(contentDescription)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            var dirty2 = dirty or 0xc00
            val scaleDefault = defaults and 0x10
            var currentScale = contentScale
            if (scaleDefault != 0) {
                // When the scale default is set, dirty2 is rebuilt from dirty, which keeps the
                // alignment value 0xc00 inside 0x6c00.
                dirty2 = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.f(contentScale)) 16384 else 8192)
            }
            val alphaDefault = defaults and 0x20
            if (alphaDefault != 0) {
                dirty2 = dirty2 or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.c(alpha)) 131072 else 65536)
            }
            val filterDefault = defaults and 0x40
            var currentFilter = colorFilter
            if (filterDefault != 0) {
                dirty2 = dirty2 or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.f(colorFilter)) 1048576 else 524288)
            }
            var currentAlpha = alpha
            // The skip test 0x92493 == 599186 (0x92492) needs the 2 bit of the painter through
            // colorFilter slots set and bit 0 clear.
            val currentAlignment: j2.d_2?
            if ((0x92493 and dirty2) == 599186 && composer.y()) {
                composer.L()
                currentAlignment = alignment
            } else {
                var semanticsModifier: j2.q_2 = j2.n_2.a
                if (modifierDefault != 0) {
                    currentModifier = j2.n_2.a
                }
                val center = j2.b_2.e
                if (scaleDefault != 0) {
                    currentScale = f3.i.b
                }
                currentAlpha = if (alphaDefault != 0) 1.0f else currentAlpha
                if (filterDefault != 0) {
                    currentFilter = null
                }
                // A non-null description is turned into a semantics lambda by nb0.i and
                // remembered, and it is recomputed only when the description slot reads 32. A null
                // description still opens and closes its own group, keyed 1040398089.
                if (contentDescription != null) {
                    composer.R(1040258775)
                    val descriptionChanged = (dirty2 and 0x70) == 32
                    var semanticsValue = composer.H()
                    if (descriptionChanged || semanticsValue == x1.l_2.a) {
                        semanticsValue = nb0.i(contentDescription, 27)
                        composer.b0(semanticsValue)
                    }
                    semanticsModifier = o3.k_2.a(semanticsModifier, false, semanticsValue as Function1<*, *>)
                    composer.p(false)
                } else {
                    composer.R(1040398089)
                    composer.p(false)
                }
                // currentModifier!! requires a non-null modifier unless defaults bit 4 replaced it
                // above. The semantics modifier is chained after it with i(), and the chain goes
                // through m3.d_2.D before painting.
                val painted = androidx.compose.ui.draw.b_2.a(m3.d_2.D(currentModifier!!.i(semanticsModifier)), painter, currentScale,
                    currentAlpha, currentFilter, 2)
                val hash = composer.P
                val materialized = l50.u1_2.L(painted, composer)
                val localMap = composer.m()
                val constructor = h3.j_2.b
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                val setMeasurePolicy = h3.j_2.f
                // Every image node uses y0.h0_2.a as its measure policy, and nothing is emitted
                // inside the node.
                x1.p_2.j(y0.h0_2.a, setMeasurePolicy, composer)
                x1.p_2.j(localMap, h3.j_2.e, composer)
                x1.p_2.j(materialized, h3.j_2.d, composer)
                val setCompositeKeyHash = h3.j_2.g
                if (composer.O || composer.H() != hash) {
                    s4.e_2.m(hash, composer, hash, setCompositeKeyHash)
                }
                composer.p(true)
                currentAlignment = center
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = s1.q_2(painter, contentDescription, currentModifier, currentAlignment, currentScale, currentAlpha,
                    currentFilter, changed, defaults)
            }
        }

        /**
         * Caps value at 127 Char units: a 127-char string comes back unchanged, and a 200-char one
         * comes back as its first 127. A code point outside the Basic Multilingual Plane counts as
         * two units.
         */
        @JvmStatic
        fun truncateToMaxLength(value: String): String {
            if (value.length <= 127) {
                return value
            }
            return value.substring(0, 127)
        }

        /**
         * Clickable chip with a location icon and label, whose width bounds depend on the badge
         * type and loading state. Clicks go through a remembered LocationClickAction around
         * onClick and are disabled while location.isLoading. Slots: location 1-3 (compared with
         * composer.h when changed has bit 3), uvBadgeTypeUi 4-6, onClick 7-9.
         */
        @JvmStatic
        fun locationChip(location: LocationUi, uvBadgeTypeUi: UvBadgeTypeUi, onClick: Function1<*, *>, composer: x1.o_2, changed: Int) {
            composer.T(-824761311)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(location) else composer.h(location)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(uvBadgeTypeUi)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.L()
            } else {
                // Width bounds by badge ordinal: 0 gives 0f and 0f. Ordinal 1 gives 84f and 84f
                // while loading, and 0f and 200f otherwise. Ordinal 2 gives 110f and 110f while
                // loading, and 0f and 200f otherwise. Any other ordinal throws s90.p_2(0), so both
                // bounds are equal only while loading.
                val minWidth = when (uvBadgeTypeUi.ordinal) {
                    0 -> 0f
                    1 -> if (location.isLoading) 84f else 0f
                    2 -> if (location.isLoading) 110f else 0f
                    else -> throw s90.p_2(0)
                }
                val maxWidth = when (uvBadgeTypeUi.ordinal) {
                    0 -> 0f
                    1 -> if (location.isLoading) 84f else 200f
                    2 -> if (location.isLoading) 110f else 200f
                    else -> throw s90.p_2(0)
                }
                val modifierCompanion = j2.n_2.a
                val sized = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.f_2.o(modifierCompanion, minWidth, maxWidth), 0.0f, 4f, 1)
                val loading = location.isLoading
                val accent = AppColors.accent
                val placeholder = ly.b_2.O(sized, loading, q2.v_2.b(0.1f, accent), k1.e_2.a(20), 8)
                val enabled = !location.isLoading
                composer.R(-1916555432)
                val sourceValue = composer.H()
                val empty = x1.l_2.a
                val interactionSource = (if (sourceValue == empty) l1.o0_2.h(composer) else sourceValue) as c1.l_2
                composer.p(false)
                composer.R(-1916552106)
                // The click wrapper is rebuilt only when the onClick slot reads 256, the value 4
                // at bits 7 to 9.
                val clickChanged = (dirty and 0x380) == 256
                var clickValue = composer.H()
                if (clickChanged || clickValue == empty) {
                    clickValue = LocationClickAction(onClick, 10)
                    composer.b0(clickValue)
                }
                val onChipClick = clickValue as Function0<*>
                composer.p(false)
                // enabled is false while loading. The interaction source comes from the composer's
                // slot when one is remembered, otherwise from l1.o0_2.h.
                val clickable = androidx.compose.foundation.c_2.b(placeholder, interactionSource, null, enabled, null, onChipClick, 24)
                val rowPolicy = d1.o1_2.b(d1.i.a, j2.b_2.Y, composer, 48)
                val hash = composer.P
                val localMap = composer.m()
                val materialized = l50.u1_2.L(clickable, composer)
                val constructor = h3.j_2.b
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                x1.p_2.j(rowPolicy, h3.j_2.f, composer)
                x1.p_2.j(localMap, h3.j_2.e, composer)
                val setCompositeKeyHash = h3.j_2.g
                if (composer.O || composer.H() != hash) {
                    s4.e_2.m(hash, composer, hash, setCompositeKeyHash)
                }
                x1.p_2.j(materialized, h3.j_2.d, composer)
                s1.j1_2.a(m3.d_2.d0(R.drawable.ic_location, composer, 0), "Location Icon", null, accent, composer, 48, 4)
                d1.c_2.a(androidx.compose.foundation.layout.f_2.j(modifierCompanion, 3f), composer)
                r5_2.b(ra.b_2.A(location.label, composer), null, accent, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    AppTypography.label, composer, 0, 3120, 55290)
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = LocationChipRestart(location, uvBadgeTypeUi, onClick, changed, 7)
            }
        }

        // Reports every visible node that can scroll vertically, with its nesting depth.
        @JvmStatic
        fun collectScrollableNodes(node: o3.m_2, depth: Int, callback: m80.t0_2) {
            // Children start from node.g(false, false), and entries are taken out at index queue.c
            // - 1. A popped node is dropped together with its subtree when its coordinator's d1()
            // is true, its config holds o3.p_2.m or o3.p_2.i, or it fails the bounds test below.
            val queue = z1.d_2(arrayOfNulls<o3.m_2>(16))
            var children = node.g(false, false)
            outer@ while (true) {
                queue.c(queue.c, children)
                while (queue.m()) {
                    val current = queue.o(queue.c - 1) as o3.m_2
                    val coordinator = current.c()
                    val config = current.d
                    val transparent = if (coordinator != null) coordinator.d1() else false
                    val properties = config.a
                    // A node without a coordinator counts as not transparent here, then fails at
                    // nodeCoordinator and ends the walk with s30.e_2.W followed by
                    // NullPointerException.
                    if (!transparent && !properties.containsKey(o3.p_2.m) && !properties.containsKey(o3.p_2.i)) {
                        val nodeCoordinator = current.c()
                        if (nodeCoordinator == null) {
                            s30.e_2.W("Expected semantics node to have a coordinator.")
                            throw NullPointerException()
                        }
                        val bounds = z2.c_2.a0(e0.g_2.v(nodeCoordinator))
                        // Only a node with bounds.a < bounds.c and bounds.b < bounds.d is examined
                        // further. A node failing this is skipped along with everything under it.
                        if (bounds.a < bounds.c && bounds.b < bounds.d) {
                            // A node counts only when it has the o3.h_2.e action and the o3.p_2.p
                            // range and the range's b() returns more than 0f. A range reporting 0f
                            // is treated like any other node, and its children are searched.
                            val scrollBy = properties.get(o3.h_2.e) as Function2<*, *, *>?
                            val verticalRange = properties.get(o3.p_2.p) as o3.g_2?
                            if (scrollBy != null && verticalRange != null &&
                                ((verticalRange.b as Function0<*>).invoke() as Number).toFloat() > 0.0f
                            ) {
                                // Example: called with depth 0, a qualifying child is reported at
                                // 1 and searched by a recursive call with 1, so a qualifying node
                                // inside it is reported at 2. Nodes in between that do not qualify
                                // add no depth, because their children join this queue at the same
                                // depth.
                                val childDepth = depth + 1
                                callback.invoke(n3.j_2(current, childDepth, bounds, nodeCoordinator))
                                collectScrollableNodes(current, childDepth, callback)
                                continue
                            }
                            // continue@outer returns to the top of while(true), which appends
                            // these children to the same queue. Entries already waiting stay in
                            // the queue and are drained afterwards.
                            children = current.g(false, false)
                            continue@outer
                        }
                    }
                }
                // Reached only when the queue is empty and no node is left to expand.
                return
            }
        }

        /**
         * OTP text field whose value is built from otpText with ly.b_2.r(length, length). It
         * renders through OtpDecorationBox and forwards edits to OtpValueChangeHandler holding
         * both callbacks. Slots: otpText 1-3, the constant 4 in 4-6 (through composer.d), isError
         * 7-9, enabled 10-12, readOnly 13-15, modifier 16-18 (always 0x30000), onOtpTextChange
         * 19-21, onOtpComplete 22-24.
         */
        @JvmStatic
        fun otpInputField(
            otpText: String,
            isError: Boolean,
            enabled: Boolean,
            readOnly: Boolean,
            modifier: j2.q_2?,
            onOtpTextChange: Function1<*, *>,
            onOtpComplete: Function1<*, *>,
            composer: x1.o_2,
            changed: Int,
        ) {
            composer.T(-2020759354)
            var dirty = if ((changed and 6) == 0) (if (composer.f(otpText)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(4)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(isError)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 2048 else 1024)
            }
            var dirty2 = (if ((changed and 0x6000) == 0) dirty or (if (composer.g(readOnly)) 16384 else 8192) else dirty) or 0x30000
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.h(onOtpTextChange)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.h(onOtpComplete)) 8388608 else 4194304)
            }
            val currentModifier: j2.q_2?
            if ((0x492493 and dirty2) == 4793490 && composer.y()) {
                // Taken when 0x492493 masks to 4793490 (0x492492): the 2 bit of all eight slots is
                // set and bit 0 is clear.
                composer.L()
                currentModifier = modifier
            } else {
                val length = otpText.length
                val textFieldValue = w3.z_2(otpText, ly.b_2.r(length, length), 4)
                val keyboardOptions = l1.v0_2(8, 0, 115)
                composer.R(-128873394)
                val lengthFlags = dirty2 and 0x70
                // The handler is rebuilt when the onOtpTextChange slot reads 4 (1048576), the
                // constant slot reads 32 or the onOtpComplete slot reads 4 (8388608).
                val callbacksChanged = ((dirty2 and 0x380000) == 1048576) or (lengthFlags == 32) or
                    ((0x1c00000 and dirty2) == 8388608)
                var handlerValue = composer.H()
                val empty = x1.l_2.a
                if (callbacksChanged || handlerValue == empty) {
                    handlerValue = OtpValueChangeHandler(onOtpTextChange, onOtpComplete, 1)
                    composer.b0(handlerValue)
                }
                val onValueChange = handlerValue as Function1<*, *>
                composer.p(false)
                val decorationBox = f2.e_2.c(1736262313, OtpDecorationBox(otpText, isError, 0), composer)
                val modifierCompanion = j2.n_2.a
                // Flags: (dirty2 shr 9) and 0x380 turns the fixed modifier value 0x30000 into
                // 0x180, and the enabled and readOnly slots pass at their own positions through
                // 0x1c00 and 0xe000.
                l1.l_2.b(textFieldValue, onValueChange, modifierCompanion, enabled, readOnly, null, keyboardOptions, null, true, 0, 0,
                    null, null, null, null, decorationBox, composer,
                    ((dirty2 shr 9) and 0x380) or 0x6180000 or (dirty2 and 0x1c00) or (0xe000 and dirty2), 196608, 32416)
                composer.R(-128824425)
                // The text effect is rebuilt when the otpText slot reads 4 or the constant slot
                // reads 32, and it is handed to x1.u_2.e with Unit as the key.
                val effectChanged = ((dirty2 and 0xe) == 4) or (lengthFlags == 32)
                var effectValue = composer.H()
                if (effectChanged || effectValue == empty) {
                    effectValue = OtpTextEffect(otpText, null, 4)
                    composer.b0(effectValue)
                }
                val effect = effectValue as Function2<*, *, *>
                composer.p(false)
                x1.u_2.e(Unit, effect, composer)
                currentModifier = modifierCompanion
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = OtpFieldRestart(otpText, isError, enabled, readOnly, currentModifier, onOtpTextChange, onOtpComplete, changed)
            }
        }

        /**
         * Same gate at Log.WARN. With the default minLogLevel it always passes.
         */
        @JvmStatic
        fun logWarning(tag: String, msg: String) {
            if (isLoggable(Log.WARN, tag)) {
                Log.w(tag, msg)
            }
        }

        /**
         * One 48 by 54 box of the OTP row. It shows the character at index, highlights the cell
         * whose index equals otpText.length, and recolours every cell on error. All three
         * arguments are always compared through the composer, whatever changed holds.
         */
        @JvmStatic
        fun otpCell(index: Int, otpText: String, isError: Boolean, composer: x1.o_2, changed: Int) {
            composer.T(-673034957)
            if (((changed or (if (composer.d(index)) 4 else 2) or (if (composer.f(otpText)) 32 else 16) or
                    (if (composer.g(isError)) 256 else 128)) and 0x93) == 146 && composer.y()
            ) {
                composer.L()
            } else {
                // isCurrent holds when index equals the text length, and digit is otpText[index]
                // for an index below the length, empty otherwise. Example with "12": index 0 shows
                // "1", index 2 is current and empty, and index 3 is neither. index must not be
                // negative, because -1 passes both checks and otpText[-1] throws.
                val isCurrent = otpText.length == index
                val digit = if (index != otpText.length && index <= otpText.length) otpText[index].toString() else ""
                val cellModifier = androidx.compose.foundation.layout.f_2.a(j2.n_2.a, 48f, 54f)
                // Border precedence: isError wins over isCurrent, which wins over neutral. The
                // fill follows the same order with errorHighlight at 0.15, then primary, then
                // neutral.
                val borderColor = if (isError) AppColors.errorHighlight else if (isCurrent) AppColors.focused else AppColors.neutral
                val cornerRadius = 16f
                val decorated = androidx.compose.foundation.a_2.b(
                    q30.a_2.p(cellModifier, 2f, borderColor, k1.e_2.a(cornerRadius)),
                    if (isError) q2.v_2.b(0.15f, AppColors.errorHighlight) else if (isCurrent) AppColors.primary else AppColors.neutral,
                    k1.e_2.a(cornerRadius))
                val boxPolicy = d1.p_2.e(j2.b_2.e, false)
                val hash = composer.P
                val localMap = composer.m()
                val materialized = l50.u1_2.L(decorated, composer)
                val constructor = h3.j_2.b
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                x1.p_2.j(boxPolicy, h3.j_2.f, composer)
                x1.p_2.j(localMap, h3.j_2.e, composer)
                val setCompositeKeyHash = h3.j_2.g
                if (composer.O || composer.H() != hash) {
                    s4.e_2.m(hash, composer, hash, setCompositeKeyHash)
                }
                x1.p_2.j(materialized, h3.j_2.d, composer)
                // Every cell draws its digit, or an empty string past the text, with
                // AppTypography.headline, b4.g_2(3) and textPrimary in every state.
                r5_2.b(digit, null, AppColors.textPrimary, 0L, null, null, 0L, null, b4.g_2(3), 0L, 0, false, 0, 0, null,
                    AppTypography.headline, composer, 384, 1572864, 65018)
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = OtpCellRestart(index, otpText, isError, changed)
            }
        }

        /**
         * Same gate as logWarning, and Log.w writes tr's stack trace with the message.
         */
        @JvmStatic
        fun logWarningWithThrowable(tag: String, msg: String, tr: Throwable) {
            if (isLoggable(Log.WARN, tag)) {
                Log.w(tag, msg, tr)
            }
        }

        /**
         * Runs ga0.s_2.e with content built from ScreenContent and onEvent. The body is skipped
         * only when (flag or changed) and 3 equals 2, meaning bit 1 is set by a false composer.h
         * or by changed and bit 0 is clear, and composer.y() is true.
         */
        @JvmStatic
        fun screen(onEvent: Function1<*, *>, composer: x1.o_2, changed: Int) {
            composer.T(800308666)
            if ((((if (composer.h(onEvent)) 4 else 2) or changed) and 3) == 2 && composer.y()) {
                composer.L()
            } else {
                ga0.s_2.e(null, null, f2.e_2.c(1327957444, ScreenContent(onEvent, 25), composer), composer, 384, 3)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ScreenRestart(onEvent, changed, 15)
            }
        }

        /**
         * List row for a ReviewListItem. Item clicks go through a ReviewItemClickHandler around
         * onItemClick, and the body is ReviewListItemContent. Defaults bits 4, 8 and 0x20 cover
         * onItemClick, onActionClick and modifier; a set bit fills its slot without comparison and
         * supplies a remembered NoOpReviewCallback or j2.n_2.a.
         */
        @JvmStatic
        fun reviewListItem(
            item: ReviewListItem,
            onReviewClick: Function1<*, *>,
            onItemClick: Function1<*, *>?,
            onActionClick: Function1<*, *>?,
            isSelected: Boolean,
            modifier: j2.q_2?,
            composer: x1.o_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.T(-1451483237)
            var dirty = changed or (if (composer.h(item)) 4 else 2)
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onReviewClick)) 32 else 16)
            }
            val itemClickDefault = defaults and 4
            var currentItemClick = onItemClick
            dirty = if (itemClickDefault != 0) dirty or 0x180 else dirty or (if (composer.h(onItemClick)) 256 else 128)
            val actionClickDefault = defaults and 8
            var currentActionClick = onActionClick
            dirty = if (actionClickDefault != 0) dirty or 0xc00 else dirty or (if (composer.h(onActionClick)) 2048 else 1024)
            dirty = dirty or (if (composer.g(isSelected)) 16384 else 8192)
            val modifierDefault = defaults and 0x20
            var currentModifier = modifier
            dirty = if (modifierDefault != 0) dirty or 0x30000 else dirty or (if (composer.f(modifier)) 131072 else 65536)
            if ((0x12493 and dirty) == 74898 && composer.y()) {
                composer.L()
            } else {
                val empty = x1.l_2.a
                if (itemClickDefault != 0) {
                    composer.R(-299560291)
                    var defaultValue = composer.H()
                    if (defaultValue == empty) {
                        defaultValue = NoOpReviewCallback(9)
                        composer.b0(defaultValue)
                    }
                    currentItemClick = defaultValue as Function1<*, *>
                    composer.p(false)
                }
                if (actionClickDefault != 0) {
                    composer.R(-299558051)
                    var defaultValue = composer.H()
                    if (defaultValue == empty) {
                        defaultValue = NoOpReviewCallback(10)
                        composer.b0(defaultValue)
                    }
                    currentActionClick = defaultValue as Function1<*, *>
                    composer.p(false)
                }
                currentModifier = if (modifierDefault != 0) j2.n_2.a else currentModifier
                // isPlaceholder is passed to e0.g_2.j as its seventh argument.
                val isPlaceholder = item is PlaceholderReviewItem
                composer.R(-299549780)
                val clickChanged = (dirty and 0x380) == 256
                var clickValue = composer.H()
                if (clickChanged || clickValue == empty) {
                    clickValue = ReviewItemClickHandler(currentItemClick, 23)
                    composer.b0(clickValue)
                }
                val clickHandler = clickValue as Function1<*, *>
                composer.p(false)
                // Flags: dirty shr 15 brings the modifier slot (bits 16-18) to 1-3, and dirty shl
                // 3 moves item from 1-3 to 4-6, matching the first two arguments. Example: a
                // defaulted modifier's 0x30000 becomes 6.
                e0.g_2.j(currentModifier, item, clickHandler, 0L, 0L, 0L, isPlaceholder, 0.0f, false,
                    f2.e_2.c(-1795149786, ReviewListItemContent(item, onReviewClick, currentActionClick, isSelected), composer),
                    composer, ((dirty shr 15) and 0xe) or ((dirty shl 3) and 0x70), 888)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ReviewListItemRestart(item, onReviewClick, currentItemClick, currentActionClick, isSelected, currentModifier,
                    changed, defaults)
            }
        }

        /**
         * Resolves an image request for imageState and runs content inside a c9.x_2 scope. When
         * the request's v is not a c9.r_2, the content is laid out inline in a node using a
         * remembered d1.s_2 alignment policy. Otherwise s30.e_2.g takes over with a c9.z_2 lambda
         * that receives the resolver. changed holds ten slots, three for the constants 1.0f, null
         * and 1, and changed1 holds two, for true and content.
         */
        @JvmStatic
        fun subcomposeAsyncImage(
            imageState: c9.o_2,
            contentDescription: String?,
            modifier: j2.q_2,
            transform: Function1<*, *>,
            onState: Function1<*, *>,
            alignment: j2.d_2,
            contentScale: f3.j_2,
            content: f2.d_2,
            composer: x1.o_2,
            changed: Int,
            changed1: Int,
        ) {
            composer.T(-605638725)
            var dirty = if ((changed and 0xe) == 0) (if (composer.f(imageState)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(contentDescription)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.h(transform)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onState)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.f(alignment)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.f(contentScale)) 1048576 else 524288)
            }
            if ((0x1c00000 and changed) == 0) {
                dirty = dirty or (if (composer.c(1.0f)) 8388608 else 4194304)
            }
            if ((0xe000000 and changed) == 0) {
                dirty = dirty or (if (composer.f(null)) 67108864 else 33554432)
            }
            if ((0x70000000 and changed) == 0) {
                dirty = dirty or (if (composer.d(1)) 536870912 else 268435456)
            }
            val dirty1 = if ((changed1 and 0xe) == 0) changed1 or (if (composer.g(true)) 4 else 2) else changed1
            val dirty2 = if ((changed1 and 0x70) == 0) dirty1 or (if (composer.h(content)) 32 else 16) else dirty1
            // Both tests require the 2 bit of every slot set and its 8 bit clear, with bit 0
            // clear: 0x5b6db6db against 306783378 for dirty, and 0x5b against 18 for dirty2.
            if ((0x5b6db6db and dirty) == 306783378 && (dirty2 and 0x5b) == 18 && composer.y()) {
                composer.L()
            } else {
                // The request is built from imageState.a and contentScale. The painter is built
                // from it with imageState.c, transform, onState and contentScale. request.v then
                // picks the branch.
                val request = c9.a0_2.b(imageState.a, contentScale, composer)
                val imageLoader = imageState.c
                val shiftedBy6 = dirty shr 6
                val shiftedBy12 = dirty shr 12
                val painter = c9.n_2.c(request, imageLoader, transform, onState, contentScale, composer, 64)
                val sizeResolver = request.v
                if (sizeResolver !is c9.r_2) {
                    composer.S(-2080018031)
                    composer.S(733328855)
                    // boxFlags ends up holding only the alignment slot (bits 16-18 of dirty, now
                    // at 1-3) plus 0x30. The modifier part shifted in beside it is dropped by the
                    // second shift.
                    val boxFlags = (((((shiftedBy6 and 0xe) or 0x180 or (shiftedBy12 and 0x70)) shr 3) and 0xe)) or 0x30
                    composer.R(-1710100211)
                    // Example: an alignment slot of 4 gives (4 xor 6) = 2, not above 4, but 4 and
                    // 6 equals 4, so the policy is rebuilt. A slot of 2 gives 4 and 2, so only an
                    // empty remembered slot forces a rebuild. A slot of 0 gives 6, above 4, so
                    // composer.f(alignment) decides.
                    val alignmentChanged = ((boxFlags and 0xe) xor 6) > 4 && composer.f(alignment) || (boxFlags and 6) == 4
                    var policyValue = composer.H()
                    if (alignmentChanged || policyValue == x1.l_2.a) {
                        policyValue = d1.s_2(alignment, true)
                        composer.b0(policyValue)
                    }
                    val measurePolicy = policyValue as d1.s_2
                    composer.p(false)
                    composer.S(-1323940314)
                    val hash = composer.P
                    val localMap = composer.m()
                    val constructor = h3.j_2.b
                    val skippableModifier = d1.b2_2(modifier, 2)
                    val skippable = f2.d_2(skippableModifier, true, -1586257396)
                    composer.V()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.e0()
                    }
                    x1.p_2.j(measurePolicy, h3.j_2.f, composer)
                    x1.p_2.j(localMap, h3.j_2.e, composer)
                    val setCompositeKeyHash = h3.j_2.g
                    if (composer.O || composer.H() != hash) {
                        s4.e_2.m(hash, composer, hash, setCompositeKeyHash)
                    }
                    // skippable runs before content. The five closing calls after content then
                    // end, innermost first, the group S(2058660585), the node and the groups
                    // S(-1323940314), S(733328855) and S(-2080018031).
                    skippable.f(x1.s1_2(composer), composer, 0)
                    composer.S(2058660585)
                    // content receives a c9.x_2 built from
                    // androidx.compose.foundation.layout.b_2.a, the painter, description,
                    // alignment and scale, plus dirty2's content slot as is.
                    content.f(c9.x_2(androidx.compose.foundation.layout.b_2.a, painter, contentDescription, alignment, contentScale),
                        composer, dirty2 and 0x70)
                    composer.p(false)
                    composer.p(true)
                    composer.p(false)
                    composer.p(false)
                    composer.p(false)
                } else {
                    composer.S(-2079329304)
                    // Flags pass modifier (bits 7-9 moved to 1-3 by shr 6) and alignment (16-18
                    // moved to 4-6 by shr 12), with 0xd80 as fixed values. This branch's group is
                    // closed by one p(false).
                    s30.e_2.g(modifier, alignment, true,
                        f2.e_2.b(-888190719, c9.z_2(sizeResolver, content, painter, contentDescription, alignment, contentScale),
                            composer),
                        composer, (shiftedBy6 and 0xe) or 0xd80 or (shiftedBy12 and 0x70), 0)
                    composer.p(false)
                }
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = c9.a_2(imageState, contentDescription, modifier, transform, onState, alignment, contentScale, content, changed,
                    changed1, 1)
            }
        }

        /**
         * Draws a painter inside a layout node. Unless changed has bit 0 set and composer.x() is
         * false, painter, description, alignment and scale come from imageScope's b, c, d and e.
         * In that case the modifier becomes j2.n_2.a, alpha 1.0f and currentClip true. The
         * explicit arguments are used only on the skip path or in that one case.
         */
        @JvmStatic
        fun subcomposeAsyncImageContent(
            imageScope: c9.x_2,
            modifier: j2.q_2?,
            painter: u2.b_2?,
            contentDescription: String?,
            alignment: j2.d_2?,
            contentScale: f3.j_2?,
            alpha: Float,
            clipToBounds: Boolean,
            composer: x1.o_2,
            changed: Int,
        ) {
            composer.T(880638523)
            val dirty = if ((changed and 0xe) == 0) (if (composer.f(imageScope)) 4 else 2) or changed else changed
            // Only imageScope is compared. Every other slot gets a fixed value, 0xb0, 0x400 and
            // the values below, without asking the composer.
            var dirty2 = dirty or 0xb0
            if ((changed and 0x1c00) == 0) {
                dirty2 = dirty or 0x4b0
            }
            if ((0xe000 and changed) == 0) {
                dirty2 = dirty2 or 0x2000
            }
            if ((0x70000 and changed) == 0) {
                dirty2 = dirty2 or 0x10000
            }
            if ((0x380000 and changed) == 0) {
                dirty2 = dirty2 or 0x80000
            }
            if ((0x1c00000 and changed) == 0) {
                dirty2 = dirty2 or 0x400000
            }
            val finalDirty = if ((0xe000000 and changed) == 0) dirty2 or 0x2000000 else dirty2
            var currentModifier: j2.q_2?
            var currentPainter: u2.b_2?
            var currentDescription: String?
            var currentAlignment: j2.d_2?
            var currentScale: f3.j_2?
            var currentAlpha = alpha
            var currentClip = clipToBounds
            // 0xb6db6db masked to 38347922 means the 2 bit of each of the nine slots is set, its 8
            // bit clear and bit 0 clear.
            if ((0xb6db6db and finalDirty) == 38347922 && composer.y()) {
                composer.L()
                currentModifier = modifier
                currentPainter = painter
                currentDescription = contentDescription
                currentAlignment = alignment
                currentScale = contentScale
            } else {
                composer.N()
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.L()
                    currentModifier = modifier
                    currentPainter = painter
                    currentDescription = contentDescription
                    currentAlignment = alignment
                    currentScale = contentScale
                } else {
                    currentPainter = imageScope.b
                    currentDescription = imageScope.c
                    currentAlignment = imageScope.d
                    currentScale = imageScope.e
                    currentModifier = j2.n_2.a
                    currentAlpha = 1.0f
                    currentClip = true
                }
                composer.q()
                // A non-null description adds semantics from az.c_2 first. When currentClip is
                // true, m3.d_2.D wraps that, and ContentPainterElement is chained last with
                // painter, alignment, scale, alpha and a null fifth argument.
                val semanticsModifier = if (currentDescription != null) {
                    o3.k_2.a(currentModifier, false, az.c_2(currentDescription, 3))
                } else {
                    currentModifier
                }
                val painted = (if (currentClip) m3.d_2.D(semanticsModifier) else semanticsModifier)
                    .i(ContentPainterElement(currentPainter, currentAlignment, currentScale, currentAlpha, null))
                val measurePolicy = c9.d_2.c
                composer.S(544976794)
                val hash = composer.P
                val materialized = l50.u1_2.L(painted, composer)
                val localMap = composer.m()
                val constructor = h3.j_2.b
                composer.S(1405779621)
                composer.V()
                if (composer.O) {
                    // On a new node the constructor is wrapped in c9.c_2 rather than passed
                    // directly as in the other layouts here.
                    composer.l(c9.c_2(constructor, 1))
                } else {
                    composer.e0()
                }
                x1.p_2.j(measurePolicy, h3.j_2.f, composer)
                x1.p_2.j(localMap, h3.j_2.e, composer)
                x1.p_2.j(materialized, h3.j_2.d, composer)
                val setCompositeKeyHash = h3.j_2.g
                if (composer.O || composer.H() != hash) {
                    s4.e_2.m(hash, composer, hash, setCompositeKeyHash)
                }
                composer.p(true)
                composer.p(false)
                composer.p(false)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = c9.y(imageScope, currentModifier, currentPainter, currentDescription, currentAlignment, currentScale,
                    currentAlpha, currentClip, changed)
            }
        }

        /**
         * Column with the email field, a text divider and a button enabled by
         * emailState.isButtonEnabled. Defaults bits 2, 4 and 8 supply remembered
         * DefaultEmailChange and NoOpAction objects for the three callbacks. The callback slots
         * are moved into emailInputField's positions, and the button slot is passed straight on.
         */
        @JvmStatic
        fun authorizationForm(
            uiAuthorizationState: UiAuthorizationState,
            onEmailChange: Function1<*, *>?,
            onDone: Function0<*>?,
            onButtonClick: Function0<*>?,
            composer: x1.o_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.T(2100606398)
            var dirty = changed or (if (composer.f(uiAuthorizationState)) 4 else 2)
            val emailChangeDefault = defaults and 2
            var currentEmailChange = onEmailChange
            dirty = if (emailChangeDefault != 0) dirty or 0x30 else dirty or (if (composer.h(onEmailChange)) 32 else 16)
            val doneDefault = defaults and 4
            var currentDone = onDone
            dirty = if (doneDefault != 0) dirty or 0x180 else dirty or (if (composer.h(onDone)) 256 else 128)
            val buttonClickDefault = defaults and 8
            var currentButtonClick = onButtonClick
            dirty = if (buttonClickDefault != 0) dirty or 0xc00 else dirty or (if (composer.h(onButtonClick)) 2048 else 1024)
            // 0x493 == 1170 (0x492) needs bit 0 clear and the 2 bit set in all four slots.
            if ((dirty and 0x493) == 1170 && composer.y()) {
                composer.L()
            } else {
                val empty = x1.l_2.a
                if (emailChangeDefault != 0) {
                    composer.R(1830103525)
                    var defaultValue = composer.H()
                    if (defaultValue == empty) {
                        defaultValue = DefaultEmailChange(10)
                        composer.b0(defaultValue)
                    }
                    currentEmailChange = defaultValue as Function1<*, *>
                    composer.p(false)
                }
                if (doneDefault != 0) {
                    composer.R(1830105605)
                    var defaultValue = composer.H()
                    if (defaultValue == empty) {
                        defaultValue = NoOpAction(20)
                        composer.b0(defaultValue)
                    }
                    currentDone = defaultValue as Function0<*>
                    composer.p(false)
                }
                if (buttonClickDefault != 0) {
                    composer.R(1830108197)
                    var defaultValue = composer.H()
                    if (defaultValue == empty) {
                        defaultValue = NoOpAction(21)
                        composer.b0(defaultValue)
                    }
                    currentButtonClick = defaultValue as Function0<*>
                    composer.p(false)
                }
                val modifierCompanion = j2.n_2.a
                val formModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.f_2.b(modifierCompanion, 0.0f, 144f, 1), 12f, 0.0f, 2)
                val columnPolicy = d1.v_2.a(d1.i.c, j2.b_2.e0, composer, 0)
                val hash = composer.P
                val localMap = composer.m()
                val materialized = l50.u1_2.L(formModifier, composer)
                val constructor = h3.j_2.b
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                x1.p_2.j(columnPolicy, h3.j_2.f, composer)
                x1.p_2.j(localMap, h3.j_2.e, composer)
                val setCompositeKeyHash = h3.j_2.g
                if (composer.O || composer.H() != hash) {
                    s4.e_2.m(hash, composer, hash, setCompositeKeyHash)
                }
                x1.p_2.j(materialized, h3.j_2.d, composer)
                val fieldModifier = androidx.compose.foundation.layout.f_2.d(modifierCompanion, 1.0f)
                val emailState = uiAuthorizationState.emailState
                val email = emailState.email
                val isEmailValid = emailState.isEmailValid
                val isLoading = emailState.isLoading
                val showError = emailState.showError
                // shl 21 moves the onEmailChange slot (4-6) to 25-27 and onDone (7-9) to 28-30,
                // where emailInputField reads them, and 0xc00000 fills its modifier slot. Example:
                // an onEmailChange slot of 32 becomes 67108864, the value at which emailInputField
                // rebuilds its handler. The !! calls throw if a caller passes null without the
                // matching defaults bit.
                val shifted = dirty shl 21
                emailInputField(email, isEmailValid, isLoading, showError, false, null, null, fieldModifier, currentEmailChange!!,
                    currentDone!!, composer, (shifted and 0xe000000) or 0xc00000 or (shifted and 0x70000000))
                val spacing = 8f
                val dividerText = s4.e_2.h(modifierCompanion, spacing, composer, R.string.divider_text, composer)
                val primary = AppColors.primary
                TextDivider.textDivider(dividerText, primary, q2.v_2.b(0.15f, AppColors.neutral),
                    androidx.compose.foundation.layout.a_2.j(modifierCompanion, 24f, 0.0f, 2), composer, 3072, 0)
                d1.c_2.a(androidx.compose.foundation.layout.f_2.j(modifierCompanion, spacing), composer)
                // The button gets isButtonEnabled, colours from s1.b0_2.a with primary, and
                // currentButtonClick. dirty and 0x1c00 hands over the onButtonClick slot at the
                // same bit position.
                ly.b_2.p(uiAuthorizationState.emailState.isButtonEnabled, s1.b0_2.a(primary, 0L, 0L, composer, 14),
                    AppColors.textPrimary, currentButtonClick, null, composer, dirty and 0x1c00, 16)
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = AuthorizationFormRestart(uiAuthorizationState, currentEmailChange, currentDone, currentButtonClick, changed,
                    defaults)
            }
        }

        /**
         * Shows text in AppColors.primary with AppTypography.bodySmall. Only text is compared, and
         * the skip also needs bit 0 of changed clear.
         */
        @JvmStatic
        fun reviewText(text: UiText, composer: x1.o_2, changed: Int) {
            composer.T(1286621796)
            if (((changed or (if (composer.f(text)) 4 else 2)) and 3) == 2 && composer.y()) {
                composer.L()
            } else {
                composer.N()
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.L()
                }
                composer.q()
                r5_2.b(ra.b_2.A(text, composer), null, AppColors.primary, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                    AppTypography.bodySmall, composer, 0, 3120, 55290)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ReviewTextRestart(text, changed, 13)
            }
        }

        /**
         * Row with the name, a spacer and the rating. The name always has weight 1 with fill equal
         * to !isLoading and gets 13f as its second size value while loading. isLoading also
         * selects the spacer and reaches the rating call.
         */
        @JvmStatic
        fun reviewerNameRow(name: String, rating: Float, isLoading: Boolean, composer: x1.o_2, changed: Int) {
            composer.T(931134845)
            var dirty = if ((changed and 6) == 0) (if (composer.f(name)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.c(rating)) 32 else 16)
            }
            val finalDirty = if ((changed and 0x180) == 0) dirty or (if (composer.g(isLoading)) 256 else 128) else dirty
            if ((finalDirty and 0x93) == 146 && composer.y()) {
                composer.L()
            } else {
                val rowPolicy = d1.o1_2.b(d1.i.a, j2.b_2.Y, composer, 48)
                val hash = composer.P
                val localMap = composer.m()
                val modifierCompanion = j2.n_2.a
                val materialized = l50.u1_2.L(modifierCompanion, composer)
                val constructor = h3.j_2.b
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                x1.p_2.j(rowPolicy, h3.j_2.f, composer)
                x1.p_2.j(localMap, h3.j_2.e, composer)
                val setCompositeKeyHash = h3.j_2.g
                if (composer.O || composer.H() != hash) {
                    s4.e_2.m(hash, composer, hash, setCompositeKeyHash)
                }
                x1.p_2.j(materialized, h3.j_2.d, composer)
                val rowScope = d1.s1_2.a
                // rowScope.a applies weight 1 with fill off while loading, then the size call gets
                // 13f while loading or Float.NaN otherwise.
                val nameModifier = androidx.compose.foundation.layout.f_2.e(rowScope.a(modifierCompanion, 1.0f, !isLoading),
                    if (isLoading) 13f else Float.NaN)
                val shape = k1.e_2.a(7)
                val placeholder = ly.b_2.O(nameModifier, isLoading, q2.v_2.b(0.3f, AppColors.accent), shape, 8)
                r5_2.b(name, placeholder, AppColors.textPrimary, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    AppTypography.title, composer, finalDirty and 0xe, 3120, 55288)
                // While loading, a spacer with weight 1 and fill on sits between name and rating.
                // Otherwise the gap is a fixed 12f spacer. Each choice has its own group key.
                if (isLoading) {
                    composer.R(-149859054)
                    d1.c_2.a(rowScope.a(modifierCompanion, 1.0f, true), composer)
                    composer.p(false)
                } else {
                    composer.R(-149791567)
                    d1.c_2.a(androidx.compose.foundation.layout.f_2.j(modifierCompanion, 12f), composer)
                    composer.p(false)
                }
                // Flags: the rating slot (4-6) passes through, isLoading (7-9) moves to 28-30 by
                // shl 21, and 0x6c30000 adds fixed values. isLoading is also passed as the tenth
                // argument.
                s30.e_2.n(null, rating, null, 0.0f, 0, 14, 0.0f, false, false, isLoading, composer,
                    (finalDirty and 0x70) or 0x6c30000 or ((finalDirty shl 21) and 0x70000000), 93)
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ReviewerNameRestart(name, rating, isLoading, changed)
            }
        }

        /**
         * Card built by q30.a_2.j around ReviewCardContent with padding values 16f, 20f, 16f and
         * 20f from d1.j1_2. Defaults bit 1 makes modifier j2.n_2.a, and bit 4 supplies a
         * remembered NoOpReviewAction for onAction.
         */
        @JvmStatic
        fun reviewCard(modifier: j2.q_2?, review: Review, onAction: Function1<*, *>?, composer: x1.o_2, changed: Int, defaults: Int) {
            composer.T(-492593448)
            val modifierDefault = defaults and 1
            var dirty = if (modifierDefault != 0) {
                // A defaulted modifier fills its slot with 6 without comparison. That still passes
                // the 0x93 skip test, which reads only this slot's 2 bit.
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // review is compared with composer.h when changed has bit 6 (0x40) set, and with
                // composer.f otherwise.
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(review) else composer.h(review)) 32 else 16)
            }
            val actionDefault = defaults and 4
            if (actionDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onAction)) 256 else 128)
            }
            var currentAction = onAction
            val currentModifier: j2.q_2?
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.L()
                currentModifier = modifier
            } else {
                currentModifier = if (modifierDefault != 0) j2.n_2.a else modifier
                if (actionDefault != 0) {
                    composer.R(-1513757089)
                    var defaultValue = composer.H()
                    if (defaultValue == x1.l_2.a) {
                        defaultValue = NoOpReviewAction(20)
                        composer.b0(defaultValue)
                    }
                    currentAction = defaultValue as Function1<*, *>
                    composer.p(false)
                }
                val horizontalPadding = 16f
                val verticalPadding = 20f
                q30.a_2.j(currentModifier, null, d1.j1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                    f2.e_2.c(-1066910640, ReviewCardContent(10, review, currentAction), composer), composer,
                    (dirty and 0xe) or 0xd80, 2)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ReviewCardRestart(currentModifier, review, currentAction, changed, defaults, 2)
            }
        }

        /**
         * Emits one layout node with measure policy h4.f_2.b and the given modifier, then calls
         * content inside it.
         */
        @JvmStatic
        fun contentLayout(modifier: j2.q_2, content: f2.d_2, composer: x1.o_2, changed: Int) {
            composer.T(-1177876616)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.L()
            } else {
                val measurePolicy = h4.f_2.b
                val hash = composer.P
                val localMap = composer.m()
                val materialized = l50.u1_2.L(modifier, composer)
                val constructor = h3.j_2.b
                // Net effect of the shifts: bits 1 to 3 of the value given to content are dirty's
                // content slot (bits 4-6). Example: a content slot of 16 becomes 2 after shr 3 and
                // 0x80 after shl 6, and comes back as 2 after shr 6. The other terms are masked
                // away.
                val layoutFlags = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                x1.p_2.j(measurePolicy, h3.j_2.f, composer)
                x1.p_2.j(localMap, h3.j_2.e, composer)
                val setCompositeKeyHash = h3.j_2.g
                if (composer.O || composer.H() != hash) {
                    s4.e_2.m(hash, composer, hash, setCompositeKeyHash)
                }
                x1.p_2.j(materialized, h3.j_2.d, composer)
                content.invoke(composer, (layoutFlags shr 6) and 0xe)
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = e1.j_2(modifier, content, changed, 5)
            }
        }

        /**
         * Formats length elements starting at offset as "[a, b, c]". An element identical (===) to
         * thisCollection prints as "(this Collection)", so a collection that contains itself is
         * not formatted again inside itself. Example: array [1, 2, 3, 4] with offset 1 and length
         * 2 gives "[2, 3]", and length 0 gives "[]". length * 3 + 2 is only the builder's starting
         * capacity.
         */
        @JvmStatic
        fun subarrayContentToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: kotlin.collections.k_2): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        /**
         * Reads the format setOfTriggersToByteArray writes. Empty input returns an empty set
         * before any stream is opened, because ObjectInputStream's constructor reads a stream
         * header. An IOException such as truncated data is printed, and the triggers read before
         * it are returned, so a partial set is possible. The z7.e_2 constructor takes the boolean
         * first and the Uri second.
         */
        @JvmStatic
        fun byteArrayToSetOfTriggers(bytes: ByteArray): LinkedHashSet<z7.e_2> {
            val triggers = LinkedHashSet<z7.e_2>()
            if (bytes.isEmpty()) {
                return triggers
            }
            ByteArrayInputStream(bytes).use { inputStream ->
                try {
                    ObjectInputStream(inputStream).use { objectInputStream ->
                        val count = objectInputStream.readInt()
                        for (index in 0 until count) {
                            val uri = Uri.parse(objectInputStream.readUTF())
                            val triggeredForDescendants = objectInputStream.readBoolean()
                            triggers.add(z7.e_2(triggeredForDescendants, uri))
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return triggers
        }

        /**
         * Valid element indexes run from 0 up to but not including size, and checkPositionIndex
         * below also admits size itself. Example with size 3: index 3 fails here but passes there,
         * and -1 fails both.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(ab.b_2.k("index: ", index, size, ", size: "))
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(ab.b_2.k("index: ", index, size, ", size: "))
            }
        }

        /**
         * Bounds are checked before order. (-1, 2, 3) and (0, 4, 3) throw
         * IndexOutOfBoundsException, while (2, 1, 3) and (4, 3, 3) pass the bounds test and throw
         * IllegalArgumentException. Equal indexes such as (2, 2, 3) give an empty range and pass.
         */
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(t.r_2.d(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size)
                    .toString())
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(ab.b_2.k("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
            }
        }

        /**
         * Counts array dimensions while unwrapping componentType, then picks a class id. void maps
         * to the id from ta0.m_2.d.g() with the counted dimensions. Other primitives look up a
         * descriptor through dc0.c_2.b by Java name. With at least one dimension the id comes from
         * its d value and one dimension is consumed, otherwise from its c value. Example: int[][]
         * counts 2, takes the d id and returns 1, while int returns the c id with 0.
         */
        @JvmStatic
        fun classLiteralValue(klass: Class<*>): ac0.f_2 {
            var currentClass = klass
            var dimensions = 0
            while (currentClass.isArray) {
                dimensions++
                currentClass = currentClass.componentType
            }
            if (currentClass.isPrimitive) {
                if (currentClass == Void.TYPE) {
                    val unitClassId = vb0.b_2.j(ta0.m_2.d.g())
                    return ac0.f_2(unitClassId, dimensions)
                }
                val primitiveType = dc0.c_2.b(currentClass.name).d()
                if (dimensions > 0) {
                    val arrayClassId = vb0.b_2.j((primitiveType.d as s90.m_2).getValue() as vb0.c_2)
                    dimensions--
                    return ac0.f_2(arrayClassId, dimensions)
                }
                val primitiveClassId = vb0.b_2.j((primitiveType.c as s90.m_2).getValue() as vb0.c_2)
                return ac0.f_2(primitiveClassId, dimensions)
            }
            // Reference types start from the Java class id, which an entry of va0.d_2.h keyed by
            // fqName.i() replaces when there is one. The dimension count is kept as counted, so
            // String[][] keeps 2.
            val javaClassId = cb0.c_2.a(currentClass)
            val fqName = javaClassId.b()
            val kotlinClassId = va0.d_2.h.get(fqName.i()) as vb0.b_2?
            val classId = kotlinClassId ?: javaClassId
            return ac0.f_2(classId, dimensions)
        }

        /**
         * Collects U() of every type, each of which must be an mc0.x_2, and passes the list
         * through m2_2.O, whose count in scopes.a decides the result. No scopes yield fc0.m_2.b,
         * and one scope is returned as is. Two or more are combined into fc0.a_2 under message and
         * wrapped in fc0.j_2. Example: three surviving scopes become fc0.j_2(fc0.a_2(message, [s1,
         * s2, s3])).
         */
        @JvmStatic
        fun createIntersectionScope(message: String, types: Collection<*>): fc0.n_2 {
            val memberScopes = ArrayList<Any?>(kotlin.collections.b0_2.p(types, 10))
            for (type in types) {
                memberScopes.add((type as mc0.x_2).U())
            }
            val scopes = m2_2.O(memberScopes)
            val scope: fc0.n_2 = when (scopes.a) {
                0 -> fc0.m_2.b
                1 -> scopes.get(0) as fc0.n_2
                else -> fc0.a_2(message, scopes.toArray(arrayOfNulls<fc0.n_2>(0)) as Array<fc0.n_2>)
            }
            if (scopes.a <= 1) {
                return scope
            }
            return fc0.j_2(scope)
        }
    }
}
