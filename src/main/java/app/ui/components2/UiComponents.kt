@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.components2

import android.content.Context
import android.graphics.Rect
import android.os.Build
import androidx.compose.foundation.layout.f_2
import compose.AndroidCompositionLocals as AndroidCompositionLocals_androidKt
import layout.o1_2
import app.review.DateModel
import app.review.MoreThanTwoDays
import app.review.TodayHours
import app.review.TodayMinutes
import app.review.TodaySeconds
import app.review.Yesterday
import ingredient.match.ProductSkinMatch
import ui.animation.ContentAnimationType
import app.functions.h1_2
import app.functions.s2_2
import app.fold.n_2
import app.fold.q_2
import java.lang.reflect.Method
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.user.SyncType as SyncState
import k00.UserEntity
import app.user.UserType
import kotlin.math.min
import app.productui.u1_2
import app.login2.SkinHelperState
import app.util5.c1_2
import app.util5.w0_2
import app.user.Anonymous
import app.user.Avatar
import app.user.LoggedIn
import app.user.UserIdentity
import app.community6.CommunityTopic
import app.editor.l_2
import q2.v0_2
import q2.v_2
import text.k0_2
import qb0.g0_2
import qb0.q0_2
import qb0.y
import qb0.y0_2
import app.dispatch4.a1_2
import app.dispatch4.b1_2
import app.dispatch4.g1_2
import app.dispatch4.m2_2
import app.dispatch4.o0_2
import app.dispatch4.r5_2
import app.dispatch4.u5_2
import app.dispatch4.v3_2
import app.dispatch4.v5_2
import app.dispatch4.z0_2
import app.text2.ProfileAvatar
import app.text2.RandomAvatar
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import app.core.ext.g_2
import app.core.ext.h_2
import app.core.ext.j_2
import wa0.r0_2
import wa0.z_2
import x1.o_2
import p2.a
import p2.b
import p2.c
import p2.d
import p2.e
import d4.d0
import d4.a
import c1.b
import c1.c
import app.dispatch4.p
import text.a
import w0.a

/**
 * Rejects a blank name and the kind j_2.b, which buildClassSerialDescriptor supplies itself. It
 * then runs builder on a fresh vd0.a_2 before reading its c.size, so the count passed to h_2
 * includes whatever the lambda added: a builder that adds three entries yields 3.
 */
fun buildSerialDescriptor(
    serialName: String,
    kind: g1_2,
    typeParameters: Array<g_2>,
    builder: (vd0.a_2) -> Unit
): h_2 {
    // isBlank also rejects names made only of whitespace.
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    if (kind == j_2.b) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    val descriptorBuilder = vd0.a_2(serialName)
    builder.invoke(descriptorBuilder)
    return h_2(serialName, kind, descriptorBuilder.c.size, typeParameters.toList(), descriptorBuilder)
}

/**
 * Delegates with us.f_2(25) as the builder, so the blank-name and j_2.b checks of the
 * four-argument form still apply.
 */
fun buildSerialDescriptor(serialName: String, kind: g1_2, typeParameters: Array<g_2>): h_2 {
    return buildSerialDescriptor(serialName, kind, typeParameters, us.f_2(25))
}

/**
 * Keeps the id held in anchor.c and replaces the rest: the offset is the one given, and the first
 * field comes from the k0_2 layout at that offset. selectableInfo.e must be a k0_2, or the cast
 * throws ClassCastException.
 */
fun anchorAtOffset(anchor: l_2, selectableInfo: androidx.datastore.preferences.protobuf.l_2, offset: Int): l_2 {
    val direction = (selectableInfo.e as k0_2).a(offset)
    val selectableId = anchor.c
    return l_2(direction, offset, selectableId)
}

/** Clamps both ends of a packed range to [0, max]; returns the same range if nothing changed. */
fun constrainRange(max: Int, range: Long): Long {
    // The start sits in the upper half, as packRange stores it; toInt keeps the low 32 bits of the
    // shifted value.
    val start = (range shr 32).toInt()
    // coerceIn throws IllegalArgumentException when max is negative, because the range 0..max is
    // then empty.
    val coercedStart = start.coerceIn(0, max)
    // Masking keeps only the low 32 bits, which hold the end.
    val end = (range and 0xffffffffL).toInt()
    val coercedEnd = end.coerceIn(0, max)
    // packRange would produce the same Long here; returning early skips its checks. Example: with
    // max 5, start 3 and end 10 become 3 and 5 and are packed anew, while start 8 and end 2 become
    // 5 and 2, so a reversed range stays reversed.
    if (coercedStart == start && coercedEnd == end) {
        return range
    }
    return packRange(coercedStart, coercedEnd)
}

/**
 * All four edges count as inside: with fields a to d set to 0, 0, 10, 10, the point (10, 10)
 * returns true. Any comparison with NaN is false, so a NaN coordinate returns false.
 */
fun containsPoint(rect: p2.d_2, x: Float, y: Float): Boolean {
    val left = rect.a
    if (x <= rect.c && left <= x) {
        val top = rect.b
        if (y <= rect.d && top <= y) {
            return true
        }
    }
    return false
}

/**
 * Reads density and context through composer.k, gets the window bounds with the reader chosen for
 * the running SDK level, and turns them into a Rect and then a packed size. density.s then
 * converts that size into the Long that is returned.
 */
fun currentWindowDpSize(composer: o_2): Long {
    // The two composer.S calls are matched by the two composer.p(false) calls below; a new return
    // path between them must not bypass those calls.
    composer.S(692419572)
    val density = composer.k(h1_2.f) as d4.b_2
    composer.S(-1153163183)
    composer.k(AndroidCompositionLocals_androidKt.a)
    val calculator = x7.b_2.b
    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
    val sdkInt = Build.VERSION.SDK_INT
    // The way to read the window bounds depends on the OS version
    val bounds = (if (sdkInt >= 34) y7.f_2.c else if (sdkInt >= 30) y7.d_2.c else y7.c_2.f)
        .a(context, calculator.b as y7.e_2).a
    // android.graphics.Rect takes left, top, right and bottom, so bounds.a to d fill those in
    // order, and width() and height() are right minus left and bottom minus top.
    val rect = Rect(bounds.a, bounds.b, bounds.c, bounds.d)
    val size = a.a_2.f(rect.width(), rect.height())
    composer.p(false)
    val dpSize = density.s(a.a_2.a0(size))
    composer.p(false)
    return dpSize
}

/**
 * g(byteCount) runs before the buffered size is read, so only what the buffer holds after that
 * call is skipped. Example: 100 requested with 40 buffered skips and returns 40, and the caller
 * must accept or repeat a short skip.
 */
fun qd0.i.skipAtMost(byteCount: Long): Long {
    g(byteCount)
    val skipped = min(byteCount, bufferedSize())
    b().skip(skipped)
    return skipped
}

/**
 * Grows by half plus one and, when that still falls short, rounds minCapacity up to a power of
 * two. Examples: old 10 with min 12 gives 10 + 5 + 1 = 16; old 4 with min 100 gives 7, which is
 * too small, so highestOneBit(99) = 64 is shifted to 128.
 */
fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
    // A negative minCapacity is rejected with an AssertionError; the message treats it as a size
    // past Int.MAX_VALUE.
    if (minCapacity < 0) {
        throw AssertionError("cannot store more than MAX_VALUE elements")
    }
    var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
    if (newCapacity < minCapacity) {
        newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
    }
    // Overflow shows up as a negative value and is clamped. If the 1.5x step overflows, its
    // negative sum falls below minCapacity and the power-of-two path takes over. Min 1,500,000,000
    // gives highestOneBit 1,073,741,824, which shifted left becomes Int.MIN_VALUE, so
    // Int.MAX_VALUE is returned.
    return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
}

/**
 * Narrows the result of findClassifier: a classifier that is not a wa0.f_2 yields null, just as a
 * missing one does.
 */
fun z_2.findClass(classId: vb0.b_2): wa0.f_2? {
    val classifier = findClassifier(classId)
    if (classifier is wa0.f_2) {
        return classifier
    }
    return null
}

/**
 * Resolves the package from classId.g() and looks the first name segment up in that package's
 * scope, then each later segment in the t0() scope of the class found so far. Any miss, or a step
 * that yields something other than wa0.f_2, ends the walk with null. With a single segment, the
 * first lookup is returned as is, whatever wa0.i subtype it is.
 */
fun z_2.findClassifier(classId: vb0.b_2): wa0.i? {
    if (j0(yb0.m_2.a) != null) {
        throw ClassCastException()
    }
    val packageFqName = classId.g()
    val packageView = d0(packageFqName)
    val segments = classId.h().a.e()
    // The package view must be a za0.w_2; otherwise the cast throws ClassCastException.
    val scope = (packageView as za0.w_2).i
    // segments.first() throws NoSuchElementException when the relative name has no segments.
    var classifier: wa0.i? = scope.c(segments.first() as vb0.f_2, eb0.c_2.FROM_DESERIALIZATION)
    if (classifier != null) {
        // Example: the segments Outer, Inner and Deep look Outer up in the package scope, Inner
        // inside Outer and Deep inside Inner. If Inner is missing, null is returned before Deep is
        // tried.
        for (name in segments.subList(1, segments.size)) {
            if (classifier !is wa0.f_2) {
                return null
            }
            val nested = classifier.t0().c(name as vb0.f_2, eb0.c_2.FROM_DESERIALIZATION)
            classifier = if (nested is wa0.f_2) nested else null
            if (classifier != null) {
                continue
            }
            return null
        }
        return classifier
    }
    return null
}

/**
 * Never returns null: a class that findClass cannot resolve is replaced by whatever
 * notFoundClasses.a builds for classId, with the chained yc0 calls as its second argument.
 */
fun z_2.findClassOrNotFound(classId: vb0.b_2, notFoundClasses: i8.g_2): wa0.f_2 {
    val found = findClass(classId)
    if (found != null) {
        return found
    }
    return notFoundClasses.a(classId, yc0.q_2.t(yc0.q_2.p(yc0.m_2.e(wa0.r_2.w, classId), wa0.s_2.b)))
}

/**
 * skipAtMost uses this as the upper bound of a single skip.
 */
fun qd0.i.bufferedSize(): Long {
    return b().c
}

/**
 * Gets the owner of node through ra.b_2.N, takes the g member of its focusOwner, and calls that
 * member's b with its own c and the node. Both casts throw ClassCastException when the owner or
 * the focus owner has another type; focusTransactionManager walks the same path.
 */
fun scheduleFocusInvalidation(node: o2.r_2) {
    val invalidationManager =
        ((ra.b_2.N(node) as i3.u_2).focusOwner as androidx.compose.ui.focus.b_2).g
    invalidationManager.b(invalidationManager.c, node)
}

/**
 * Bit 0x100 of c selects the inline e0, and bit 0x200 selects a lookup of id f0 in typeTable. The
 * inline bit is tested first, so flags 0x300 return e0; flags with neither bit return null.
 */
fun q0_2.abbreviatedType(typeTable: e8.h_2): q0_2? {
    val flags = c
    if ((flags and 0x100) == 256) {
        return e0
    }
    if ((flags and 0x200) == 512) {
        return typeTable.b(f0)
    }
    return null
}

/**
 * Appends a PlaceholderElement through u1_2.y, passing visible, color and shape into it unchanged.
 * CommunityTopicChip passes its selected flag as visible, so the element's visible value follows
 * selection there.
 */
fun q_2.placeholder(
    visible: Boolean,
    color: Long = v_2.b(0.38F, jj.a_2.n),
    shape: v0_2 = k1.e_2.a(6f)
): q_2 {
    return u1_2.y(this, app.ui.compose4.PlaceholderElement(visible, color, shape))
}

/**
 * Uses the same scheme as abbreviatedType, with bit 0x20 for the inline X and bit 0x40 for the
 * table id Y; neither bit gives null.
 */
fun y.receiverType(typeTable: e8.h_2): q0_2? {
    val flags = c
    if ((flags and 0x20) == 32) {
        return X
    }
    if ((flags and 0x40) == 64) {
        return typeTable.b(Y)
    }
    return null
}

/**
 * Follows the same cast path as scheduleFocusInvalidation but returns the h member instead of
 * calling into g.
 */
fun focusTransactionManager(node: o2.r_2): a0.d_2 {
    return ((ra.b_2.N(node) as i3.u_2).focusOwner as androidx.compose.ui.focus.b_2).h
}

/**
 * Bit 8 of c returns the inline i; otherwise bit 0x10 looks v up in typeTable. Unlike
 * receiverType, a missing type is not null but an IllegalStateException.
 */
fun y.returnType(typeTable: e8.h_2): q0_2 {
    val flags = c
    if ((flags and 8) == 8) {
        return i
    }
    if ((flags and 0x10) != 16) {
        throw IllegalStateException("No returnType in ProtoBuf.Function")
    }
    return typeTable.b(v)
}

/**
 * Uses the same bits and fallbacks as the function version; only the exception message differs, so
 * it names which message lacked the type.
 */
fun g0_2.returnType(typeTable: e8.h_2): q0_2 {
    val flags = c
    if ((flags and 8) == 8) {
        return i
    }
    if ((flags and 0x10) != 16) {
        throw IllegalStateException("No returnType in ProtoBuf.Property")
    }
    return typeTable.b(v)
}

/**
 * Collects the type constructors of the container's type parameters, builds a substitution from
 * them with w0_2.e, and substitutes the first upper bound with OUT_VARIANCE; a null result falls
 * back to builtIns.n(). The two branches differ only in where the parameters come from:
 * container.x().m() for a wa0.j_2, and typeParameters for a wa0.u_2. Any other container throws
 * IllegalArgumentException.
 */
fun r0_2.starProjectionType(): mc0.x_2 {
    val container = k_4()
    if (container is wa0.j_2) {
        val typeConstructors = container.x().m().map { (it as r0_2).x() }
        // upperBounds.first() throws NoSuchElementException when the list is empty.
        val bounds = upperBounds
        val builtIns = cc0.e_2.e(this)
        val substituted = w0_2.e(mc0.h0_2(typeConstructors, 0))
            .j(bounds.first() as mc0.x_2, c1_2.OUT_VARIANCE)
        if (substituted == null) {
            return builtIns.n()
        }
        return substituted
    }
    if (container !is wa0.u_2) {
        throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
    }
    val typeConstructors = container.typeParameters.map { (it as r0_2).x() }
    val bounds = upperBounds
    val builtIns = cc0.e_2.e(this)
    val substituted = w0_2.e(mc0.h0_2(typeConstructors, 0))
        .j(bounds.first() as mc0.x_2, c1_2.OUT_VARIANCE)
    if (substituted == null) {
        return builtIns.n()
    }
    return substituted
}

/**
 * Anonymous users map to an empty email string, UserType.ANONYMOUS and SyncState.SYNC. Logged-in
 * users keep their email and take their sync state from syncStatus. A null skinType becomes a null
 * skin id in both cases.
 */
fun UserIdentity.toUserEntity(): UserEntity {
    return when (this) {
        is Anonymous -> {
            UserEntity(id, skinType?.id, "", name, avatar.id, photoUrl, UserType.ANONYMOUS, SyncState.SYNC)
        }
        is LoggedIn -> {
            // Maps by ordinal, not by constant. Reordering the constants of syncStatus's enum
            // would swap SYNC and NOT_SYNC without any error, and any ordinal above 1 throws
            // NoWhenBranchMatchedException.
            val syncState = when (syncStatus.ordinal) {
                0 -> SyncState.SYNC
                1 -> SyncState.NOT_SYNC
                else -> throw NoWhenBranchMatchedException()
            }
            UserEntity(id, skinType?.id, email, name, avatar.id, photoUrl, UserType.LOGGED_IN, syncState)
        }
    }
}

fun OffsetDateTime.formatRelativeDate(): DateModel {
    // now and this value are both read in UTC. Every comparison below uses the date and clock
    // fields of those two values.
    val now = LocalDateTime.now(ZoneOffset.UTC)
    val dateTime = this.withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime()

    return when {
        now.toLocalDate() == dateTime.toLocalDate() -> {
            // Differences are taken between single clock fields, not elapsed time. Now 10:05:00
            // against 09:59:00 gives diffHours 1 and TodayHours(1), although six minutes passed. A
            // time later today than now gives negative counts: 10:30 against 10:05 gives
            // TodayMinutes(-25).
            val diffHours = now.hour - dateTime.hour
            when {
                diffHours == 0 -> {
                    val diffMinutes = now.minute - dateTime.minute
                    when (diffMinutes == 0) {
                        true -> {
                            // Reached only when hour and minute both match, so the value is 0 to
                            // 59 for past times and negative for a later second in the same
                            // minute.
                            val diffSeconds = now.second - dateTime.second
                            TodaySeconds(this, diffSeconds)
                        }
                        else -> TodayMinutes(this, diffMinutes)
                    }
                }
                else -> TodayHours(this, diffHours)
            }
        }
        // Any time on the previous UTC date counts, from a minute to almost 48 hours ago. Earlier
        // dates and future dates fall to the last branch.
        dateTime.toLocalDate() == now.toLocalDate().minusDays(1) -> {
            Yesterday(this)
        }
        else -> {
            // The label is formatted from this with its own offset, while the branch was chosen in
            // UTC, so for non-UTC offsets the printed day can differ from the date compared above.
            // The pattern gives the full month name, the day and a four-digit year in the default
            // locale.
            MoreThanTwoDays(
                this,
                this.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.getDefault()))
            )
        }
    }
}

/**
 * Bit 4 of c returns the inline f, bit 8 looks i up in typeTable, and neither bit throws
 * IllegalStateException.
 */
fun y0_2.type(typeTable: e8.h_2): q0_2 {
    val flags = c
    if ((flags and 4) == 4) {
        return f
    }
    if ((flags and 8) != 8) {
        throw IllegalStateException("No type in ProtoBuf.ValueParameter")
    }
    return typeTable.b(i)
}

/**
 * Applies the mask scheme to a single argument. The skip test (dirty and 3) == 2 needs bit 0 clear
 * and bit 1 set. With default 1, dirty takes 6 from changed or 6, and 6 and 3 = 2, so the body can
 * be skipped. When composer.f is true the slot is 4, 4 and 3 = 0, and content is emitted.
 */
fun StaticContent(modifier: q_2, composer: o_2, changed: Int, default: Int) {
    composer.T(1379193115)
    val modifierDefault = default and 1
    val dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var contentModifier = modifier
    if ((dirty and 3) == 2 && composer.y()) {
        composer.L()
    } else {
        if (modifierDefault != 0) {
            contentModifier = n_2.a
        }
        // Forwards only the modifier slot (dirty and 0xe); 0x30 sets both bits of the next slot
        // for ur.b_2.a.
        k0.r_2.w(contentModifier, ur.b_2.a, composer, (dirty and 0xe) or 0x30)
    }
    val finalModifier = contentModifier
    val scope = composer.s()
    if (scope != null) {
        // After a skip, contentModifier still holds the caller's modifier; after a defaulted run
        // it holds n_2.a, and that value goes into the scope object.
        scope.d = bj.h_2(finalModifier, changed, default, 2)
    }
}

/**
 * Emits, in one node built with o1_2.b, the avatar image, a 12f spacer and ProductImage. The slots
 * are avatar at 0x6, productImageUrl at 0x30 and onProductClick at 0x180. The skip test needs
 * dirtyWithClick and 0x93 to equal 146: bits 1, 4 and 7 set and bit 0 clear.
 */
fun SkinMatchImages(
    avatar: ProfileAvatar,
    productImageUrl: String,
    onProductClick: Function1<*, *>,
    composer: o_2,
    changed: Int
) {
    composer.T(612054038)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(avatar)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(productImageUrl)) 32 else 16)
    }
    // Example: with changed 0, composer.f false for both values and composer.h true for the click,
    // dirty becomes 2 | 16 | 256 = 274. Then 274 and 0x93 = 18, not 146, so the body runs.
    val dirtyWithClick = if ((changed and 0x180) == 0) dirty or (if (composer.h(onProductClick)) 256 else 128) else dirty
    if ((dirtyWithClick and 0x93) == 146 && composer.y()) {
        composer.L()
    } else {
        // This node setup recurs wherever composer.V() is called in this document. Measure policy,
        // composite key hash, local map and materialized modifier are read first; composer.O picks
        // composer.l(nodeFactory) or composer.e0(), and x1.p_2.j stores each value. The hash is
        // stored only when composer.O is true or composer.H() holds a different one. composer.V()
        // is paired with the composer.p(true) at the end of the branch.
        val measurePolicy = o1_2.b(d1.i.a, j2.b_2.X, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val modifierCompanion = n_2.a
        val materializedModifier = u1_2.L(modifierCompanion, composer)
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
        composer.R(-88308650)
        val painter: u2.b_2
        // Other avatars use their drawableRes. For a RandomAvatar, an entry of Avatar.entries is
        // picked once and kept in its slot.
        if (avatar !is RandomAvatar) {
            // Each branch opens its own key with composer.R and closes it with composer.p(false),
            // so RandomAvatar and other avatars run under different keys.
            composer.R(-2125135412)
            painter = m3.d_2.d0(avatar.drawableRes, composer, 0)
            composer.p(false)
        } else {
            composer.R(-2125133601)
            var rememberedAvatar = composer.H()
            // No input is checked here, so a new RandomAvatar argument still shows the Avatar
            // already held in the slot.
            if (rememberedAvatar === x1.l_2.a) {
                rememberedAvatar = Avatar.entries.toTypedArray().random()
                composer.b0(rememberedAvatar)
            }
            val randomAvatar = rememberedAvatar as Avatar
            painter = m3.d_2.d0(g1_2.T(randomAvatar).b, composer, 0)
            composer.p(false)
        }
        composer.p(false)
        // The 114f and 26f here are the same values ProductImage passes to f_2.j and k1.e_2.a;
        // changing both together keeps the two images alike.
        a0.e_2.f(
            painter, "User profile image",
            m3.d_2.C(f_2.j(modifierCompanion, 114f), k1.e_2.a(26f)), null, f3.i.b, 0.0F, null,
            composer, 24624, 104
        )
        d1.c_2.a(f_2.j(modifierCompanion, 12f), composer)
        // Shifting right by 3 moves productImageUrl's slot from 0x30 to 0x6 and onProductClick's
        // from 0x180 to 0x30, the first two slots of ProductImage; the mask 0x7e drops bit 0.
        // Example: 0x20 | 0x100 becomes 0x4 | 0x20.
        ProductImage(productImageUrl, onProductClick, composer, (dirtyWithClick shr 3) and 0x7e)
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = bj.d_2(avatar, productImageUrl, onProductClick, changed, 10)
    }
}

/**
 * Draws one line through a stored a1_2 block. Bit 1 of default makes modifier n_2.a, bit 2 makes
 * thickness z0_2.a, and bit 4 makes color o0_2.d(25, composer). Because that color default is read
 * through the composer, its slot gets 128 rather than 0x180 and is cleared after resolution, which
 * sends the rebuild test below to composer.e.
 */
fun HorizontalDividerLine(
    modifier: q_2,
    thickness: Float,
    color: Long,
    composer: o_2,
    changed: Int,
    default: Int
) {
    composer.T(75144485)
    val modifierDefault = default and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val thicknessDefault = default and 2
    if (thicknessDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.c(thickness)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // A defaulted color and a color for which composer.e returns false both give 128; only a
        // non-defaulted color that composer.e reports gives 256.
        dirty = dirty or (if ((default and 4) == 0 && composer.e(color)) 256 else 128)
    }
    var lineModifier = modifier
    var lineThickness = thickness
    var lineColor = color
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.L()
    } else {
        composer.N()
        // When bit 0 of changed is set and composer.x() is false, the passed values are kept as
        // they are. Only the color slot is cleared, if color was defaulted, just as in the other
        // branch.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
            if ((default and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else {
            if (modifierDefault != 0) {
                lineModifier = n_2.a
            }
            if (thicknessDefault != 0) {
                lineThickness = z0_2.a
            }
            if ((default and 4) != 0) {
                lineColor = o0_2.d(25, composer)
                dirty = dirty and 0x380.inv()
            }
        }
        composer.q()
        val canvasModifier = f_2.e(f_2.d(lineModifier, 1.0F), lineThickness)
        // Decides whether to rebuild the draw block. A thickness slot of 32 triggers a rebuild
        // directly. For color, slot 256 triggers one; slot 0, left by the default clear, gives 0
        // xor 0x180 = 384 > 256 and defers to composer.e; slots 128 and 0x180 give 256 and 0, so
        // neither triggers. A modifier change never rebuilds the block, since a1_2 does not take
        // the modifier.
        val invalid = (dirty and 0x70) == 32 ||
            (((dirty and 0x380) xor 0x180) > 256 && composer.e(lineColor)) ||
            (dirty and 0x180) == 256
        var drawLine = composer.H()
        if (invalid || drawLine === x1.l_2.a) {
            drawLine = a1_2(lineThickness, lineColor)
            composer.b0(drawLine)
        }
        s40.b_2.c(canvasModifier, drawLine as Function1<*, *>, composer, 0)
    }
    val finalModifier = lineModifier
    val finalThickness = lineThickness
    val finalColor = lineColor
    val scope = composer.s()
    if (scope != null) {
        scope.d = b1_2(finalModifier, finalThickness, finalColor, changed, default)
    }
}

/**
 * Only size is compared. Its slot comes from composer.c, and slot 1 is set to 0x30, whose low bit
 * already satisfies the 0x13 test, so the skip depends on size and on the bits already in changed.
 */
fun CircleDot(size: Float, color: Long, composer: o_2, changed: Int) {
    var dotColor = color
    composer.T(1748716115)
    if ((((if (composer.c(size)) 4 else 2) or changed or 0x30) and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        dotColor = v_2.b(0.2F, jj.a_2.b)
        d1.p_2.a(
            0,
            m3.d_2.C(
                androidx.compose.foundation.a_2.b(f_2.j(n_2.a, size), dotColor, q2.q0_2.a),
                k1.e_2.a
            ),
            composer
        )
    }
    val finalColor = dotColor
    val scope = composer.s()
    if (scope != null) {
        scope.d = ni.u_2(size, changed, finalColor)
    }
}

/**
 * Plays the raw resource of contentAnimationType through m2_2.m, with a progress state built by
 * lx.k_2.C from the composition and isPlaying, then runs x1.u_2.e with the current progress and a
 * gs.j_2 block built from onProgress. The slots are contentAnimationType at 0x30, isPlaying at
 * 0x180 and onProgress at 0xc00. modifier gets no slot of its own, so the 0x493 test needs bit 1
 * already set in changed.
 */
fun ContentAnimatedSwitch(
    modifier: q_2,
    contentAnimationType: ContentAnimationType,
    isPlaying: Boolean,
    onProgress: Function1<*, *>,
    composer: o_2,
    changed: Int
) {
    composer.T(-805780211)
    val dirty = changed or (if (composer.f(contentAnimationType)) 32 else 16) or
        (if (composer.g(isPlaying)) 256 else 128) or (if (composer.h(onProgress)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
    } else {
        val rawRes = contentAnimationType.rawRes
        val compositionResult = s40.b_2.R(t00.o_2(rawRes), composer)
        val progressState = lx.k_2.C(compositionResult.value as p00.a_2, isPlaying, false, 0, composer, 1020)
        val composition = compositionResult.value as p00.a_2
        composer.R(936896907)
        // Keyed on the state object itself, not on its current value.
        val progressChanged = composer.f(progressState)
        var progressProvider = composer.H()
        val empty = x1.l_2.a
        if (progressChanged || progressProvider === empty) {
            progressProvider = gs.a_2(progressState, 2)
            composer.b0(progressProvider)
        }
        val progressLambda = progressProvider as Function0<*>
        composer.p(false)
        m2_2.m(
            composition, progressLambda, modifier, false, false, false, false, 0, false, null, f3.i.a, false, false,
            null, 0, false, composer, 384, 48, 129016
        )
        // Read in this body, so each run hands the current progress to x1.u_2.e as its key.
        val progress = (progressState.value as Number).toFloat()
        composer.R(936898564)
        // The block is rebuilt when onProgress's slot is 2048 or composer.f reports a different
        // state object.
        val effectChanged = ((dirty and 0x1c00) == 2048) or composer.f(progressState)
        var effect = composer.H()
        if (effectChanged || effect === empty) {
            effect = gs.j_2(onProgress, progressState, null, 1)
            composer.b0(effect)
        }
        val effectBlock = effect as Function2<*, *, *>
        composer.p(false)
        x1.u_2.e(progress, effectBlock, composer)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = gs.c_2(modifier, contentAnimationType, isPlaying, onProgress, changed, 4)
    }
}

/**
 * Bit 1 of default makes modifier n_2.a, bit 2 makes enabled true, and bit 4 makes onClick a
 * ju.b_2(6) block built once and kept in its slot. The slots 0x6, 0x30 and 0x180 are tested
 * together by 0x93 against 146. changed and default come first in the parameter list, so
 * positional callers must follow that order.
 */
fun NavigationIconButton(
    changed: Int,
    default: Int,
    modifier: q_2,
    onClick: Function0<*>,
    composer: o_2,
    enabled: Boolean
) {
    composer.T(-253082790)
    val modifierDefault = default and 1
    val dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val enabledDefault = default and 2
    val dirtyWithEnabled: Int
    if (enabledDefault != 0) {
        dirtyWithEnabled = dirty or 0x30
    } else {
        dirtyWithEnabled = dirty or (if (composer.g(enabled)) 32 else 16)
    }
    val onClickDefault = default and 4
    val dirtyWithClick: Int
    if (onClickDefault != 0) {
        dirtyWithClick = dirtyWithEnabled or 0x180
    } else {
        dirtyWithClick = dirtyWithEnabled or (if (composer.h(onClick)) 256 else 128)
    }
    val buttonModifier: q_2
    val buttonOnClick: Function0<*>
    var isEnabled = enabled
    if ((dirtyWithClick and 0x93) == 146 && composer.y()) {
        composer.L()
        buttonModifier = modifier
        buttonOnClick = onClick
    } else {
        if (modifierDefault != 0) {
            buttonModifier = n_2.a
        } else {
            buttonModifier = modifier
        }
        isEnabled = if (enabledDefault != 0) true else enabled
        if (onClickDefault != 0) {
            composer.R(405278776)
            var defaultOnClick = composer.H()
            if (defaultOnClick === x1.l_2.a) {
                defaultOnClick = ju.b_2(6)
                composer.b0(defaultOnClick)
            }
            buttonOnClick = defaultOnClick as Function0<*>
            composer.p(false)
        } else {
            buttonOnClick = onClick
        }
        val content = mi.b_2.a
        // g1_2.d takes onClick first, so the slots are moved. onClick's 0x180 shifts right 6 into
        // 0xe, modifier's 0x6 shifts left 3 into 0x70, and enabled's 0x30 shifts left 3 into
        // 0x380. Example: 0x100 | 0x4 | 0x20 becomes 0x4 | 0x20 | 0x100.
        val shifted = dirtyWithClick shl 3
        g1_2.d(
            buttonOnClick, buttonModifier, isEnabled, null, content, composer,
            ((dirtyWithClick shr 6) and 0xe) or 0x30000 or (shifted and 0x70) or (shifted and 0x380), 24
        )
    }
    val finalEnabled = isEnabled
    val scope = composer.s()
    if (scope != null) {
        scope.d = fv.e_2(buttonModifier, finalEnabled, buttonOnClick, changed, default, 1)
    }
}

/**
 * Emits a row with the topic image and title on a modifier made clickable with a block built from
 * onClick and topic. Defaults are modifier n_2.a (bit 1), imageSize 40f (0x10), textColor jj.a_2.n
 * (0x20) and spacing 8f (0x40). selected is passed as visible to both placeholder calls and
 * negated as the clickable's enabled flag.
 */
fun CommunityTopicChip(
    modifier: q_2,
    topic: CommunityTopic,
    selected: Boolean,
    widthFraction: Float,
    imageSize: Float,
    textColor: Long,
    spacing: Float,
    shape: v0_2,
    onClick: Function1<*, *>,
    composer: o_2,
    changed: Int,
    default: Int
) {
    composer.T(-1287153380)
    val modifierDefault = default and 1
    var dirty: Int
    var chipModifier: q_2
    if (modifierDefault != 0) {
        dirty = changed or 6
        chipModifier = modifier
    } else if ((changed and 6) == 0) {
        chipModifier = modifier
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        chipModifier = modifier
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(topic)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(selected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(widthFraction)) 2048 else 1024)
    }
    val imageSizeDefault = default and 0x10
    if (imageSizeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.c(imageSize)) 16384 else 8192)
    }
    val textColorDefault = default and 0x20
    if (textColorDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.e(textColor)) 131072 else 65536)
    }
    val spacingDefault = default and 0x40
    if (spacingDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.c(spacing)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        // The shape slot is set to 0x400000 without comparing shape. That is its low bit, so shape
        // never blocks the skip test.
        dirty = dirty or 0x400000
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 67108864 else 33554432)
    }
    var chipImageSize = imageSize
    var chipTextColor = textColor
    var chipSpacing = spacing
    val chipShape: v0_2
    // 38347922 is 0x2492492: bit 0 clear and the low bit of each of the nine slots set, from
    // modifier at 0x6 up to onClick at 0x6000000.
    if ((dirty and 0x2492493) == 38347922 && composer.y()) {
        composer.L()
        chipShape = shape
    } else {
        composer.N()
        val modifierCompanion = n_2.a
        val dirtyResolved: Int
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
            chipShape = shape
            dirtyResolved = dirty and 0x1c00000.inv()
        } else {
            if (modifierDefault != 0) {
                chipModifier = modifierCompanion
            }
            if (imageSizeDefault != 0) {
                chipImageSize = 40f
            }
            chipTextColor = if (textColorDefault != 0) jj.a_2.n else textColor
            if (spacingDefault != 0) {
                chipSpacing = 8f
            }
            chipShape = k1.e_2.a(7f)
            dirtyResolved = dirty and 0x1c00000.inv()
        }
        composer.q()
        val clickEnabled = !selected
        composer.R(-773480977)
        val rememberedSource = composer.H()
        val empty = x1.l_2.a
        val interactionSource = (if (rememberedSource === empty) l1.o0_2.h(composer) else rememberedSource) as c1.l_2
        composer.p(false)
        composer.R(-773477657)
        // The click block captures onClick and topic, so it is rebuilt when onClick's slot is
        // 0x4000000 or topic's is 32.
        val clickInvalid = (dirtyResolved and 0xe000000) == 67108864 || (dirtyResolved and 0x70) == 32
        var topicClick = composer.H()
        if (clickInvalid || topicClick === empty) {
            topicClick = ab.c0_2(21, onClick, topic)
            composer.b0(topicClick)
        }
        val onTopicClick = topicClick as Function0<*>
        composer.p(false)
        val clickableModifier = androidx.compose.foundation.c_2.b(
            chipModifier, interactionSource, null, clickEnabled, null, onTopicClick, 24
        )
        val verticalAlignment = j2.b_2.Y
        val measurePolicy = o1_2.b(d1.i.g(chipSpacing), verticalAlignment, composer, 48)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = u1_2.L(clickableModifier, composer)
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
        val placeholderBase = jj.a_2.b
        val imagePlaceholderColor = v_2.b(0.2F, placeholderBase)
        val circle = k1.e_2.a
        val imageModifier = m3.d_2.C(
            f_2.j(modifierCompanion.placeholder(selected, imagePlaceholderColor, circle), chipImageSize),
            circle
        )
        // The request is set up by writes to m9.h_2 (c set to imageUrl, then b(), then q set to
        // FIT) before request.a() is passed on. Both ni.v_2 blocks, numbered 0 and 1, get
        // chipImageSize.
        val request = m9.h_2(composer.k(AndroidCompositionLocals_androidKt.b) as Context)
        request.c = topic.imageUrl
        request.b()
        request.q = n9.f_2.FIT
        c9.v_2.a(
            request.a(), "Community Topic Image", imageModifier,
            f2.e_2.c(-18514543, ni.v_2(0, chipImageSize), composer), null,
            f2.e_2.c(-828104037, ni.v_2(1, chipImageSize), composer), composer, 1597488, 48, 128936
        )
        // When selected is true, the text modifier takes widthFraction and 14f; otherwise it takes
        // 1.0F and Float.NaN, so widthFraction has no effect. This placeholder uses chipShape,
        // while the image's uses k1.e_2.a.
        val textModifier = f_2.e(
            f_2.d(modifierCompanion, if (selected) widthFraction else 1.0F),
            if (!selected) Float.NaN else 14f
        ).placeholder(selected, v_2.b(0.2F, placeholderBase), chipShape)
        // (dirtyResolved shr 9) and 0x380 moves textColor's slot from 0x30000 to 0x180, the slot
        // of the third argument, chipTextColor. Example: 0x20000 becomes 0x100.
        r5_2.b(
            topic.title, textModifier, chipTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            jj.c_2.i_2, composer, (dirtyResolved shr 9) and 0x380, 1572864, 65528
        )
        composer.p(true)
    }
    val finalModifier = chipModifier
    val finalImageSize = chipImageSize
    val finalTextColor = chipTextColor
    val finalSpacing = chipSpacing
    val scope = composer.s()
    if (scope != null) {
        scope.d = ni.t_2(
            finalModifier, topic, selected, widthFraction, finalImageSize, finalTextColor, finalSpacing,
            chipShape, onClick, changed, default
        )
    }
}

/**
 * Emits a column holding s1.u_2.b, an 8f spacer and, when showDivider is true, s40.b_2.g. The bar
 * gets one block built from avatar, showBackButton, onBackClick and title, and another built from
 * actions, the premium state, showPremiumBadge and onPremiumClick. title has no default; default
 * bits 2 through 0x80 give showDivider true, avatar null, showBackButton false, showPremiumBadge
 * false, actions mi.e_2.a, and ju.b_2(14) and ju.b_2(15) as the click blocks, each built once.
 */
fun ProfileTopBar(
    title: String,
    showDivider: Boolean,
    avatar: ProfileAvatar?,
    showBackButton: Boolean,
    showPremiumBadge: Boolean,
    actions: fa0.l_2?,
    onBackClick: Function0<*>,
    onPremiumClick: Function0<*>,
    composer: o_2,
    changed: Int,
    default: Int
) {
    composer.T(393374067)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val dividerDefault = default and 2
    var dirtyFlags: Int
    if (dividerDefault != 0) {
        dirtyFlags = dirty or 0x30
    } else {
        dirtyFlags = dirty or (if (composer.g(showDivider)) 32 else 16)
    }
    val avatarDefault = default and 4
    var barAvatar: ProfileAvatar?
    if (avatarDefault != 0) {
        dirtyFlags = dirtyFlags or 0x180
        barAvatar = avatar
    } else if ((changed and 0x180) == 0) {
        barAvatar = avatar
        dirtyFlags = dirtyFlags or (if (composer.f(avatar)) 256 else 128)
    } else {
        barAvatar = avatar
    }
    val backButtonDefault = default and 8
    if (backButtonDefault != 0) {
        dirtyFlags = dirtyFlags or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirtyFlags = dirtyFlags or (if (composer.g(showBackButton)) 2048 else 1024)
    }
    val premiumBadgeDefault = default and 0x10
    if (premiumBadgeDefault != 0) {
        dirtyFlags = dirtyFlags or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirtyFlags = dirtyFlags or (if (composer.g(showPremiumBadge)) 16384 else 8192)
    }
    val actionsDefault = default and 0x20
    var barActions: fa0.l_2?
    if (actionsDefault != 0) {
        dirtyFlags = dirtyFlags or 0x30000
        barActions = actions
    } else if ((0x30000 and changed) == 0) {
        barActions = actions
        dirtyFlags = dirtyFlags or (if (composer.h(actions)) 131072 else 65536)
    } else {
        barActions = actions
    }
    val backClickDefault = default and 0x40
    val dirtyWithBack: Int
    if (backClickDefault != 0) {
        dirtyWithBack = dirtyFlags or 0x180000
    } else {
        dirtyWithBack = dirtyFlags or (if (composer.h(onBackClick)) 1048576 else 524288)
    }
    val premiumClickDefault = default and 0x80
    val dirtyAll: Int
    if (premiumClickDefault != 0) {
        dirtyAll = dirtyWithBack or 0xc00000
    } else {
        dirtyAll = dirtyWithBack or (if (composer.h(onPremiumClick)) 8388608 else 4194304)
    }
    var barShowDivider = showDivider
    var barShowBackButton = showBackButton
    var barShowPremiumBadge = showPremiumBadge
    val barOnBackClick: Function0<*>
    val barOnPremiumClick: Function0<*>
    // 4793490 is 0x492492: bit 0 clear and the low bit set in each of the eight slots, from title
    // at 0x6 to onPremiumClick at 0xc00000.
    if ((dirtyAll and 0x492493) == 4793490 && composer.y()) {
        composer.L()
        barOnBackClick = onBackClick
        barOnPremiumClick = onPremiumClick
    } else {
        if (dividerDefault != 0) {
            barShowDivider = true
        }
        if (avatarDefault != 0) {
            barAvatar = null
        }
        if (backButtonDefault != 0) {
            barShowBackButton = false
        }
        if (premiumBadgeDefault != 0) {
            barShowPremiumBadge = false
        }
        if (actionsDefault != 0) {
            barActions = mi.e_2.a
        }
        val empty = x1.l_2.a
        if (backClickDefault != 0) {
            composer.R(1683901196)
            var defaultBackClick = composer.H()
            if (defaultBackClick === empty) {
                defaultBackClick = ju.b_2(14)
                composer.b0(defaultBackClick)
            }
            barOnBackClick = defaultBackClick as Function0<*>
            composer.p(false)
        } else {
            barOnBackClick = onBackClick
        }
        if (premiumClickDefault != 0) {
            composer.R(1683902764)
            var defaultPremiumClick = composer.H()
            if (defaultPremiumClick === empty) {
                defaultPremiumClick = ju.b_2(15)
                composer.b0(defaultPremiumClick)
            }
            barOnPremiumClick = defaultPremiumClick as Function0<*>
            composer.p(false)
        } else {
            barOnPremiumClick = onPremiumClick
        }
        // isPremium and the background color (field p) are read with composer.k; both casts throw
        // if the values have other types.
        val isPremium = composer.k(hj.b_2.a) as Boolean
        val backgroundColor = (composer.k(o0_2.a) as s1.m0_2).p
        val rectangle = q2.q0_2.a
        val modifierCompanion = n_2.a
        val columnModifier = androidx.compose.foundation.a_2.b(modifierCompanion, backgroundColor, rectangle)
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
        s1.u_2.b(
            f2.e_2.c(2097587969, mi.w0_2(barAvatar, barShowBackButton, barOnBackClick, title), composer), null, null,
            f2.e_2.c(-1024473556, mi.x0_2(barActions, isPremium, barShowPremiumBadge, barOnPremiumClick), composer),
            0.0F, null, null, composer, 3078, 246
        )
        d1.c_2.a(f_2.j(modifierCompanion, 8f), composer)
        composer.R(1693925387)
        // s40.b_2.g is emitted only when barShowDivider is true; the composer.R and
        // composer.p(false) around it run either way.
        if (barShowDivider) {
            s40.b_2.g(0L, null, composer, 0, 3)
        }
        composer.p(false)
        composer.p(true)
    }
    val finalShowDivider = barShowDivider
    val finalAvatar = barAvatar
    val finalShowBackButton = barShowBackButton
    val finalShowPremiumBadge = barShowPremiumBadge
    val finalActions = barActions
    val scope = composer.s()
    if (scope != null) {
        // After a skip, the bar values still hold the caller's arguments; after a normal run they
        // hold the resolved defaults, and the scope object gets whichever applies.
        scope.d = mi.v0_2(
            title, finalShowDivider, finalAvatar, finalShowBackButton, finalShowPremiumBadge, finalActions,
            barOnBackClick, barOnPremiumClick, changed, default
        )
    }
}

/**
 * Uses the same column layout as ProfileTopBar, with a title block built by lx.g_2, a
 * navigationIcon block built by fy.f_2 and an explicit color set. A defaulted containerColor
 * becomes field p of the o0_2.a value, and a defaulted navigationIcon becomes null.
 */
fun TitleTopBar(
    title: String,
    containerColor: Long,
    showDivider: Boolean,
    showTitleExtra: Boolean,
    showPremiumBadge: Boolean,
    navigationIcon: Function2<*, *, *>?,
    actions: fa0.l_2?,
    onPremiumClick: Function0<*>,
    composer: o_2,
    changed: Int,
    default: Int
) {
    composer.T(-159947342)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var barColor = containerColor
    if ((changed and 0x30) == 0) {
        val colorBits: Int
        // A defaulted containerColor gets 16 without comparison, since its default is read later
        // through composer.k.
        if ((default and 2) == 0 && composer.e(containerColor)) {
            colorBits = 32
        } else {
            colorBits = 16
        }
        dirty = dirty or colorBits
    }
    val dividerDefault = default and 4
    if (dividerDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(showDivider)) 256 else 128)
    }
    val titleExtraDefault = default and 8
    if (titleExtraDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(showTitleExtra)) 2048 else 1024)
    }
    val premiumBadgeDefault = default and 0x10
    if (premiumBadgeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(showPremiumBadge)) 16384 else 8192)
    }
    val navigationDefault = default and 0x20
    var barNavigationIcon: Function2<*, *, *>?
    if (navigationDefault != 0) {
        dirty = dirty or 0x30000
        barNavigationIcon = navigationIcon
    } else if ((0x30000 and changed) == 0) {
        barNavigationIcon = navigationIcon
        dirty = dirty or (if (composer.h(navigationIcon)) 131072 else 65536)
    } else {
        barNavigationIcon = navigationIcon
    }
    val actionsDefault = default and 0x40
    var barActions: fa0.l_2?
    if (actionsDefault != 0) {
        dirty = dirty or 0x180000
        barActions = actions
    } else {
        barActions = actions
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.h(actions)) 1048576 else 524288)
        }
    }
    val premiumClickDefault = default and 0x80
    val dirtyAll: Int
    if (premiumClickDefault != 0) {
        dirtyAll = dirty or 0xc00000
    } else {
        dirtyAll = dirty or (if (composer.h(onPremiumClick)) 8388608 else 4194304)
    }
    var barShowDivider = showDivider
    var barShowTitleExtra = showTitleExtra
    var barShowPremiumBadge = showPremiumBadge
    val barOnPremiumClick: Function0<*>
    if ((dirtyAll and 0x492493) == 4793490 && composer.y()) {
        composer.L()
        barOnPremiumClick = onPremiumClick
    } else {
        composer.N()
        // In this branch, defaults are not resolved, so a defaulted containerColor stays as the
        // caller passed it.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
            barActions = actions
            barOnPremiumClick = onPremiumClick
        } else {
            if ((default and 2) != 0) {
                barColor = (composer.k(o0_2.a) as s1.m0_2).p
            }
            if (dividerDefault != 0) {
                barShowDivider = true
            }
            if (titleExtraDefault != 0) {
                barShowTitleExtra = false
            }
            if (premiumBadgeDefault != 0) {
                barShowPremiumBadge = false
            }
            // barActions is set to null first and restored only when actions was not defaulted, so
            // a defaulted actions ends up null rather than the mi.e_2.a used by ProfileTopBar.
            barActions = null
            if (navigationDefault != 0) {
                barNavigationIcon = null
            }
            if (actionsDefault == 0) {
                barActions = actions
            }
            if (premiumClickDefault != 0) {
                composer.R(1683998540)
                var defaultPremiumClick = composer.H()
                if (defaultPremiumClick === x1.l_2.a) {
                    defaultPremiumClick = ju.b_2(13)
                    composer.b0(defaultPremiumClick)
                }
                barOnPremiumClick = defaultPremiumClick as Function0<*>
                composer.p(false)
            } else {
                barOnPremiumClick = onPremiumClick
            }
        }
        composer.q()
        val isPremium = composer.k(hj.b_2.a) as Boolean
        val rectangle = q2.q0_2.a
        val modifierCompanion = n_2.a
        val columnModifier = androidx.compose.foundation.a_2.b(modifierCompanion, barColor, rectangle)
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
        val unspecified = v_2.g
        val defaultColors = v5_2.a(composer.k(o0_2.a) as s1.m0_2)
        // 16L is the unspecified color; fall back to the defaults in that case
        val resolvedContainer = if (barColor != 16L) barColor else defaultColors.a
        // v_2.g is compared with the same 16L, so the four other colors come from defaultColors b
        // to e whenever v_2.g equals 16L. Only the container color can come from the caller.
        val scrolledContainer = if (unspecified != 16L) unspecified else defaultColors.b
        val navigationIconColor = if (unspecified != 16L) unspecified else defaultColors.c
        val titleColor = if (unspecified != 16L) unspecified else defaultColors.d
        val actionIconColor = if (unspecified == 16L) defaultColors.e else unspecified
        val colors = u5_2(resolvedContainer, scrolledContainer, navigationIconColor, titleColor, actionIconColor)
        s1.u_2.b(
            f2.e_2.c(687565924, lx.g_2(title, 1, barShowTitleExtra), composer), null,
            f2.e_2.c(345887010, fy.f_2(barNavigationIcon, 2), composer),
            f2.e_2.c(-768346407, mi.x0_2(isPremium, barShowPremiumBadge, barActions, barOnPremiumClick), composer),
            0.0F, null, colors, composer, 3462, 178
        )
        d1.c_2.a(f_2.j(modifierCompanion, 8f), composer)
        composer.R(1694010667)
        if (barShowDivider) {
            s40.b_2.g(0L, null, composer, 0, 3)
        }
        composer.p(false)
        composer.p(true)
    }
    val finalColor = barColor
    val finalShowDivider = barShowDivider
    val finalShowTitleExtra = barShowTitleExtra
    val finalShowPremiumBadge = barShowPremiumBadge
    val finalNavigationIcon = barNavigationIcon
    val finalActions = barActions
    val scope = composer.s()
    if (scope != null) {
        scope.d = mi.u0_2(
            title, finalColor, finalShowDivider, finalShowTitleExtra, finalShowPremiumBadge, finalNavigationIcon,
            finalActions, barOnPremiumClick, changed, default
        )
    }
}

/**
 * Rejects blank names and names already used by any serializer in xd0.h1_2.a, then builds an
 * xd0.g1_2 of kind vd0.e_2.j. The check scans every entry on each call.
 */
fun buildPrimitiveDescriptor(serialName: String): xd0.g1_2 {
    val kind = vd0.e_2.j
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    // Serial names of the built-in primitive serializers are reserved
    for (entry in xd0.h1_2.a.values) {
        val serializer = entry as td0.a_2
        // The comparison is exact and case-sensitive. A match throws, and the message names that
        // serializer's class; each entry must be a td0.a_2, or the cast throws.
        if (serialName == serializer.a().g()) {
            val message = ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                serialName + " there already exists " + serializer::class.simpleName +
                ".\n                Please refer to SerialDescriptor documentation for additional information.\n            ").trimIndent()
            throw IllegalArgumentException(message)
        }
    }
    return xd0.g1_2(serialName, kind)
}

/**
 * Passes imageUrl to c9.n_2.a, with the same drawable for both painters, on a modifier made
 * clickable with a block built from imageUrl and onClick. The slots are imageUrl at 0x6 and
 * onClick at 0x30, checked together by the 0x13 test.
 */
fun ProductImage(imageUrl: String, onClick: Function1<*, *>, composer: o_2, changed: Int) {
    composer.T(460206274)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(imageUrl)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val placeholderPainter = m3.d_2.d0(R.drawable.ic_product_item_analyzing, composer, 0)
        val errorPainter = m3.d_2.d0(R.drawable.ic_product_item_analyzing, composer, 0)
        val sizedModifier = f_2.j(n_2.a, 114f)
        // cornerRadius feeds both k1.e_2.a shapes, so the two calls stay in step.
        val cornerRadius = 26f
        val imageModifier = androidx.compose.foundation.a_2.b(
            q30.a_2.p(m3.d_2.C(sizedModifier, k1.e_2.a(cornerRadius)), 1f, jj.a_2.g, k1.e_2.a(cornerRadius)),
            v_2.c, q2.q0_2.a
        )
        composer.R(429154450)
        val rememberedSource = composer.H()
        val empty = x1.l_2.a
        val interactionSource = (if (rememberedSource === empty) l1.o0_2.h(composer) else rememberedSource) as c1.l_2
        composer.p(false)
        composer.R(429157772)
        val urlBits = dirty and 0xe
        // The block is rebuilt when onClick's slot is 32 or imageUrl's is 4, the two values it
        // captures.
        val clickInvalid = (dirty and 0x70) == 32 || urlBits == 4
        var imageClick = composer.H()
        if (clickInvalid || imageClick === empty) {
            imageClick = vs.a_2(0, imageUrl, onClick)
            composer.b0(imageClick)
        }
        val onImageClick = imageClick as Function0<*>
        composer.p(false)
        // urlBits forwards imageUrl's slot unchanged, since imageUrl is the first argument here
        // too; 0x30 is set for the fixed description string.
        c9.n_2.a(
            imageUrl, "Product Image",
            androidx.compose.foundation.c_2.b(imageModifier, interactionSource, null, false, null, onImageClick, 28),
            placeholderPainter, errorPainter, f3.i.a, null, composer, urlBits or 0x30, 64480
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = cj.a_2(imageUrl, onClick, changed, 23)
    }
}

/**
 * Emits SkinMatchImages and then w3.a0_2.g with productSkinMatch.match, both inside one node. The
 * slots are productSkinMatch at 0x30 and onProductClick at 0x180. modifier has no slot here, so
 * the skip test needs bit 1 from changed.
 */
fun ProductSkinMatchCard(
    modifier: q_2,
    productSkinMatch: ProductSkinMatch,
    onProductClick: Function1<*, *>,
    composer: o_2,
    changed: Int
) {
    composer.T(528644213)
    val dirty = (if (composer.f(productSkinMatch)) 32 else 16) or changed or
        (if (composer.h(onProductClick)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.L()
    } else {
        val boxModifier = f_2.q(modifier, null, 3)
        val measurePolicy = d1.p_2.e(j2.b_2.e, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = u1_2.L(boxModifier, composer)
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
        // dirty and 0x380 passes only onProductClick's slot, which is also the third slot of
        // SkinMatchImages. Avatar and productImageUrl get 0, so SkinMatchImages compares them
        // itself with composer.f.
        SkinMatchImages(
            productSkinMatch.avatar, productSkinMatch.productImageUrl, onProductClick, composer, dirty and 0x380
        )
        w3.a0_2.g(productSkinMatch.match, composer, 0)
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = an.r_2(modifier, productSkinMatch, onProductClick, changed, 15)
    }
}

/**
 * Passes !disabled as the enabled flag to androidx.compose.foundation.c_2.b, together with a click
 * block built from onSelect and selected, and renders a qx.h_2 block for selected inside
 * oi.a0_2.e.
 */
fun SelectableRow(
    modifier: q_2,
    selected: Boolean,
    disabled: Boolean,
    onSelect: Function1<*, *>,
    composer: o_2,
    changed: Int
) {
    composer.T(266318933)
    // modifier's slot is fixed at 6 without a comparison, and the other three use 0x30, 0x180 and
    // 0xc00. 1170 is 0x492, the low bits of all four.
    val dirty = changed or 6 or (if (composer.g(selected)) 32 else 16) or
        (if (composer.g(disabled)) 256 else 128) or (if (composer.h(onSelect)) 2048 else 1024)
    val rowModifier: q_2
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
        rowModifier = modifier
    } else {
        val enabled = !disabled
        composer.R(1633788546)
        val rememberedSource = composer.H()
        val empty = x1.l_2.a
        val interactionSource = (if (rememberedSource === empty) l1.o0_2.h(composer) else rememberedSource) as c1.l_2
        composer.p(false)
        composer.R(1633791879)
        // The block is rebuilt when onSelect's slot is 2048 or selected's is 32, the two values
        // a_2 captures. disabled feeds only the enabled flag, so it needs no rebuild.
        val clickInvalid = (dirty and 0x1c00) == 2048 || (dirty and 0x70) == 32
        var rowClick = composer.H()
        if (clickInvalid || rowClick === empty) {
            rowClick = a_2(onSelect, selected, 1)
            composer.b0(rowClick)
        }
        val onRowClick = rowClick as Function0<*>
        composer.p(false)
        val modifierCompanion = n_2.a
        val clickableModifier = androidx.compose.foundation.c_2.b(
            modifierCompanion, interactionSource, null, enabled, null, onRowClick, 24
        )
        rowModifier = modifierCompanion
        val verticalPadding = 24f
        val horizontalPadding = 16f
        // horizontalPadding and verticalPadding go into d1.j1_2 alternately: 16f, 24f, 16f, 24f.
        oi.a0_2.e(
            clickableModifier, null, d1.j1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
            null, f2.e_2.c(67465840, qx.h_2(0, selected), composer), composer, 24576, 10
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = qx.g_2(rowModifier, selected, disabled, onSelect, changed, 0)
    }
}

/**
 * Passes two blocks to v3_2.a, one built from onAction alone and one from state and onAction.
 * state uses slot 0x6 and onAction slot 0x30, and the inline test skips only when they hold 2 and
 * 16 with bit 0 clear.
 */
fun SkinHelperScreen(state: SkinHelperState, onAction: Function1<*, *>, composer: o_2, changed: Int) {
    composer.T(1028019418)
    if (((changed or (if (composer.f(state)) 4 else 2) or (if (composer.h(onAction)) 32 else 16)) and 0x13) == 18 &&
        composer.y()
    ) {
        composer.L()
    } else {
        v3_2.a(
            null, f2.e_2.c(-355682402, mw.a_2(onAction, 2), composer), null, null, null, 0, 0L, 0L, null,
            f2.e_2.c(-2069551895, al.u_2(24, state, onAction), composer), composer, 805306416, 509
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = an.a_2(state, onAction, changed, 27)
    }
}

/**
 * Emits, in one node, a d0.p_2.m call with state.textFieldText and onAction, a spacer, s40.b_2.g,
 * and ee0.a_2.s with state.suggestions. After the node closes, it runs x1.u_2.e keyed on the
 * keyboard controller, with a block built from the controller and the focus requester.
 */
fun SkinHelperContent(
    modifier: q_2,
    state: SkinHelperState,
    onAction: Function1<*, *>,
    composer: o_2,
    changed: Int
) {
    composer.T(-842283529)
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(state)) 32 else 16) or
        (if (composer.h(onAction)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.L()
    } else {
        val keyboardController = composer.k(h1_2.r) as s2_2
        composer.R(1424516130)
        // Created once with no inputs, so the same o2.n_2 is attached to the d0.p_2.m modifier and
        // handed to the effect.
        var rememberedRequester = composer.H()
        val empty = x1.l_2.a
        if (rememberedRequester === empty) {
            rememberedRequester = o2.n_2()
            composer.b0(rememberedRequester)
        }
        val focusRequester = rememberedRequester as o2.n_2
        composer.p(false)
        val measurePolicy = d1.v_2.a(d1.i.c, j2.b_2.e0, composer, 0)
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
        val modifierCompanion = n_2.a
        d1.c_2.a(f_2.j(modifierCompanion, 4f), composer)
        val fullWidthModifier = f_2.d(modifierCompanion, 1.0F)
        val horizontalPadding = 16f
        // dirty and 0x380 forwards onAction's slot unchanged as this call's first argument.
        d0.p_2.m(
            dirty and 0x380, 0,
            androidx.compose.ui.focus.c_2.a(
                androidx.compose.foundation.layout.a_2.j(fullWidthModifier, horizontalPadding, 0.0F, 2),
                focusRequester
            ),
            state.textFieldText, onAction, composer
        )
        // horizontalPadding also sets this spacer, so changing it moves both.
        d1.c_2.a(f_2.j(modifierCompanion, horizontalPadding), composer)
        s40.b_2.g(0L, null, composer, 0, 3)
        // (dirty shr 3) and 0x70 moves onAction's slot from 0x180 to 0x30, the second slot, where
        // ee0.a_2.s takes onAction.
        ee0.a_2.s(state.suggestions, onAction, composer, (dirty shr 3) and 0x70)
        composer.p(true)
        composer.R(1424538118)
        // Only the controller is compared, because the requester comes from a slot that is never
        // rebuilt.
        val keyboardChanged = composer.f(keyboardController)
        var focusEffect = composer.H()
        if (keyboardChanged || focusEffect === empty) {
            focusEffect = mq.k_2(keyboardController, focusRequester, null, 13)
            composer.b0(focusEffect)
        }
        val focusEffectBlock = focusEffect as Function2<*, *, *>
        composer.p(false)
        x1.u_2.e(keyboardController, focusEffectBlock, composer)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = an.r_2(modifier, state, onAction, changed, 9)
    }
}

/**
 * Renders k0.r_2.s with a label from a string resource and the leading icon ok.c_2.a. Defaults are
 * colors from s1.b0_2.a with jj.a_2.h (bit 2), contentColor jj.a_2.n (bit 4) and modifier n_2.a
 * (0x10); enabled and onClick have none. The two defaulted colors get their slot's lower bit
 * without comparison and are cleared after resolution, as in HorizontalDividerLine.
 */
fun GoogleLoginButton(
    enabled: Boolean,
    colors: s1.a0_2,
    contentColor: Long,
    onClick: Function0<*>,
    modifier: q_2,
    composer: o_2,
    changed: Int,
    default: Int
) {
    composer.T(-173665560)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(enabled)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var buttonColors: s1.a0_2
    if ((changed and 0x30) == 0) {
        val colorsBits: Int
        if ((default and 2) == 0) {
            buttonColors = colors
            if (composer.f(colors)) {
                colorsBits = 32
            } else {
                colorsBits = 16
            }
        } else {
            buttonColors = colors
            colorsBits = 16
        }
        dirty = dirty or colorsBits
    } else {
        buttonColors = colors
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((default and 4) == 0 && composer.e(contentColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
    }
    val modifierDefault = default and 0x10
    var buttonModifier: q_2
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
        buttonModifier = modifier
    } else {
        buttonModifier = modifier
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
        }
    }
    var buttonContentColor = contentColor
    if ((dirty and 0x2493) == 9362 && composer.y()) {
        composer.L()
    } else {
        composer.N()
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
            if ((default and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            dirty = if ((default and 4) != 0) dirty and 0x380.inv() else dirty
        } else {
            if ((default and 2) != 0) {
                buttonColors = s1.b0_2.a(jj.a_2.h, 0L, 0L, composer, 14)
                dirty = dirty and 0x70.inv()
            }
            if ((default and 4) != 0) {
                buttonContentColor = jj.a_2.n
                dirty = dirty and 0x380.inv()
            }
            if (modifierDefault != 0) {
                buttonModifier = n_2.a
            }
        }
        composer.q()
        val label = ga0.s_2.Q(R.string.auth_login_via_google_button, composer)
        val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
        val leadingIcon = ok.c_2.a
        // The slots are moved for k0.r_2.s. enabled's 0x6 shifts left 6 to 0x180, and colors' 0x30
        // and contentColor's 0x180 shift left 18 to 0xC00000 and 0x6000000. In the second mask,
        // modifier's 0x6000 shifts right 12 to 0x6, and onClick's 0xc00 shifts right 6 to 0x30.
        val shifted = dirty shl 18
        k0.r_2.s(
            label, false, enabled, 0.0F, 0.0F, 0.0F, buttonColors, buttonContentColor, contentPadding,
            buttonModifier, onClick, leadingIcon, null, composer,
            ((dirty shl 6) and 0x380) or 0x30000000 or (0x1c00000 and shifted) or (shifted and 0xe000000),
            ((dirty shr 12) and 0xe) or 0x180 or ((dirty shr 6) and 0x70), 8314
        )
    }
    val finalColors = buttonColors
    val finalContentColor = buttonContentColor
    val finalModifier = buttonModifier
    val scope = composer.s()
    if (scope != null) {
        scope.d = ok.a_2(enabled, finalColors, finalContentColor, onClick, finalModifier, changed, default)
    }
}

/**
 * Emits, in one full-width column, a title, a 16f spacer and w3.a0_2.m over suggestions. That call
 * gets one block for a chosen suggestion and one for the more action, both built from onAction.
 */
fun SuggestionList(
    suggestions: List<*>,
    onAction: Function1<*, *>,
    modifier: q_2,
    composer: o_2,
    changed: Int
) {
    composer.T(-2036461121)
    // suggestions is compared with composer.h, and modifier's slot is fixed at 0x180 without
    // comparison.
    val dirty = changed or (if (composer.h(suggestions)) 4 else 2) or (if (composer.h(onAction)) 32 else 16) or 0x180
    val listModifier: q_2
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.L()
        listModifier = modifier
    } else {
        val modifierCompanion = n_2.a
        val columnModifier = f_2.d(modifierCompanion, 1.0F)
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
        val title = ga0.s_2.Q(R.string.skin_helper_suggestion_title, composer)
        val titleStyle = jj.c_2.g
        val titleColor = jj.a_2.h
        val horizontalPadding = 16f
        r5_2.b(
            title, androidx.compose.foundation.layout.a_2.j(modifierCompanion, horizontalPadding, 0.0F, 2), titleColor,
            0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 48, 3120, 55288
        )
        d1.c_2.a(f_2.e(modifierCompanion, horizontalPadding), composer)
        composer.R(-1243896308)
        val actionBits = dirty and 0x70
        // Both blocks capture only onAction, so both are rebuilt together when its slot is 32.
        val suggestionInvalid = actionBits == 32
        var suggestionClick = composer.H()
        val empty = x1.l_2.a
        if (suggestionInvalid || suggestionClick === empty) {
            suggestionClick = km.d_2(onAction, 28)
            composer.b0(suggestionClick)
        }
        val onSuggestionClick = suggestionClick as Function1<*, *>
        composer.p(false)
        composer.R(-1243893463)
        val moreInvalid = actionBits == 32
        var moreClick = composer.H()
        if (moreInvalid || moreClick === empty) {
            moreClick = us.d_2(onAction, 17)
            composer.b0(moreClick)
        }
        val onMoreClick = moreClick as Function0<*>
        composer.p(false)
        // (dirty shl 3) and 0x70 moves suggestions' slot from 0x6 to 0x30, matching its place as
        // the second argument.
        w3.a0_2.m(null, suggestions, onSuggestionClick, onMoreClick, composer, (dirty shl 3) and 0x70, 1)
        composer.p(true)
        listModifier = modifierCompanion
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = wv.d_2(suggestions, onAction, listModifier, changed, 0)
    }
}

/** Packs a start and an end offset into one Long, start in the upper 32 bits. */
fun packRange(start: Int, end: Int): Long {
    if (start < 0) {
        val message = "start cannot be negative. [start: $start, end: $end]"
        throw IllegalArgumentException(message)
    }
    if (end < 0) {
        val message = "end cannot be negative. [start: $start, end: $end]"
        throw IllegalArgumentException(message)
    }
    // Masking end stops sign extension from filling the upper half. Example: packRange(3, 10) is 3
    // shl 32 plus 10 = 12,884,901,898; constrainRange splits it back into 3 and 10.
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

/**
 * Shows a block built from onClick and avatar through androidx.compose.animation.a_2.c, with
 * visible as its flag. The enter transition joins the lv.e_2(15) block with w0.y.a and w0.y.c, and
 * the exit joins lv.e_2(16) with w0.y.f and w0.y.d. The slots are avatar at 0x30, visible at 0x180
 * and onClick at 0xc00; nothing here sets bit 1, so the 0x493 skip needs it from changed.
 */
fun AnimatedAvatar(avatar: ProfileAvatar, visible: Boolean, onClick: Function0<*>, composer: o_2, changed: Int) {
    composer.T(747541105)
    val dirty = changed or (if (composer.f(avatar)) 32 else 16) or (if (composer.g(visible)) 256 else 128) or
        (if (composer.h(onClick)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
    } else {
        composer.R(-135270752)
        var enterOffset = composer.H()
        val empty = x1.l_2.a
        // Both offset blocks take no inputs, so each is created once and kept in its slot.
        if (enterOffset === empty) {
            enterOffset = lv.e_2(15)
            composer.b0(enterOffset)
        }
        val enterOffsetLambda = enterOffset as Function1<*, *>
        composer.p(false)
        val enterTransition = w0.y.k(enterOffsetLambda).a(w0.y.a(j2.b_2.g0, 13)).a(w0.y.c(null, 3))
        composer.R(-135265184)
        var exitOffset = composer.H()
        if (exitOffset === empty) {
            exitOffset = lv.e_2(16)
            composer.b0(exitOffset)
        }
        val exitOffsetLambda = exitOffset as Function1<*, *>
        composer.p(false)
        val exitTransition = w0.y.o(exitOffsetLambda).a(w0.y.f()).a(w0.y.d(null, 3))
        val content = f2.e_2.c(-898407095, al.u_2(20, onClick, avatar), composer)
        // (dirty shr 3) and 0x70 moves visible's slot from 0x180 to 0x30, the slot of the second
        // argument.
        androidx.compose.animation.a_2.c(
            d1.s1_2.a, visible, null, enterTransition, exitTransition, null, content, composer,
            0x186c06 or ((dirty shr 3) and 0x70), 18
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = fy.m_2(avatar, visible, onClick, changed, 3)
    }
}

/**
 * Builds one annotated text: the description, a space, and the settings string inside a link
 * tagged REQUEST_PERMISSION_TAG whose listener is built from onSettingsClick. Only onSettingsClick
 * is compared, at slot 0x30; modifier's slot comes from changed, and LocationPermissionError
 * passes 6.
 */
fun LocationPermissionErrorText(changed: Int, modifier: q_2, onSettingsClick: Function0<*>, composer: o_2) {
    composer.T(474139416)
    val dirty = (if (composer.h(onSettingsClick)) 32 else 16) or changed
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val shifted = dirty shr 3
        composer.R(-517699873)
        val builder = q3.c_2()
        builder.c(ga0.s_2.Q(R.string.uv_badge_location_permission_error_description, composer))
        builder.c(" ")
        composer.R(-1088264329)
        val linkColor = jj.a_2.b
        val fontWeight = v3.r_2.f
        val letterSpacing = a0.e_2.J(0.2)
        val fontFamily = v3.i.a
        val spanStyle = q3.g0_2(
            linkColor, 0L, fontWeight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L, null, null,
            65370
        )
        val linkStyles = q3.l0_2(spanStyle, null, null, null)
        composer.R(1604401711)
        // shifted moves the click slot into 0x6. Slot 4 rebuilds the listener, and slots 2 and 6
        // keep it. Slot 0 gives 0 xor 6 = 6 > 4, which defers to composer.f.
        val listenerInvalid = (((shifted and 0xe) xor 6) > 4 && composer.f(onSettingsClick)) || (shifted and 6) == 4
        var linkListener = composer.H()
        if (listenerInvalid || linkListener === x1.l_2.a) {
            linkListener = ju.f_2(onSettingsClick, 1)
            composer.b0(linkListener)
        }
        val settingsLinkListener = linkListener as q3.q_2
        composer.p(false)
        val linkIndex = builder.f(q3.n_2("REQUEST_PERMISSION_TAG", linkStyles, settingsLinkListener))
        // builder.f returns linkIndex and builder.e receives it in the finally block, so the pair
        // completes even if reading the string throws.
        try {
            builder.c(ga0.s_2.Q(R.string.uv_badge_location_permission_error_settings, composer))
        } finally {
            builder.e(linkIndex)
        }
        composer.p(false)
        val text = builder.h()
        composer.p(false)
        val textStyle = jj.c_2.o
        r5_2.c(
            text, modifier, jj.a_2.l, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, textStyle, composer, 48, 0,
            131064
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ju.e_2(modifier, onSettingsClick, changed, 1)
    }
}

/**
 * Emits a row with the ic_warning icon and a title, closed by composer.p(true), then a 5f spacer
 * and LocationPermissionErrorText after that row. permissionDenied uses slot 0x6 and onAction slot
 * 0x30.
 */
fun LocationPermissionError(changed: Int, onAction: Function1<*, *>, composer: o_2, permissionDenied: Boolean) {
    composer.T(-589963294)
    val dirty = changed or (if (composer.g(permissionDenied)) 4 else 2) or (if (composer.h(onAction)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val verticalAlignment = j2.b_2.Y
        val measurePolicy = o1_2.b(d1.i.a, verticalAlignment, composer, 48)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val modifierCompanion = n_2.a
        val materializedModifier = u1_2.L(modifierCompanion, composer)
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
        s1.j1_2.a(
            m3.d_2.d0(R.drawable.ic_warning, composer, 0), "Uv Index Warning Icon", null, jj.a_2.w, composer, 48, 4
        )
        val title = s4.e_2.h(modifierCompanion, 6f, composer, R.string.uv_badge_location_permission_error_title, composer)
        val titleStyle = jj.c_2.g
        r5_2.b(
            title, null, jj.a_2.h, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0,
            0, 65530
        )
        composer.p(true)
        d1.c_2.a(f_2.j(modifierCompanion, 5f), composer)
        val textModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 32f, 0.0F, 0.0F, 0.0F, 14)
        composer.R(-1025695865)
        // The settings block captures permissionDenied and onAction, so it is rebuilt when
        // onAction's slot is 32 or permissionDenied's is 4.
        val clickInvalid = (dirty and 0x70) == 32 || (dirty and 0xe) == 4
        var settingsClick = composer.H()
        if (clickInvalid || settingsClick === x1.l_2.a) {
            settingsClick = a_2(permissionDenied, onAction, 0)
            composer.b0(settingsClick)
        }
        val onSettingsClick = settingsClick as Function0<*>
        composer.p(false)
        // Passing 6 as changed fills the modifier slot of LocationPermissionErrorText with both
        // bits, so only its click argument is compared there.
        LocationPermissionErrorText(6, textModifier, onSettingsClick, composer)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = bq.a_2(permissionDenied, onAction, changed, 3)
    }
}

/**
 * Only a value of exactly 1 from layout.p() counts as crossed; any other value builds the anchors
 * as uncrossed. The start and end anchors both come from anchorForBoundary, with isStart true and
 * then false.
 */
fun selectionForLayout(layout: a0.d_2, boundaryFinder: p1.i): p1.m_2 {
    val crossStatus = layout.p()
    val selectableInfo = layout.d as androidx.datastore.preferences.protobuf.l_2
    val handlesCrossed: Boolean
    if (crossStatus == 1) {
        handlesCrossed = true
    } else {
        handlesCrossed = false
    }
    return p1.m_2(
        anchorForBoundary(selectableInfo, handlesCrossed, true, boundaryFinder),
        anchorForBoundary(selectableInfo, handlesCrossed, false, boundaryFinder),
        handlesCrossed
    )
}

/** JVM signature of the method: name, parameter descriptors and return type descriptor. */
fun jvmSignature(method: Method): String {
    val name = method.name
    val parameterTypes = method.parameterTypes
    // The empty separator joins parameter descriptors with nothing between them, and a method
    // without parameters yields just () before the return descriptor.
    val parameters = parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")", transform = qa0.b_2.e0)
    val returnType = method.returnType
    return name + parameters + cb0.c_2.b(returnType)
}

/**
 * layout.b selects the start handle, and the offset comes from selectableInfo.b or c accordingly.
 * The word anchor from p1.q_2 is returned when previousAnchor.c is not 1L or the line changed, and
 * previousAnchor is kept when the offset has not moved. Otherwise the direction decides between
 * the word anchor and a plain anchor from selectableInfo.b(offset). currentLine and wordAnchor are
 * read through .value only on the branches that need them.
 */
fun adjustedAnchor(
    layout: a0.d_2,
    selectableInfo: androidx.datastore.preferences.protobuf.l_2,
    previousAnchor: l_2
): l_2 {
    val rawEndOffset = selectableInfo.c
    val rawStartOffset = selectableInfo.b
    val isStartHandle = layout.b
    val offset: Int
    if (isStartHandle) {
        offset = rawStartOffset
    } else {
        offset = rawEndOffset
    }
    val layoutResult = selectableInfo.e as k0_2
    val previousOffset = selectableInfo.d
    val lazyMode = s90.o_2.NONE
    val currentLine = s90.n_2.a(lazyMode, c4.a_2(selectableInfo, offset, 1))
    val otherOffset = if (isStartHandle) rawEndOffset else rawStartOffset
    val wordAnchor = s90.n_2.a(lazyMode, p1.q_2(selectableInfo, offset, otherOffset, layout, currentLine))
    if (1L != previousAnchor.c) {
        return wordAnchor.value as l_2
    }
    // An unchanged offset returns the same anchor object before any line lookup.
    if (offset == previousOffset) {
        return previousAnchor
    }
    val previousLine = layoutResult.f(previousOffset)
    // Moving to a different line from that of previousOffset returns the word anchor.
    if ((currentLine.value as Number).toInt() != previousLine) {
        return wordAnchor.value as l_2
    }
    val previousAnchorOffset = previousAnchor.b
    // The upper half of wordBoundary is split off as the start and the lower half as the end, as
    // packRange packs them; both are compared with the previous anchor's offset below.
    val wordBoundary = layoutResult.l(previousAnchorOffset)
    // The direction test is true for the start handle of an unreversed range moving to a smaller
    // offset. Example: start 5, end 20, previousOffset 8 and the start handle at 6 give true xor
    // false and 6 < 8. If the previous anchor sat at 7 inside word bounds 4 and 9, the plain
    // anchor at 6 is returned; at 4 or 9, the word anchor is. A previousOffset of -1 also enters,
    // and offset != previousOffset always holds here.
    if (previousOffset == -1 || offset != previousOffset &&
        (if (isStartHandle xor (rawStartOffset > rawEndOffset)) offset < previousOffset else offset > previousOffset)
    ) {
        if (previousAnchorOffset != (wordBoundary shr 32).toInt() &&
            previousAnchorOffset != (wordBoundary and 0xffffffffL).toInt()
        ) {
            return selectableInfo.b(offset)
        }
        return wordAnchor.value as l_2
    }
    // Moving the other way gives the plain anchor: in the example above, going from 8 to 10
    // returns selectableInfo.b(10).
    return selectableInfo.b(offset)
}

/**
 * Asks boundaryFinder for the packed boundary around the start or end offset and keeps one half.
 * It takes the upper 32 bits when exactly one of handlesCrossed and isStart is true, and the lower
 * bits otherwise. With halves 4 and 9, an uncrossed start gives 4, an uncrossed end 9, a crossed
 * start 9 and a crossed end 4.
 */
fun anchorForBoundary(
    selectableInfo: androidx.datastore.preferences.protobuf.l_2,
    handlesCrossed: Boolean,
    isStart: Boolean,
    boundaryFinder: p1.i
): l_2 {
    val boundary = boundaryFinder.a(selectableInfo, if (isStart) selectableInfo.b else selectableInfo.c)
    val offset: Long
    if (handlesCrossed xor isStart) {
        offset = boundary shr 32
    } else {
        offset = 0xffffffffL and boundary
    }
    return selectableInfo.b(offset.toInt())
}

/**
 * Works like buildSerialDescriptor but fixes the kind to j_2.b, the kind that function refuses and
 * points here for. The builder again runs before c.size is read.
 */
fun buildClassSerialDescriptor(
    serialName: String,
    typeParameters: Array<g_2>,
    builderAction: (vd0.a_2) -> Unit
): h_2 {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    val descriptorBuilder = vd0.a_2(serialName)
    builderAction.invoke(descriptorBuilder)
    return h_2(serialName, j_2.b, descriptorBuilder.c.size, typeParameters.toList(), descriptorBuilder)
}
