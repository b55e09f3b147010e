/*
 * Gathers unrelated top-level helpers with no shared state: dispatchers created lazily and cached
 * in a database object's string-keyed map, string and identifier rewriting, Compose UI functions,
 * view and focus geometry, a WorkManager limit check on content-URI triggers, buffer sizing for
 * flow sharing, and coroutine suspension helpers. Each Compose function follows the same sequence.
 * It opens a group with composer.T and builds a change mask from its parameters. It skips the body
 * through composer.L when the mask shows no change and composer.y() allows it. At the end it
 * stores a lambda built from its own arguments in the scope's d field. Values that must persist
 * are kept in composer slots and rebuilt only when a dependency's change bit is set or the slot
 * still holds x1.l_2.a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "OPT_IN_USAGE_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util3
import g1.a
import h1.c

import android.graphics.Rect
import z7.i
import android.view.View
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import fd0.e1_2
import fd0.f2_2
import g1.q0_2
import g1.r0_2
import app.functions.h1_2
import app.functions.m0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.productui.u1_2
import app.dispatch4.g1_2
import app.dispatch4.i4_2
import app.dispatch4.r5_2
import app.dispatch4.v3_2
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import wa0.l0_2
import p2.a
import p2.b
import p2.c
import p2.d
import p2.e
import d4.d0
import d4.a
import i8.a
import i8.t
import jd0.b
import jd0.c
import jd0.i
import g1.b

/**
 * Returns the object stored under "QueryDispatcher" in db.k. On the first call it builds one from
 * db.b with e1_2 and stores it, so later calls return the same instance. It throws when db.b is
 * null, so that executor must be set before the first call.
 */
fun getQueryDispatcher(db: h7.t_2): fd0.c0_2 {
    val backingFieldMap = db.k
    var dispatcher = backingFieldMap["QueryDispatcher"]
    if (dispatcher == null) {
        val executor = db.b
            ?: throw UninitializedPropertyAccessException("lateinit property internalQueryExecutor has not been initialized")
        dispatcher = e1_2(executor)
        backingFieldMap["QueryDispatcher"] = dispatcher
    }
    return dispatcher as fd0.c0_2
}

/**
 * Uses the same create-then-cache steps as getQueryDispatcher, but with the key
 * "TransactionDispatcher" and the executor in db.c. Because the keys differ, the query and
 * transaction dispatchers never replace each other in the map.
 */
fun getTransactionDispatcher(db: h7.t_2): fd0.c0_2 {
    val backingFieldMap = db.k
    var dispatcher = backingFieldMap["TransactionDispatcher"]
    if (dispatcher == null) {
        val executor = db.c
            ?: throw UninitializedPropertyAccessException("lateinit property internalTransactionExecutor has not been initialized")
        dispatcher = e1_2(executor)
        backingFieldMap["TransactionDispatcher"] = dispatcher
    }
    return dispatcher as fd0.c0_2
}

/**
 * Looks only at result.b(), so a result with other fields set still counts as null when b()
 * returns null.
 */
fun isNullResult(result: l0_2): Boolean {
    return result.b() == null
}

/**
 * Alternates characters, putting first's character before second's at each index, so "ace" and
 * "bd" give "abcde". first must be as long as second or exactly one longer. Any other pair, such
 * as "ab" with "abc", fails require with IllegalArgumentException.
 */
fun interleave(first: String, second: String): String {
    require(first.length - second.length in 0..1) { // check if the difference is 0 or 1
        "Invalid input received"
    }

    // The capacity equals the output length, so the builder never needs to grow.
    val stringBuilder = StringBuilder(first.length + second.length)

    for (index in first.indices) {
        stringBuilder.append(first[index])

        // When first is one longer, its last index has no partner in second, and only first's
        // character is appended.
        if (second.length > index) {
            stringBuilder.append(second[index])
        }
    }

    return stringBuilder.toString()
}

/**
 * Derives a name from [identifier] with [prefix] removed; [typePrefix] is put in front when given.
 * Bit 4 of [mask] enables removing the prefix, bit 8 drops [typePrefix].
 */
fun normalizeIdentifier(
    identifier: vb0.f_2,
    prefix: String,
    typePrefix: String?,
    mask: Int
): vb0.f_2? {
    // mask bit value 4 turns on case adjustment of the remainder, and value 8 discards typePrefix.
    // Other bits are ignored.
    val removePrefix = mask and 4 != 0
    val finalTypePrefix = if (mask and 8 != 0) null else typePrefix

    // When identifier.b is true, the name is not examined and the result is null.
    if (!identifier.b) {
        val name = identifier.c()
        // A name equal to prefix, or one not starting with it, yields null.
        if (name.startsWith(prefix) && name.length != prefix.length) {
            // next is the first character after the prefix, and '{' is the character right after
            // 'z'. So only 'a'..'z' is rejected: with prefix "get", "getName" qualifies and
            // "getter" does not.
            val next = name[prefix.length]
            // Only names whose part after the prefix does not start with a lower case letter qualify
            if ('a' > next || next >= '{') {
                // A type prefix takes precedence over the removal bit. The result is typePrefix
                // plus the untouched remainder, with no vb0.f_2.f check, so "set" with "getName"
                // gives "setName".
                if (finalTypePrefix != null) {
                    return vb0.f_2.e(StringBuilder().append(finalTypePrefix).append(name.removePrefix(prefix)).toString())
                }
                // Without bit 4 and without a type prefix, the original identifier object is
                // returned, prefix included.
                if (!removePrefix) {
                    return identifier
                }
                var removed = name.removePrefix(prefix)
                if (removed.isNotEmpty() && g1_2.N(0, removed)) {
                    if (removed.length != 1 && g1_2.N(1, removed)) {
                        // Lower the leading upper case run, keeping its last letter for the next word
                        val firstNotUpper = (0..removed.length - 1).firstOrNull { !g1_2.N(it, removed) }
                        removed = if (firstNotUpper != null) {
                            // Indices 0 and 1 both passed g1_2.N, so firstNotUpper is at least 2
                            // and end at least 1. This keeps both substring calls in range and
                            // leaves the last accepted character outside the part passed to
                            // g1_2.X.
                            val end = firstNotUpper - 1
                            g1_2.X(removed.substring(0, end)) + removed.substring(end)
                        } else {
                            // Every character passed g1_2.N, so the whole remainder goes through
                            // g1_2.X.
                            g1_2.X(removed)
                        }
                    } else {
                        if (removed.isNotEmpty()) {
                            val firstChar = removed[0]
                            // '[' follows 'Z', so only an ASCII capital is lowered and "Name"
                            // becomes "name". Other first characters, including non-ASCII
                            // capitals, stay as they are.
                            if ('A' <= firstChar && firstChar < '[') {
                                removed = Character.toLowerCase(firstChar) + removed.substring(1)
                            }
                        }
                    }
                }
                // The rewritten remainder is returned only when vb0.f_2.f accepts it. Otherwise
                // control falls through to null.
                if (vb0.f_2.f(removed)) {
                    return vb0.f_2.e(removed)
                }
            }
        }
    }
    return null
}

/**
 * Looks up a parent for node and hands it the node's coordinates together with an e6.b_2 value
 * that carries rect. Nothing happens when the e0 flag of node's a_3 is false or no parent is
 * found.
 */
suspend fun bringIntoView(node: h3.m_2, rect: p2.d_2) {
    if (!(node as j2.p_2).a_3.e0) {
        return
    }
    val coordinates = ra.b_2.L(node)
    // The flag is read again here. If it is false now, the parent is null and the call returns
    // without invoking x0.
    val parent: i1.a_2? = if (!(node as j2.p_2).a_3.e0) {
        null
    } else {
        (h3.f_2.c(node, i1.g_2.h0) as i1.a_2?) ?: i1.h_2(node)
    }
    if (parent == null) {
        return
    }
    parent.x0(coordinates, e6.b_2(8, rect, coordinates))
}

/**
 * Copies a and b, in that order, into a new ce.k_2.
 */
fun vg.e_2.toModel(): ce.k_2 {
    return ce.k_2(a, b)
}

/**
 * Uses Float's default text form, so 1.5f gives "Point(value=1.5)".
 */
fun toPointString(value: Float): String {
    return "Point(value=$value)"
}

/**
 * Throws UnsupportedOperationException with no message on every call.
 */
fun unsupported() {
    throw UnsupportedOperationException()
}

/**
 * Emits one layout node containing, in order, an image, a title, an 8-unit spacer, a description
 * padded 20 units horizontally, a 16-unit spacer and a plus button that triggers onAddBrandClick.
 * modifier goes only to the node itself.
 */
fun AddNewBrandSection(modifier: j2.q_2, onAddBrandClick: Function1<*, *>, composer: x1.o_2, changed: Int) {
    composer.T(1944083738)
    // onAddBrandClick adds 32 when composer.h reports a change and 16 otherwise. modifier is not
    // compared here, so its bits come only from changed.
    val dirty = changed or (if (composer.h(onAddBrandClick)) 32 else 16)
    // 0x13 keeps the force bit 1, bit 2 and onAddBrandClick's low bit 16. A value of 18 means
    // unchanged with no force, so the body may be skipped.
    if (dirty and 0x13 == 18 && composer.y()) {
        composer.L()
    } else {
        val measurePolicy = d1.v_2.a(d1.i.e, j2.b_2.f0, composer, 54)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = u1_2.L(modifier, composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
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
        a0.e_2.f(
            m3.d_2.d0(R.drawable.ic_add_new_brand, composer, 0), "Add Brand Newbie Image", null, null, null, 0.0f,
            null, composer, 48, 124
        )
        val spacing = 16f
        val baseModifier = j2.n_2.a
        val title = s4.e_2.h(baseModifier, spacing, composer, R.string.submit_product_basic_information_new_brand_title, composer)
        val titleStyle = jj.c_2.b
        r5_2.b(title, null, 0L, 0L, null, null, 0L, null, b4.g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65022)
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(baseModifier, 8f), composer)
        val descriptionModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.f_2.d(baseModifier, 1.0f), 20f, 0.0f, 2
        )
        val description = ga0.s_2.Q(R.string.submit_product_basic_information_new_brand_description, composer)
        val descriptionStyle = jj.c_2.l
        r5_2.b(description, descriptionModifier, 0L, 0L, null, null, 0L, null, b4.g_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65020)
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(baseModifier, spacing), composer)
        composer.R(-2114042082)
        // 0x70 isolates the callback's pair, and 32 means changed. The click wrapper from fv.h_2
        // is rebuilt only then, or on first composition, so the button otherwise receives the same
        // lambda.
        val callbackChanged = dirty and 0x70 == 32
        var cachedClick = composer.H()
        if (callbackChanged || cachedClick == x1.l_2.a) {
            cachedClick = fv.h_2(onAddBrandClick, 18)
            composer.b0(cachedClick)
        }
        val onClick = cachedClick as Function0<*>
        composer.p(false)
        mc0.c_2.o(R.drawable.ic_plus_big, 0L, false, null, null, null, onClick, composer, 0, 62)
        composer.p(true)
    }
    // gs.b_2 captures changed, modifier and onAddBrandClick, so what is stored in scope.d carries
    // this call's arguments.
    val scope = composer.s()
    if (scope != null) {
        scope.d = gs.b_2(changed, 1, modifier, onAddBrandClick)
    }
}

/**
 * Wraps fy.f_2(modifier, 1) in a composable lambda for i4_2.a. modifier is never compared, so the
 * skip test on changed (mask 3 equal to 2) depends only on the caller's bits.
 */
fun SurfaceContent(changed: Int, modifier: j2.q_2, composer: x1.o_2) {
    composer.T(640498349)
    if (changed and 3 == 2 && composer.y()) {
        composer.L()
    } else {
        i4_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, f2.e_2.c(1157762866, fy.f_2(modifier, 1), composer), composer, 12582912, 127)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = bj.f_2(modifier, changed, 10)
    }
}

fun IconLabelCard(text: String, iconRes: Int, onClick: Function0<*>, modifier: j2.q_2, composer: x1.o_2, changed: Int) {
    composer.T(1503940800)
    // Each parameter takes two bits, changed or unchanged: 4/2, 32/16, 256/128 and 2048/1024.
    // 0x493 keeps the force bit and each low bit, and 1170 = 2+16+128+1024 means all four are
    // unchanged.
    val dirty = changed or (if (composer.f(text)) 4 else 2) or (if (composer.d(iconRes)) 32 else 16) or
        (if (composer.h(onClick)) 256 else 128) or (if (composer.f(modifier)) 2048 else 1024)
    if (dirty and 0x493 == 1170 && composer.y()) {
        composer.L()
    } else {
        val cardModifier = androidx.compose.foundation.layout.a_2.d(modifier, 1.72f)
        val shape = k1.e_2.a(22f)
        // (dirty shr 6) and 0xe moves onClick's 256/128 into the 4/2 position for lx.k_2.a's first
        // argument. 0x30c00000 sets fixed bits for the other arguments.
        lx.k_2.a(
            onClick, cardModifier, false, shape, s1.b0_2.a(q2.v_2.c, 0L, 0L, composer, 14), null, w3.a0_2.a(1f, jj.a_2.e),
            androidx.compose.foundation.layout.a_2.a(0.0f, 0.0f, 3), null,
            f2.e_2.c(-214053168, fl.c_2(iconRes, text), composer), composer, ((dirty shr 6) and 0xe) or 0x30c00000, 292
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = bj.d_2(text, iconRes, onClick, modifier, changed)
    }
}

fun PinnableItem(key: Any?, index: Int, pinnedItemList: r0_2, content: f2.d_2, composer: x1.o_2, changed: Int) {
    composer.T(-2079116560)
    // Only slots the caller left at zero (6, 0x30, 0x180, 0xc00) are compared here. Bits the
    // caller already set are kept as they are.
    var dirty = if (changed and 6 == 0) {
        (if (composer.h(key)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer.d(index)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composer.h(pinnedItemList)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composer.h(content)) 2048 else 1024)
    }
    if (dirty and 0x493 == 1170 && composer.y()) {
        composer.L()
    } else {
        // The q0_2 holder is recreated when key or pinnedItemList fails an equality check. A new
        // index only updates the existing holder through indexState.i.
        val invalid = composer.f(key) or composer.f(pinnedItemList)
        var cachedItem = composer.H()
        val empty = x1.l_2.a
        if (invalid || cachedItem == empty) {
            cachedItem = q0_2(key, pinnedItemList)
            composer.b0(cachedItem)
        }
        val pinnableItem = cachedItem as q0_2
        val indexState = pinnableItem.c
        val pinnedHandle = pinnableItem.e
        val parentPinnable = pinnableItem.f
        indexState.i(index)
        val localPinnable = f3.q0_2.a
        val parentContainer = composer.k(localPinnable) as q0_2?
        val snapshot = h2.r_2.b()
        val readObserver = if (snapshot != null) snapshot.f() else null
        // The current snapshot is switched through h2.r_2 before reading and writing the holder's
        // values. The finally block restores it with the saved read observer, even if a write
        // throws.
        val previousSnapshot = h2.r_2.c(snapshot)
        try {
            if (parentContainer !== parentPinnable.value as q0_2?) {
                parentPinnable.value = parentContainer
                // Move an existing pin over to the new parent
                if (pinnableItem.d.h() > 0) {
                    val handle = pinnedHandle.value as q0_2?
                    handle?.b()
                    parentContainer?.a()
                    pinnedHandle.value = parentContainer
                }
            }
        } finally {
            h2.r_2.e(snapshot, previousSnapshot, readObserver)
        }
        // The effect passed to x1.u_2.b is rebuilt only when the holder object itself changes, not
        // on every index update.
        val itemChanged = composer.f(pinnableItem)
        var cachedEffect = composer.H()
        if (itemChanged || cachedEffect == empty) {
            cachedEffect = a1.h0_2(pinnableItem, 16)
            composer.b0(cachedEffect)
        }
        x1.u_2.b(pinnableItem, cachedEffect as Function1<*, *>, composer)
        // (dirty shr 6) and 0x70 moves content's 2048/1024 down to 32/16, the position w3.n_2.F
        // reads for its second argument.
        w3.n_2.F(localPinnable.a(pinnableItem), content, composer, ((dirty shr 6) and 0x70) or 8)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = g1.g0_2(key, index, pinnedItemList, content, changed)
    }
}

fun NotificationSettingsSection(changed: Int, modifier: j2.q_2, onSettingsClick: Function0<*>, composer: x1.o_2) {
    composer.T(2064601152)
    // 6 is always OR-ed in, so modifier's slot is never compared. Under mask 0x13 the skip test
    // then depends on the force bit and on onSettingsClick reading unchanged (16).
    val dirty = changed or 6 or (if (composer.h(onSettingsClick)) 32 else 16)
    val usedModifier: j2.q_2
    if (dirty and 0x13 == 18 && composer.y()) {
        composer.L()
        usedModifier = modifier
    } else {
        val baseModifier = j2.n_2.a
        val fillWidth = androidx.compose.foundation.layout.f_2.d(baseModifier, 1.0f)
        val spacing = 16f
        // The layout is built on j2.n_2.a rather than on the modifier parameter, and padded by 16
        // on the first axis.
        val columnModifier = androidx.compose.foundation.layout.a_2.j(fillWidth, spacing, 0.0f, 2)
        val measurePolicy = d1.v_2.a(d1.i.c, j2.b_2.e0, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = u1_2.L(columnModifier, composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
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
        val description = ga0.s_2.Q(R.string.notification_description, composer)
        val textStyle = jj.c_2.o
        val textColor = jj.a_2.l
        r5_2.b(description, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530)
        // onSettingsClick's bits stay in place (dirty and 0x70), and 6 fixes the first slot for
        // the padded modifier.
        ga0.s_2.o(androidx.compose.foundation.layout.a_2.j(baseModifier, 0.0f, spacing, 1), onSettingsClick, composer, (dirty and 0x70) or 6, 0)
        r5_2.b(
            ga0.s_2.Q(R.string.notification_postscriptum, composer), null, textColor, 0L, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, textStyle, composer, 0, 0, 65530
        )
        composer.p(true)
        // usedModifier is the incoming modifier when the body is skipped and j2.n_2.a after a full
        // run. It is captured in ju.e_2.
        usedModifier = baseModifier
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ju.e_2(usedModifier, onSettingsClick, changed, 0)
    }
}

/**
 * Builds pager state from a pageCount provider and, when questions is not empty, lays out pages
 * through m0_2.c. It also runs an fv.g_2 effect keyed on currentQuestion that receives the pager
 * state.
 */
fun QuestionsPager(
    pageCount: Int,
    currentQuestion: Int,
    enabled: Boolean,
    questions: cd0.b_2,
    onAnswer: Function1<*, *>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(1523902380)
    // The first slot is compared on the constant 0. The six parameters use the pairs 32/16,
    // 256/128, 2048/1024, 16384/8192 and 131072/65536, in parameter order.
    val dirty = changed or (if (composer.d(0)) 4 else 2) or (if (composer.d(pageCount)) 32 else 16) or
        (if (composer.d(currentQuestion)) 256 else 128) or (if (composer.g(enabled)) 2048 else 1024) or
        (if (composer.f(questions)) 16384 else 8192) or (if (composer.h(onAnswer)) 131072 else 65536)
    // 0x12493 keeps the force bit and each slot's low bit. 74898 = 2+16+128+1024+8192+65536 means
    // every slot is unchanged.
    if ((0x12493 and dirty) == 74898 && composer.y()) {
        composer.L()
    } else {
        composer.R(-1944690904)
        val pageCountChanged = dirty and 0x70 == 32
        var cachedPageCount = composer.H()
        val empty = x1.l_2.a
        if (pageCountChanged || cachedPageCount == empty) {
            // The provider is replaced only when pageCount's bits read 32, so h1.b0_2.b sees a new
            // provider exactly when the count changes.
            cachedPageCount = { pageCount }
            composer.b0(cachedPageCount)
        }
        @Suppress("UNCHECKED_CAST")
        val pageCountProvider = cachedPageCount as () -> Int
        composer.p(false)
        val pagerState = h1.b0_2.b(pageCountProvider, composer, (dirty and 0xe) or 0x30, 0)
        composer.R(-1944688724)
        if (!questions.isEmpty()) {
            val fillMaxSize = androidx.compose.foundation.layout.f_2.c
            composer.R(-1944684814)
            // 0xe000 isolates questions' pair. The page-key function from fv.d_2 is rebuilt when
            // it reads 16384 or when the slot is empty.
            val questionsChanged = dirty and 0xe000 == 16384
            var cachedKey = composer.H()
            if (questionsChanged || cachedKey == empty) {
                cachedKey = fv.d_2(questions, 0)
                composer.b0(cachedKey)
            }
            val pageKey = cachedKey as Function1<*, *>
            composer.p(false)
            // (dirty shl 9) and 0xe000 moves pageCount's 32/16 to 16384/8192. For example, 32 shl
            // 9 = 16384.
            m0_2.c(
                0.0f, pageCount, (0xe000 and (dirty shl 9)) or 0x6000030, 6892, null, null, null, null,
                f2.e_2.c(-1874398039, fv.f_2(questions, enabled, onAnswer, pagerState), composer), null, pagerState, null,
                fillMaxSize, pageKey, composer, false
            )
        }
        composer.p(false)
        composer.R(-1944656489)
        // currentQuestion owns 0x380, and 256 means changed. The effect is rebuilt if either it or
        // pagerState changed, then launched keyed on currentQuestion.
        val targetChanged = dirty and 0x380 == 256
        val invalid = composer.f(pagerState) or targetChanged
        var cachedEffect = composer.H()
        if (invalid || cachedEffect == empty) {
            cachedEffect = fv.g_2(currentQuestion, pagerState, null)
            composer.b0(cachedEffect)
        }
        val scrollEffect = cachedEffect as Function2<*, *, *>
        composer.p(false)
        x1.u_2.e(currentQuestion, scrollEffect, composer)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = fv.e_2(pageCount, currentQuestion, enabled, questions, onAnswer, changed)
    }
}

/**
 * When bit value 2 of defaults is set, onAction is treated as omitted and a handler from fk.i(8)
 * is used instead. The handler is created once per slot and kept.
 */
fun ScreenScaffold(state: dv.l_2, onAction: Function1<*, *>?, composer: x1.o_2, changed: Int, defaults: Int) {
    composer.T(-1893937917)
    val stateDirty = changed or (if (composer.f(state)) 4 else 2)
    val useDefaultAction = defaults and 2
    val dirty: Int
    var actionHandler: Function1<*, *>?
    if (useDefaultAction != 0) {
        // 0x30 sets both of onAction's bits, and only 16 survives mask 0x13. So with the default
        // in use, skipping depends on state and the force bit alone.
        dirty = stateDirty or 0x30
        actionHandler = onAction
    } else {
        actionHandler = onAction
        dirty = stateDirty or (if (composer.h(onAction)) 32 else 16)
    }
    if (dirty and 0x13 == 18 && composer.y()) {
        composer.L()
    } else {
        if (useDefaultAction != 0) {
            composer.R(-539335293)
            var cachedAction = composer.H()
            // There is no dependency check here: once the slot holds a handler, later compositions
            // reuse it.
            if (cachedAction == x1.l_2.a) {
                cachedAction = fk.i(8)
                composer.b0(cachedAction)
            }
            actionHandler = cachedAction as Function1<*, *>
            composer.p(false)
        }
        v3_2.a(
            null, f2.e_2.c(45273023, `as`.d_2(3, state as Any, actionHandler as Any), composer), null, null, null, 0,
            0L, 0L, null, f2.e_2.c(-1891931244, al.u_2(6, state, actionHandler), composer), composer, 805306416, 509
        )
    }
    val scope = composer.s()
    if (scope != null) {
        // The restart lambda gets actionHandler, which after a full run with defaults is the
        // cached handler, plus the original defaults mask.
        scope.d = cj.a_2(state, actionHandler, changed, defaults, 6)
    }
}

fun UserReviewToast(userReviewToastMessage: dy.r_2, onActionListener: Function1<*, *>, composer: x1.o_2, changed: Int) {
    val boxScope = androidx.compose.foundation.layout.b_2.a
    composer.T(-1858441271)
    // The two parameters use 32/16 and 256/128. 0x93 also keeps the force bit and bit 2, so 146 =
    // 2+16+128 requires the caller's bit 2 and both parameters unchanged.
    if ((((if (composer.f(userReviewToastMessage)) 32 else 16) or changed or (if (composer.h(onActionListener)) 256 else 128)) and 0x93) == 146 && composer.y()) {
        composer.L()
    } else {
        val density = composer.k(h1_2.f) as d4.b_2
        val bottomOffset = 100f
        // The Int conversion truncates density.d0(100f). The padding below uses the raw 100f, not
        // this pixel value.
        val offsetPx = density.d0(bottomOffset).toInt()
        val toastModifier = androidx.compose.foundation.layout.a_2.l(
            boxScope.a(j2.n_2.a, j2.b_2.v), 0.0f, 0.0f, 0.0f, bottomOffset, 7
        )
        // The content is shown whenever the message is not equal to dy.o_2.c.
        val visible = userReviewToastMessage != dy.o_2.c
        val enterSpec = e0.g_2.Y(500, 0, null, 6)
        composer.R(583036168)
        // The enter and exit offset lambdas are cached in separate slots and rebuilt whenever
        // offsetPx changes, for example after a density change.
        val enterOffsetChanged = composer.d(offsetPx)
        var cachedEnterOffset = composer.H()
        val empty = x1.l_2.a
        if (enterOffsetChanged || cachedEnterOffset == empty) {
            cachedEnterOffset = az.s_2(offsetPx, 3)
            composer.b0(cachedEnterOffset)
        }
        val enterOffset = cachedEnterOffset as Function1<*, *>
        composer.p(false)
        val enterTransition = w0.y.l(enterOffset, enterSpec)
        val exitSpec = e0.g_2.Y(250, 0, null, 6)
        composer.R(583041352)
        val exitOffsetChanged = composer.d(offsetPx)
        var cachedExitOffset = composer.H()
        if (exitOffsetChanged || cachedExitOffset == empty) {
            cachedExitOffset = az.s_2(offsetPx, 4)
            composer.b0(cachedExitOffset)
        }
        val exitOffset = cachedExitOffset as Function1<*, *>
        composer.p(false)
        androidx.compose.animation.a_2.d(
            visible, toastModifier, enterTransition, w0.y.p(exitOffset, exitSpec), null,
            f2.e_2.c(-1189313887, al.u_2(9, userReviewToastMessage, onActionListener), composer), composer, 196608, 16
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = an.a_2(userReviewToastMessage, onActionListener, changed, 8)
    }
}

fun createDefault(): f2_2 {
    return f2_2(null)
}

/**
 * Walks up from otherView's parent and returns true when an ancestor is identical to this view's
 * parent, so siblings match on the first step. Only that one parent is compared, so a view nested
 * deeper under a shared ancestor is not matched. Reaching the root gives false, and so does a
 * parentless this view, because current never becomes null.
 */
fun View.haveCommonParent(otherView: View): Boolean {
    var current = otherView.parent ?: return false
    while (true) {
        if (current === this.parent) return true
        current = current.parent ?: return false
    }
}

/**
 * Shifts the bounds from a0.e_2.G into parentView's coordinates by adding view's screen offset and
 * subtracting parentView's. It returns null when a0.e_2.E or a0.e_2.G gives null. For example, a
 * left edge of 10 with view at x 100 and parent at x 40 gives 70.
 */
fun o2.g_2.computeBoundsRelativeTo(
    view: View,
    parentView: View
): Rect? {
    val viewLocation = IntArray(2)
    view.getLocationOnScreen(viewLocation)
    val parentLocation = IntArray(2)
    parentView.getLocationOnScreen(parentLocation)

    val focusedNode = a0.e_2.E((this as androidx.compose.ui.focus.b_2).f)
    val bounds = if (focusedNode != null) a0.e_2.G(focusedNode) else null
    if (bounds == null) {
        return null
    }

    val fromX = viewLocation[0]
    val toX = parentLocation[0]
    val fromY = viewLocation[1]
    val toY = parentLocation[1]

    // toInt truncates each float edge before the shift, so fractions are dropped toward zero.
    return Rect(
        bounds.a.toInt() + fromX - toX,
        bounds.b.toInt() + fromY - toY,
        bounds.c.toInt() + fromX - toX,
        bounds.d.toInt() + fromY - toY
    )
}

/**
 * Throws IllegalStateException with "Could not fetch interop view" when the lookup from a_3, its
 * X, or that view is null.
 */
fun j2.p_2.getInteropView(): View {
    return checkNotNull(ra.b_2.M(a_3).X?.getInteropView()) {
        "Could not fetch interop view"
    }
}

/**
 * Returns the indices of pinned items outside the beyond-bounds range, followed by that range.
 */
fun computeVisibleIndices(
    itemProvider: g1.h0_2,
    layoutInfo: r0_2,
    beyondBoundsInfo: b3.h_2
): List<Int> {
    val intervals = beyondBoundsInfo.a
    // When intervals.m() is false and layoutInfo.a is empty, there is nothing to add, and a new
    // empty list is returned.
    if (!intervals.m() && layoutInfo.a.isEmpty()) {
        return emptyList()
    }

    val result = ArrayList<Int>()
    // The range runs from the smallest start a to the largest end b over all intervals, with the
    // end capped at itemProvider.b() - 1. Intervals 5..8 and 3..6 with 7 items give 3..6.
    val range: IntRange = if (intervals.m()) {
        if (intervals.l()) {
            throw NoSuchElementException("MutableVector is empty.")
        }
        val starts = intervals.a
        var minIndex = (starts[0] as g1.n_2).a
        val startCount = intervals.c
        if (startCount > 0) {
            var i = 0
            do {
                val start = (starts[i] as g1.n_2).a
                if (start < minIndex) {
                    minIndex = start
                }
            } while (++i < startCount)
        }
        // A negative start is rejected with IllegalArgumentException rather than producing a
        // negative index.
        if (minIndex < 0) {
            throw IllegalArgumentException("negative minIndex")
        }
        if (intervals.l()) {
            throw NoSuchElementException("MutableVector is empty.")
        }
        val ends = intervals.a
        var maxIndex = (ends[0] as g1.n_2).b
        val endCount = intervals.c
        if (endCount > 0) {
            var i = 0
            do {
                val end = (ends[i] as g1.n_2).b
                if (end > maxIndex) {
                    maxIndex = end
                }
            } while (++i < endCount)
        }
        IntRange(minIndex, Math.min(maxIndex, itemProvider.b() - 1))
    } else {
        IntRange.EMPTY
    }

    val size = layoutInfo.a.size
    for (i in 0 until size) {
        val item = layoutInfo.get(i) as q0_2
        // Each pinned entry's index is resolved through d0.p_2.K from its stored c value and key
        // a. Negative or out-of-range results are dropped by the check below.
        val index = d0.p_2.K(item.c.h(), itemProvider, item.a)
        val first = range.first
        // Only indices outside the range are added here, so range members are never listed twice.
        // Repeated pinned indices are still kept.
        if ((index > range.last || first > index) && index >= 0 && index < itemProvider.b()) {
            result.add(index)
        }
    }

    var current = range.first
    val last = range.last
    // The range is appended in ascending order. Returning on current == last means current is
    // never incremented past last, which would overflow when last is Int.MAX_VALUE.
    if (current <= last) {
        while (true) {
            result.add(current)
            if (current == last) {
                return result
            }
            current++
        }
    }
    return result
}

/**
 * Adds the workers in continuation.d whose it.b.j.a() is true to the stored workers that have
 * content-URI triggers and a state outside 2, 3 and 5. Throws IllegalArgumentException when the
 * sum exceeds configuration.i.
 */
fun validateContentUriWorkers(
    workDatabase: WorkDatabase,
    configuration: z7.c_2,
    continuation: a8.m_2
) {
    val items = arrayListOf(continuation)

    var workersAlreadyEnqueued = 0
    var contentUriWorkersToBeScheduled = 0

    while (items.isNotEmpty()) {
        val work = items.removeLast().d
        contentUriWorkersToBeScheduled += work.count { it.b.j.a() }
    }
    // The stored count is read only when this enqueue adds at least one such worker, so enqueues
    // without any skip the database read.
    if (contentUriWorkersToBeScheduled != 0) {
        val dao = workDatabase.x()
        val query = a8.t_2.n(
            0,
            "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
        )
        val database = dao.a as WorkDatabase_Impl
        database.b()
        val cursor = s30.e_2.R(database, query, false)
        try {
            // An empty cursor leaves the stored count at 0.
            if (cursor.moveToFirst()) {
                workersAlreadyEnqueued = cursor.getInt(0)
            }
        } finally {
            // The cursor is closed and query.B() runs even if reading the count throws.
            cursor.close()
            query.B()
        }
        val limit = configuration.i
        // With limit 8, 6 stored plus 3 new gives 9, so it throws. 6 plus 2 equals the limit and
        // passes.
        if (workersAlreadyEnqueued + contentUriWorkersToBeScheduled > limit) {
            throw IllegalArgumentException(
                "Too many workers with contentUriTriggers are enqueued:\n" +
                        "contentUriTrigger workers limit: $limit;\n" +
                        "already enqueued count: $workersAlreadyEnqueued;\n" +
                        "current enqueue operation count: $contentUriWorkersToBeScheduled.\n" +
                        "To address this issue you can: \n" +
                        "1. enqueue less workers or batch some of workers with content uri " +
                        "triggers together;\n" +
                        "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                        "Please beware that workers with content uri triggers immediately occupy " +
                        "slots in JobScheduler so no updates to content uris are missed."
            )
        }
    }
}

/**
 * Picks the buffer size, overflow policy, source and context used to share upstream with the given
 * replay. When upstream is a jd0.e_2 with a non-null i(), its source, policy and context a are
 * taken over instead of wrapping it.
 */
fun createSharingConfig(upstream: id0.i, replay: Int): e30.m_2 {
    val defaultCapacity = hd0.m_2.b
    // The default is the space beyond replay, never negative. If hd0.m_2.b were 20, replay 5 gives
    // 15 and replay 30 gives 0.
    var bufferCapacity = (if (replay >= defaultCapacity) replay else defaultCapacity) - replay
    if (upstream is jd0.e_2) {
        val onBufferOverflow = upstream.c
        val source = upstream.i()
        if (source != null) {
            val capacity = upstream.b
            // -3, -2 and 0 are handled below. Any other capacity from upstream replaces the
            // computed default.
            if (capacity != -3 && capacity != -2 && capacity != 0) {
                bufferCapacity = capacity
            } else if (onBufferOverflow == hd0.a_2.SUSPEND) {
                if (capacity == 0) {
                    bufferCapacity = 0
                }
            } else if (replay == 0) {
                bufferCapacity = 1
            } else {
                bufferCapacity = 0
            }
            return e30.m_2(bufferCapacity, onBufferOverflow, source, upstream.a)
        }
    }
    // Any other upstream is wrapped as is, with SUSPEND and an empty context.
    return e30.m_2(bufferCapacity, hd0.a_2.SUSPEND, upstream, EmptyCoroutineContext)
}

/**
 * Accepts only the four exact values. 360, -90 and 45 all throw IllegalArgumentException.
 */
fun degreesToRotationIndex(degrees: Int): Int = when (degrees) {
    0 -> 0
    90 -> 1
    180 -> 2
    270 -> 3
    else -> throw IllegalArgumentException("Invalid rotation: $degrees")
}

/**
 * Suspends through the context's dispatcherOrDefault and returns at once for zero or negative
 * time. For Long.MAX_VALUE nothing is scheduled, so nothing here resumes the continuation.
 */
suspend fun delay(time: Long) {
    if (time <= 0) return // don't delay
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = fd0.n_2(1, uCont.intercepted())
        cont.q()
        if (time < Long.MAX_VALUE) {
            cont.e.dispatcherOrDefault.f(time, cont)
        }
        cont.o()
    }
}

/**
 * Rethrows the channel's stored cause from b() before anything else. Then it calls f() only when
 * the buffer's c value is at least 1048576, which is 2^20.
 */
suspend fun io.ktor.utils.io.d0_2.awaitLargeContent() {
    val channel = this as io.ktor.utils.io.m_2
    val cause = channel.b()
    if (cause != null) {
        throw cause
    }
    val buffer = channel.i()
    if (buffer.c.toInt() >= 1048576) {
        channel.f()
    }
}

/**
 * Passes each key and its list from a() to body in iteration order. Being inline, body may return
 * from the enclosing function.
 */
inline fun h90.i.forEachEntry(body: (String, List<String>) -> Unit) {
    for (entry in a()) {
        body(entry.key, entry.value)
    }
}

fun i8.n_2.toMetadata(): i8.h_2 {
    return i8.h_2(a, t)
}

/**
 * Builds h1.g_2 for index, using softWrap.c(index) as the key and b(index, maxWidth) as the
 * content. The other arguments pass through unchanged.
 */
fun g1.m0_2.createTextLayout(
    index: Int,
    maxWidth: Long,
    softWrap: h1.p_2,
    offset: Long,
    lineStyle: a1.e1_2,
    horizontalAlignment: j2.c_2?,
    verticalAlignment: j2.h_2?,
    layoutDirection: d4.k_2,
    reversed: Boolean,
    spacing: Int
): h1.g_2 {
    val key = softWrap.c(index)
    val placeables = b(index, maxWidth)
    return h1.g_2(index, spacing, placeables, offset, key, lineStyle, horizontalAlignment, verticalAlignment, layoutDirection, reversed)
}

fun sb0.f_2.getTagAt(index: Int): vb0.b_2 {
    return vb0.b_2.e(k(index), l(index))
}

fun fc0.p_2.collectItems(
    kindFilter: fc0.f_2,
    mask: Int
): Collection<*> {
    // Bit value 1 of mask replaces kindFilter with fc0.f_2.m. The name filter is always fc0.k_2.b.
    val filter = if (mask and 1 != 0) fc0.f_2.m else kindFilter
    return a(filter, fc0.k_2.b)
}

/**
 * Falls back to fd0.l0_2.a both when there is no interceptor and when the interceptor is not an
 * fd0.o0_2.
 */
val CoroutineContext.dispatcherOrDefault: fd0.o0_2
    get() = get(ContinuationInterceptor) as? fd0.o0_2 ?: fd0.l0_2.a

fun sb0.f_2.getIdentifierAt(index: Int): vb0.f_2 {
    return vb0.f_2.d(getString(index))
}

/**
 * For a kd0.f_2, claims the continuation cached in its v slot and resets it for reuse. When the
 * slot is empty or the cached one cannot be reused, it returns a new fd0.n_2 with mode 2.
 */
fun <T> Continuation<T>.getOrCreateCancellableContinuation(): fd0.n_2<T> {
    // If used outside of our dispatcher
    if (this !is kd0.f_2<*>) return fd0.n_2(1, this)
    val updater = kd0.f_2.v
    var reusable: fd0.n_2<T>?
    // Claim the reusable continuation slot, spinning while another thread holds it
    claim@ while (true) {
        val state = updater.get(this)
        val claimed = kd0.g_2.b
        // An empty slot is marked as claimed, and a fresh continuation is created after the loop.
        if (state == null) {
            updater.set(this, claimed)
            reusable = null
            break
        }
        // The cached continuation is taken with compareAndSet. If another thread replaces it
        // first, the loop reads the slot again.
        if (state is fd0.n_2<*>) {
            do {
                if (updater.compareAndSet(this, state, claimed)) {
                    @Suppress("UNCHECKED_CAST")
                    reusable = state as fd0.n_2<T>
                    break@claim
                }
            } while (updater.get(this) === state)
            continue
        }
        // While the slot holds the claimed marker or a Throwable, the loop keeps spinning. Any
        // other value is an error.
        if (state !== claimed && state !is Throwable) {
            throw IllegalStateException("Inconsistent state $state")
        }
    }
    if (reusable != null) {
        val stateUpdater = fd0.n_2.i
        val state = stateUpdater.get(reusable)
        var result: fd0.n_2<T>? = null
        // If the reused state is fd0.w_2 with a non-null d, l() is called on it and a new
        // continuation is returned instead.
        if (state is fd0.w_2 && state.d != null) {
            reusable.l()
        } else {
            // Resets the f field and the state to fd0.b_2.a before handing back the same instance.
            fd0.n_2.f.set(reusable, 536870911)
            stateUpdater.set(reusable, fd0.b_2.a)
            result = reusable
        }
        if (result != null) {
            return result
        }
    }
    return fd0.n_2(2, this)
}
