/*
 * Holds helpers of unrelated roles. Subclasses of the abstract class supply the interval list that
 * maps a lazy layout's global item index to per-interval content type and key. The companion holds
 * functions that keep no state and two device-feature caches that fill on first use. It covers
 * serializer lookup for a KType, bit-masked argument pushes, typeface synthesis, mappers from
 * entities to domain and UI enums, several composables, WorkManager construction and database
 * migration, and charset conversion. Each composable except rememberSwipeState opens with
 * composer.T, uses a dirty bit set to choose between running its body and calling composer.L, and
 * ends by giving any scope from composer.s() a restart lambda built from its original arguments.
 */
package app.util

import android.content.Context
import z7.b
import z7.c
import android.content.res.Configuration
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import compose.AndroidCompositionLocals as AndroidCompositionLocals_androidKt
import androidx.work.impl.WorkDatabase
import analytics.PaywallSource
import catalog.CatalogCategory
import catalogui.CategoryTab
import catalogui.FirstTab
import catalogui.FourthTab
import catalogui.SecondTab
import catalogui.ThirdTab
import crop.CropArea
import entity.Above60
import entity.Age21To30
import entity.Age31To40
import entity.Age41To50
import entity.Age51To60
import entity.AgeGroupEntity
import entity.Collapsed
import entity.CombinationHair
import app.review.CombinationSkin
import entity.CurlyHair
import entity.DandruffHair
import entity.DryHair
import app.review.DrySkin
import entity.DyedHair
import entity.Expanded
import entity.FineLines
import entity.HairLoss
import entity.HairProfileEntity
import entity.Hydration
import entity.MinPores
import entity.NoProfileEntity
import entity.NormalHair
import app.review.NormalSkin
import entity.OilyHair
import app.review.OilySkin
import entity.Pigment
import entity.ProfileEntity
import entity.ProfileTypeEntity
import entity.ReduceInflammation
import entity.ReduceRedness
import app.review.SeeOriginal
import entity.SeeTranslation
import entity.SkinProfileEntity
import entity.TranslationEntity
import entity.Under21
import app.review.UnknownAge
import app.review.UnknownConcern
import entity.UnknownHair
import app.review.UnknownSkin
import history.HistoryProduct
import history.HistorySegment
import host.ActivityHost
import host.LocalActivityHost
import java.io.File
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.util.Locale
import kotlin.text.Charsets
import paywall.PaywallContract
import app.review.AgeGroup
import profile.HairProfile
import app.review.profile.HairType
import profile.NoProfile
import profile.ProfileType
import app.review.profile.SkinGoalType as SkinConcern
import profile.SkinProfile
import app.review.profile.SkinType
import reviewer.ReviewerProfile
import app.dispatch4.g1_2
import app.dispatch4.i4_2
import app.dispatch4.r5_2
import screen.ScreenState
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import swipe.SwipeDirection
import swipe.SwipeState
import app.review.model.SkinAge as AgeGroupUi
import app.review.model.Expansion as ExpandState
import app.review.model.HairType as HairTypeUi
import app.review.model.SkinGoal as SkinConcernUi
import app.review.model.SkinType as SkinTypeUi
import app.review.TranslationMode
import uimodel.TranslationUiModel
import wa0.r0_2
import x1.p0_2
import app.util5.c1_2
import d4.d0
import d4.a
import dd0.d
import r8.a

// The members of app.util.AppHelpers' other roles (R8 merged them into it: LazyLayout interval content, serializer
// lookup, Compose op arguments, WorkManager creation and migration, text layout, the reviewer-profile mappers and
// the history/favourite/swipe composables), moved here verbatim so that AppHelpers builds with the members its
// callers use; out of the build.

abstract class AppHelpersRest {

    /**
     * Finds the interval that holds the global index with intervals().i, then subtracts that
     * interval's offset a to get a position inside it. For example, an interval starting at 10
     * asked for index 13 is passed localIndex 3 by its type function.
     */
    open fun getContentType(index: Int): Any? {
        val interval = intervals().i(index)
        val localIndex = index - interval.a
        return interval.c.type.invoke(localIndex)
    }

    /**
     * Uses the same local-index mapping as getContentType. The interval's own key function wins
     * only when it exists and returns non-null for the local position. Otherwise the key falls
     * back to g1.f_2 applied to the global index.
     */
    open fun getKey(index: Int): Any {
        val interval = intervals().i(index)
        val localIndex = index - interval.a
        val key = interval.c.key
        if (key != null) {
            val itemKey = key.invoke(localIndex)
            if (itemKey != null) {
                return itemKey
            }
        }
        return g1.f_2(index)
    }

    /**
     * Each subclass supplies this. Both lookups above call it again on every query instead of
     * keeping a copy.
     */
    abstract fun intervals(): b3.a0_2

    companion object {

        /**
         * isWatch and hasCnGoogleFeature are filled by isWearDevice on first use and then reused
         * for the rest of the process. Null means that feature has not been queried yet.
         */
        @JvmField
        var isWatch: Boolean? = null

        @JvmField
        var hasCnGoogleFeature: Boolean? = null

        @JvmField
        var thirdFeatureCache: Boolean? = null

        @JvmField
        var fourthFeatureCache: Boolean? = null

        /**
         * Resolves a serializer for a KType in two passes: a cache lookup keyed by class, with
         * type arguments when present, then a fresh build. Nullable and non-nullable types use
         * separate caches. Only the fresh-build path wraps a nullable result with d0.p_2.Q.
         * Returns null when neither pass finds one.
         */
        @JvmStatic
        fun serializerForType(module: a60.f_2, type: na0.x_2, failOnMissing: Boolean): td0.a_2<*>? {
            val kClass = xd0.a1_2.c(type)
            val isNullable = type.a()
            // Every type argument must carry a concrete type. A star projection has none and
            // throws here, so a type such as List<*> cannot be resolved at all.
            val typeArguments = (type.b() as Iterable<*>).map { item ->
                val projection = item as kotlin.reflect.KTypeProjection
                projection.type
                    ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had " + projection.type)
            }
            val serializer: td0.a_2<*>?
            if (typeArguments.isEmpty()) {
                // Classes for which xd0.q1.e holds are first passed to a60.f_2.b with the module.
                // The fresh-build path below repeats this check-and-call before falling back to
                // td0.d_2.
                if (xd0.q1.e(kClass)) {
                    a60.f_2.b(module, kClass)
                }
                // With no type arguments, the cache is keyed by the class alone. h_2.a answers for
                // non-nullable types and h_2.b for nullable ones.
                serializer = if (!isNullable) td0.h_2.a.a(kClass) else td0.h_2.b.a(kClass)
            } else {
                // With type arguments, the cache is keyed by the class plus the argument list,
                // again split by nullability. A remembered failure therefore still lets the build
                // below run.
                val cached = if (!isNullable) td0.h_2.c.b(kClass, typeArguments) else td0.h_2.d.b(kClass, typeArguments)
                // a cached failure counts as no serializer
                serializer = (if (cached is s90.t_2) null else cached) as td0.a_2<*>?
            }
            // A cache hit is returned as it is, because the nullable cache already answered for
            // nullable types.
            if (serializer != null) {
                return serializer
            }
            val result: td0.a_2<*>?
            if (typeArguments.isEmpty()) {
                // Fresh build without arguments tries g1_2.Q first. Only when that returns null,
                // and only for classes passing xd0.q1.e, is a td0.d_2 built; any other class
                // leaves the result null.
                var builtin: td0.a_2<*>? = g1_2.Q(kClass)
                if (builtin == null) {
                    a60.f_2.b(module, kClass)
                    builtin = if (xd0.q1.e(kClass)) td0.d_2(kClass) else null
                }
                result = builtin
            } else {
                // Argument serializers are resolved before the class's own serializer. If g1_2.R
                // returns null, the whole lookup returns null at once and skips nullable wrapping.
                // failOnMissing is passed through to it.
                val argumentSerializers = g1_2.R(module, typeArguments, failOnMissing) ?: return null
                // Builds the parametrised serializer from the class, the argument serializers and
                // td0.i(0, typeArguments). It falls back to td0.d_2 the same way as the
                // no-argument branch.
                var parametrized: td0.a_2<*>? = g1_2.O(kClass, argumentSerializers, td0.i(0, typeArguments))
                if (parametrized == null) {
                    parametrized = if (xd0.q1.e(kClass)) td0.d_2(kClass) else null
                }
                result = parametrized
            }
            // Only freshly built serializers reach this point. For example, a nullable
            // List<String> comes back as d0.p_2.Q of the list serializer, and a non-nullable one
            // comes back unwrapped.
            if (result != null) {
                if (isNullable) {
                    return d0.p_2.Q(result)
                }
                return result
            }
            return null
        }

        /**
         * Stores an int argument of the current operation at slot index and records the slot in
         * bitmask operations.g. Pushing the same slot twice reports through x1.u_2.E. index must
         * stay within 0..31, because Kotlin masks the shift count: 1 shl 32 equals 1 and would
         * share slot 0's bit.
         */
        @JvmStatic
        fun pushIntArgument(operations: y1.d0_2, index: Int, value: Int) {
            val mask = 1 shl index
            val pushedMask = operations.g
            if ((pushedMask and mask) != 0) {
                x1.u_2.E("Already pushed argument " + operations.s().b(index))
            }
            operations.g = mask or pushedMask
            // The write position is d minus s().a plus index. For example, d = 10, s().a = 3 and
            // index 1 writes c[8].
            operations.c[operations.d - operations.s().a + index] = value
        }

        /**
         * Object counterpart of pushIntArgument. It uses its own mask h, array e and base f minus
         * s().b, so int and object slots with the same index do not collide.
         */
        @JvmStatic
        fun pushObjectArgument(operations: y1.d0_2, index: Int, value: Any?) {
            val mask = 1 shl index
            val pushedMask = operations.h
            if ((pushedMask and mask) != 0) {
                x1.u_2.E("Already pushed argument " + operations.s().c(index))
            }
            operations.h = mask or pushedMask
            operations.e[operations.f - operations.s().b + index] = value
        }

        /**
         * Decides whether a typeface needs synthetic weight or slant. Anything that is not a
         * platform Typeface is returned untouched. Going by the checks below, synthesis 1 allows
         * both, 2 only weight and 3 only slant.
         */
        @JvmStatic
        fun applyFontWeightStyle(synthesis: Int, baseTypeface: Any?, font: v3.x_2, requestedWeight: androidx.compose.ui.text.font.FontWeight, requestedStyle: Int): Any? {
            if (baseTypeface !is Typeface) {
                return baseTypeface
            }
            val boldThreshold = v3.r_2.d
            // Manual bolding needs four things: weight synthesis allowed, a requested weight
            // different from the font's, the request at or above the threshold v3.r_2.d, and the
            // font's own weight below that threshold. For example, a font already at or above the
            // threshold is never bolded again.
            val requiresManualBolding = (synthesis == 1 || synthesis == 2) && font.b != requestedWeight &&
                requestedWeight.a(boldThreshold) >= 0 && font.b.a < boldThreshold.a
            val requiresManualSkew = (synthesis == 1 || synthesis == 3) && requestedStyle != 0
            // Input that needs neither adjustment comes back as the same Typeface object, and no
            // new typeface is made.
            if (!requiresManualSkew && !requiresManualBolding) {
                return baseTypeface
            }
            // Without bolding, the font's own weight is kept, so a slant-only change leaves
            // boldness as it was. Skew is requested only for style 1; any other non-zero style
            // gives fakeSkew false.
            val targetWeight = if (requiresManualBolding) requestedWeight.a else font.b.a
            val fakeSkew = if (requiresManualSkew) requestedStyle == 1 else false
            return v3.a0_2.a.a(baseTypeface, targetWeight, fakeSkew)
        }

        /**
         * Copies the crop rect edge by edge into a new platform RectF, so later changes to the
         * RectF leave the CropArea untouched.
         */
        @JvmStatic
        fun toRectF(source: CropArea): RectF {
            val rect = source.rect
            return RectF(rect.left, rect.top, rect.right, rect.bottom)
        }

        /**
         * Turns a stored profile and its type entity into the reviewer profile used by the review
         * code. Each when has no else branch, so adding an entity subtype or enum case needs a
         * branch here before the code compiles.
         */
        @JvmStatic
        fun toSkinProfile(entity: ProfileEntity, profile: ProfileTypeEntity): ReviewerProfile {
            val id = entity.id.toInt()
            val isAnonymous = entity.isAnonymous
            // An empty nickname becomes null, so callers never receive a blank name.
            val nickname = entity.nickname.takeIf { it.isNotEmpty() }

            val type: ProfileType = when (profile) {
                NoProfileEntity -> NoProfile
                is HairProfileEntity -> {
                    val hairType = when (profile.hairType) {
                        CombinationHair -> HairType.COMBINATION
                        CurlyHair -> HairType.CURLY
                        DandruffHair -> HairType.DANDRUFF
                        DryHair -> HairType.DRY
                        DyedHair -> HairType.DYED
                        HairLoss -> HairType.HAIR_LOSS
                        NormalHair -> HairType.NORMAL
                        OilyHair -> HairType.OILY
                        UnknownHair -> HairType.UNKNOWN
                    }
                    val ageGroup = profile.ageGroup
                    // Hair profiles may lack an age group, and null stays null. Skin profiles
                    // below always map one.
                    HairProfile(hairType, if (ageGroup != null) toDomainAgeGroup(ageGroup) else null)
                }
                is SkinProfileEntity -> {
                    val ageGroup = toDomainAgeGroup(profile.ageGroup)
                    val skinType = when (profile.skinType) {
                        CombinationSkin -> SkinType.COMBINATION
                        DrySkin -> SkinType.DRY
                        NormalSkin -> SkinType.NORMAL
                        OilySkin -> SkinType.OILY
                        UnknownSkin -> SkinType.UNKNOWN
                    }
                    val concern = when (profile.concern) {
                        FineLines -> SkinConcern.FINE_LINES
                        Hydration -> SkinConcern.HYDRATION
                        MinPores -> SkinConcern.MIN_PORES
                        Pigment -> SkinConcern.PIGMENT
                        ReduceInflammation -> SkinConcern.REDUCE_INFL
                        ReduceRedness -> SkinConcern.REDUCE_REDNESS
                        UnknownConcern -> SkinConcern.UNKNOWN
                    }
                    SkinProfile(ageGroup, skinType, concern)
                }
            }
            return ReviewerProfile(id, isAnonymous, nickname, type)
        }

        /**
         * Copies the two texts, language and loading flag as they are. The expand state and mode
         * entities each map one to one onto their UI enums.
         */
        @JvmStatic
        fun toUiTranslation(translation: TranslationEntity): TranslationUiModel {
            return TranslationUiModel(
                translation.text,
                translation.translatedText,
                translation.language,
                when (translation.expandState) {
                    Collapsed -> ExpandState.COLLAPSED
                    Expanded -> ExpandState.EXPANDED
                },
                when (translation.mode) {
                    SeeOriginal -> TranslationMode.SEE_ORIGINAL
                    SeeTranslation -> TranslationMode.SEE_TRANSLATION
                },
                translation.isLoading
            )
        }

        @JvmStatic
        fun toAgeGroupUi(entity: AgeGroupEntity): AgeGroupUi {
            return when (entity) {
                Above60 -> AgeGroupUi.ABOVE_60
                Age21To30 -> AgeGroupUi.B_21_30
                Age31To40 -> AgeGroupUi.B_31_40
                Age41To50 -> AgeGroupUi.B_41_50
                Age51To60 -> AgeGroupUi.B_51_60
                Under21 -> AgeGroupUi.UNDER_21
                UnknownAge -> AgeGroupUi.UNKNOWN
            }
        }

        @JvmStatic
        fun toDomainAgeGroup(entity: AgeGroupEntity): AgeGroup {
            return when (entity) {
                Above60 -> AgeGroup.ABOVE_60
                Age21To30 -> AgeGroup.B_21_30
                Age31To40 -> AgeGroup.B_31_40
                Age41To50 -> AgeGroup.B_41_50
                Age51To60 -> AgeGroup.B_51_60
                Under21 -> AgeGroup.UNDER_21
                UnknownAge -> AgeGroup.UNKNOWN
            }
        }

        /**
         * Reads the 64 bits of x as an unsigned value and converts it to Double. x ushr 11 keeps
         * the top 53 bits as a non-negative long, so it converts exactly; multiplying by 2048
         * moves them back, and the low 11 bits are added. For example, x = -1 (2^64 - 1) gives
         * (2^53 - 1) * 2048 + 2047, which rounds to 2^64.
         */
        @JvmStatic
        fun unsignedLongToDouble(x: Long): Double {
            return (x ushr 11).toDouble() * 2048.0 + (x and 2047).toDouble()
        }

        /**
         * Bit 0 of changed forces a run. Each parameter then has a three-bit slot from bit 1
         * upward, holding 4 when the comparison is true, 2 when false, or a value the caller
         * already set.
         */
        @JvmStatic
        fun ActionBar(onAction: (Any?) -> Unit, composer: x1.o_2, changed: Int) {
            composer.T(-1869994877)
            // onAction's slot (mask 6) is filled here only when the caller left it empty. The body
            // is skipped only for result 2 with bit 0 clear ((dirty and 3) == 2) and composer.y()
            // true.
            val dirty = if ((changed and 6) == 0) (if (composer.h(onAction)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.y()) {
                composer.L()
            } else {
                i4_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, f2.e_2.c(1909540318, an.b_2(onAction, 11), composer), composer,
                    12582912, 127)
            }
            val scope = composer.s()
            if (scope != null) {
                // The restart lambda gets the original changed, not dirty, so a restarted call
                // compares onAction afresh.
                scope.d = dx.c_2(onAction, changed, 1)
            }
        }

        /**
         * Builds a transition on target labelled "Crossfade" and hands it to AnimatedItemList with
         * alignment j2.n_2.a. modifier and label are not forwarded. Their slots (0x30, 0xc00) are
         * set without any comparison, so only target, animationSpec and transitionSpec affect
         * skipping.
         */
        @JvmStatic
        fun CrossfadeWrapper(target: Boolean?, modifier: j2.q_2?, animationSpec: x0.h1_2<*>?, label: String?, transitionSpec: f2.d_2?,
            composer: x1.o_2, changed: Int) {
            composer.T(-310686752)
            // For target, bit 3 of changed (mask 8) picks the comparison: composer.f when it is
            // clear, composer.h when it is set.
            val i2 = (if ((changed and 6) == 0) (if (if ((changed and 8) == 0) composer.f(target) else composer.h(target)) 4 else 2) or changed
            else changed) or 0x30
            var dirty = (if ((changed and 0x180) == 0) i2 or (if (composer.h(animationSpec)) 256 else 128) else i2) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(transitionSpec)) 16384 else 8192)
            }
            val modifier1: j2.q_2?
            val label1: String?
            if ((dirty and 0x2493) == 9362 && composer.y()) {
                composer.L()
                modifier1 = modifier
                label1 = label
            } else {
                // Passes target's slot as it is and moves animationSpec's slot from the third
                // position to the second ((dirty shr 6) and 0x70).
                val transition = x0.g1_2.d(target, "Crossfade", composer, (dirty and 0xe) or ((dirty shr 6) and 0x70), 0)
                val companion = j2.n_2.a
                // Mask 0xe3f0 forwards only the slots for alignment, animationSpec and
                // transitionSpec. It drops target's and label's slots, because the new transition
                // object and a null label take those positions.
                AnimatedItemList(transition, companion, animationSpec, null, transitionSpec, composer, dirty and 0xe3f0)
                modifier1 = companion
                label1 = "Crossfade"
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = f2.c_2(target, modifier1, animationSpec, label1, transitionSpec, changed, 2)
            }
        }

        /**
         * Keeps two stored structures: stableList, which starts with the transition's current
         * state, and contentMap, a hashed map from state to content lambda. All listed states are
         * then emitted inside one layout node, each under its own key. The result of the
         * run-or-skip branch becomes the content key handed to the restart lambda.
         */
        @JvmStatic
        fun AnimatedItemList(transition: x0.d1_2<*>, contentAlignment: j2.q_2, animationSpec: x0.h1_2<*>?, label: Function1<*, *>?,
            transitionSpec: f2.d_2?, composer: x1.o_2, changed: Int) {
            composer.T(679005231)
            var i2 = if ((changed and 6) == 0) (if (composer.f(transition)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                i2 = i2 or (if (composer.f(contentAlignment)) 32 else 16)
            }
            var dirty = (if ((changed and 0x180) == 0) i2 or (if (composer.h(animationSpec)) 256 else 128) else i2) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(transitionSpec)) 16384 else 8192)
            }
            // The body runs unless every slot holds 2 and composer.y() is true, the same test as
            // in CrossfadeWrapper. The key is then w0.c_2.v when the body ran and the caller's
            // label when it was skipped.
            val contentKey: Function1<*, *>? = if ((dirty and 0x2493) != 9362 || !composer.y()) {
                val defaultKey = w0.c_2.v
                var o1 = composer.H()
                val empty = x1.l_2.a
                // On first composition, the list is created holding transition.c() and stored with
                // composer.b0. Later runs read it back from composer.H() and do not create a new
                // one.
                if (o1 === empty) {
                    val newList = h2.q_2<Any?>()
                    o1 = newList
                    newList.add(transition.c())
                    composer.b0(o1)
                }
                val stableList = o1 as h2.q_2<Any?>
                var o3 = composer.H()
                if (o3 === empty) {
                    o3 = u0.z_2<Any?, Any?>()
                    composer.b0(o3)
                }
                val contentMap = o3 as u0.z_2<Any?, Any?>
                val currentState = transition.c()
                val endState = transition.d
                // Runs only once the current state equals the target. If the list is already
                // exactly [target], nothing changes. Otherwise the list goes through f0_2.w with
                // the w0.t_2 function, which is rebuilt when transition's slot holds 4, and then
                // contentMap.a() runs.
                if (currentState == endState.value) {
                    composer.R(860660313)
                    if (stableList.size == 1 && stableList[0] == endState.value) {
                        composer.R(860984945)
                        composer.p(false)
                    } else {
                        composer.R(860794667)
                        val invalid = (dirty and 0xe) == 4
                        var o5 = composer.H()
                        if (invalid || o5 === empty) {
                            o5 = w0.t_2(transition, 0)
                            composer.b0(o5)
                        }
                        kotlin.collections.f0_2.w(o5 as Function1<*, *>, stableList)
                        contentMap.a()
                        composer.p(false)
                    }
                    composer.p(false)
                } else {
                    composer.R(860990897)
                    composer.p(false)
                }
                val value = endState.value
                // The target's hash (0 for null) is spread by a multiply and an xor-shift. The low
                // 7 bits (hashLow) are compared against metadata bytes, and the remaining bits
                // choose the first group to probe.
                val hashCode = value?.hashCode() ?: 0
                // open-addressing lookup of the target state in the content map
                val i5 = hashCode * -862048943
                val hash = i5 xor (i5 shl 16)
                val hashLow = hash and 0x7f
                val mask = contentMap.d
                var probeIndex = (hash ushr 7) and mask
                var probeOffset = 0
                // Probes contentMap eight slots at a time. A 64-bit group is read from the
                // metadata, joined across two longs when probeIndex is not a multiple of 8, and
                // each byte equal to hashLow becomes a candidate. A candidate whose key in
                // contentMap.b differs from the target is dropped and the next one is tried.
                outer@ while (true) {
                    val metadata = contentMap.a
                    val slot = probeIndex shr 3
                    val shift = (probeIndex and 7) shl 3
                    val group = (metadata[slot] ushr shift) or
                        ((metadata[slot + 1] shl (64 - shift)) and ((-(shift.toLong())) shr 63))
                    val l2 = (hashLow * 72340172838076673L) xor group
                    var matches = (l2 - 72340172838076673L) and l2.inv() and -0x7f7f7f7f7f7f7f80L
                    while (true) {
                        val index: Int
                        if (matches != 0L) {
                            index = ((java.lang.Long.numberOfTrailingZeros(matches) shr 3) + probeIndex) and mask
                            if (contentMap.b[index] != value) {
                                matches = matches and (matches - 1L)
                                continue
                            }
                        } else {
                            // With no candidate left, the group test decides. If it finds no
                            // matching byte, the probe moves on by a growing step (offsets 8, 16,
                            // 24, and so on, masked to the table size); otherwise the search ends
                            // as a miss with index -1.
                            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                                probeOffset += 8
                                probeIndex = (probeIndex + probeOffset) and mask
                                break
                            }
                            index = -1
                        }
                        // On a miss, the target replaces its first equal entry in stableList or is
                        // appended at the end. Every listed state then receives a fresh content
                        // lambda built by g1.l0_2 from the transition, animationSpec, that state
                        // and transitionSpec. For example, list [A] with target B becomes [A, B]
                        // and gets two lambdas.
                        if (index < 0) {
                            composer.R(861052122)
                            val iterator = stableList.listIterator()
                            var targetIndex = 0
                            while (true) {
                                if (!iterator.hasNext()) {
                                    targetIndex = -1
                                    break
                                }
                                if (iterator.next() == endState.value) {
                                    break
                                }
                                targetIndex++
                            }
                            if (targetIndex == -1) {
                                stableList.add(endState.value)
                            } else {
                                stableList.set(targetIndex, endState.value)
                            }
                            contentMap.a()
                            val size = stableList.size
                            for (i in 0 until size) {
                                val stateForContent = stableList[i]
                                contentMap.i(stateForContent,
                                    f2.e_2.c(-1426421288, g1.l0_2(transition, animationSpec, stateForContent, transitionSpec, 2), composer))
                            }
                            composer.p(false)
                        } else {
                            composer.R(861812273)
                            composer.p(false)
                        }
                        // The layout node's measure policy comes from d1.p_2.e(j2.b_2.a, false),
                        // and its modifier is materialised from contentAlignment.
                        // composer.l(factory) runs when composer.O is true; composer.e0() runs
                        // otherwise.
                        val measurePolicy = d1.p_2.e(j2.b_2.a, false)
                        val compositeKeyHash = composer.P
                        val localMap = composer.m()
                        val materialized = l50.u1_2.L(contentAlignment, composer)
                        val factory = h3.j_2.b
                        composer.V()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.e0()
                        }
                        x1.p_2.j(measurePolicy, h3.j_2.f, composer)
                        x1.p_2.j(localMap, h3.j_2.e, composer)
                        val setCompositeKeyHash = h3.j_2.g
                        // The composite key hash is written only when composer.O is true or the
                        // value stored at that point differs from it.
                        if (composer.O || composer.H() != compositeKeyHash) {
                            s4.e_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        x1.p_2.j(materialized, h3.j_2.d, composer)
                        composer.R(-187482432)
                        val size = stableList.size
                        // States are emitted in list order, each with composer.P given a fixed key
                        // and the state. A state with no entry in contentMap emits nothing, but
                        // its groups are still opened and closed so the group structure stays the
                        // same.
                        for (i in 0 until size) {
                            val item = stableList[i]
                            composer.P(-1081873445, item)
                            val itemContent = contentMap.e(item) as Function2<Any?, Any?, Any?>?
                            if (itemContent == null) {
                                composer.R(821713034)
                            } else {
                                composer.R(-1081871785)
                                itemContent.invoke(composer, 0)
                            }
                            composer.p(false)
                            composer.p(false)
                        }
                        composer.p(false)
                        composer.p(true)
                        // One pass of emitting ends both loops. The outer loop repeats only to
                        // move the probe to the next group.
                        break@outer
                    }
                }
                defaultKey
            } else {
                composer.L()
                label
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = f2.c_2(transition, contentAlignment, animationSpec, contentKey, transitionSpec, changed, 3)
            }
        }

        /**
         * Draws one history product with the padding value 16 passed to a_2.j. The icon is the
         * filled resource when isFavorite is true and ic_favorite_outline otherwise. g1_2.i
         * receives three cached callbacks: item click (lq.d_2 kind 0), favourite click (kind 1)
         * and a two-argument lambda (an.b_2 kind 24).
         */
        @JvmStatic
        fun FavoriteButton(product: HistoryProduct, onAction: (Any?) -> Unit, composer: x1.o_2, changed: Int) {
            composer.T(171437657)
            // Unlike ActionBar, the comparison results are ORed onto changed without first
            // checking whether the caller already filled the slots.
            val dirty = changed or (if (composer.f(product)) 4 else 2) or (if (composer.h(onAction)) 32 else 16)
            // Mask 0x13 against 18 means bit 0 is clear and both slots hold 2.
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.L()
            } else {
                val padding = 16f
                val modifier = androidx.compose.foundation.layout.a_2.j(j2.n_2.a, padding, 0.0f, 2)
                val id = product.id
                val image = product.image
                val score = product.score
                val icon = if (product.isFavorite) 2131230939 else R.drawable.ic_favorite_outline
                composer.R(965868361)
                val actionBits = dirty and 0x70
                val productBits = dirty and 0xe
                // Both click lambdas are rebuilt when product's or onAction's slot holds 4. The
                // two-argument lambda depends only on onAction, so only onAction's slot rebuilds
                // it.
                val clickInvalid = (actionBits == 32) or (productBits == 4)
                var o1 = composer.H()
                val empty = x1.l_2.a
                if (clickInvalid || o1 === empty) {
                    o1 = lq.d_2(onAction, product, 0)
                    composer.b0(o1)
                }
                val onItemClick = o1 as Function0<*>
                composer.p(false)
                composer.R(965876629)
                val favoriteInvalid = (productBits == 4) or (actionBits == 32)
                var o3 = composer.H()
                if (favoriteInvalid || o3 === empty) {
                    o3 = lq.d_2(onAction, product, 1)
                    composer.b0(o3)
                }
                val onFavoriteClick = o3 as Function0<*>
                composer.p(false)
                composer.R(965883508)
                val toggleInvalid = actionBits == 32
                var o4 = composer.H()
                if (toggleInvalid || o4 === empty) {
                    o4 = an.b_2(onAction, 24)
                    composer.b0(o4)
                }
                val onToggleClick = o4 as Function2<*, *, *>
                composer.p(false)
                g1_2.i(image, id, score, icon, 0L, false, modifier, null, onItemClick, onFavoriteClick, onToggleClick, composer,
                    1572864, 176)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = lq.e_2(product, onAction, changed, 0)
            }
        }

        /**
         * Creates two list states with e1.e0_2.a and stores, once, an x1.u_2.z holder of the first
         * one with policy p0_2.f; the tab content built by al.j0_2 receives that holder. Two
         * effects follow: one keyed on selectedSegment, built by cb.k_2, and one keyed on
         * scrollToTop, built by an.m_2.
         */
        @JvmStatic
        fun HistorySegmentTabs(history: cd0.b_2<*>, selectedSegment: HistorySegment, scrollToTop: Boolean, onAction: (Any?) -> Unit,
            composer: x1.o_2, changed: Int) {
            composer.T(-1076055894)
            val dirty = changed or (if (composer.f(history)) 4 else 2) or (if (composer.f(selectedSegment)) 32 else 16) or
                (if (composer.g(scrollToTop)) 256 else 128) or (if (composer.h(onAction)) 2048 else 1024)
            // Mask 0x493 against 1170 means bit 0 is clear and all four slots hold 2.
            if ((dirty and 0x493) == 1170 && composer.y()) {
                composer.L()
            } else {
                val lazyListState = e1.e0_2.a(composer)
                val secondListState = e1.e0_2.a(composer)
                composer.R(-320414786)
                var o1 = composer.H()
                val empty = x1.l_2.a
                if (o1 === empty) {
                    o1 = x1.u_2.z(lazyListState, p0_2.f)
                    composer.b0(o1)
                }
                val currentListState = o1 as x1.u0_2<*>
                composer.p(false)
                w3.n_2.F(y0.w0_2.a.a(null), f2.e_2.c(-957172374, al.j0_2(2, history, currentListState, onAction), composer), composer, 56)
                composer.R(-320369665)
                // The segment effect is rebuilt when selectedSegment's slot holds 4 or either list
                // state compares different. The scroll effect is rebuilt when scrollToTop's or
                // onAction's slot holds 4.
                val segmentInvalid = ((dirty and 0x70) == 32) or composer.f(lazyListState) or composer.f(secondListState)
                var o3 = composer.H()
                if (segmentInvalid || o3 === empty) {
                    val effect = cb.k_2(selectedSegment, lazyListState, secondListState, currentListState, null, 3)
                    composer.b0(effect)
                    o3 = effect
                }
                val segmentEffect = o3 as Function2<*, *, *>
                composer.p(false)
                x1.u_2.e(selectedSegment, segmentEffect, composer)
                composer.R(-320364181)
                val scrollInvalid = ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
                var o4 = composer.H()
                if (scrollInvalid || o4 === empty) {
                    val effect = an.m_2(scrollToTop, onAction, currentListState, null, 3)
                    composer.b0(effect)
                    o4 = effect
                }
                val scrollEffect = o4 as Function2<*, *, *>
                composer.p(false)
                x1.u_2.e(scrollToTop, scrollEffect, composer)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = gs.c_2(history, selectedSegment, scrollToTop, onAction, changed, 1)
            }
        }

        /**
         * Draws text at style's font size multiplied by a stored scale that starts at 1.0. The
         * layout callback from yx.d_2 receives minScale and that scale state. Bits of defaults
         * mark omitted parameters: 1 modifier, 8 maxLines (becomes 1), 0x10 textAlign (null), 0x20
         * color (jj.a_2.h), 0x40 softWrap (true), 0x80 minScale (0.85). text and style have no
         * default bit.
         */
        @JvmStatic
        fun AutoSizeText(modifier: j2.q_2?, text: String, style: q3.n0_2, maxLines: Int, textAlign: b4.g_2?, color: Long,
            softWrap: Boolean, minScale: Float, composer: x1.o_2, changed: Int, defaults: Int) {
            composer.T(287380609)
            val modifierDefault = defaults and 1
            var dirty: Int
            var modifier1: j2.q_2?
            if (modifierDefault != 0) {
                dirty = changed or 6
                modifier1 = modifier
            } else if ((changed and 6) == 0) {
                modifier1 = modifier
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                modifier1 = modifier
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(style)) 256 else 128)
            }
            var maxLines1 = maxLines
            val maxLinesDefault = defaults and 8
            if (maxLinesDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.d(maxLines)) 2048 else 1024)
            }
            val textAlignDefault = defaults and 0x10
            var textAlign1: b4.g_2?
            if (textAlignDefault != 0) {
                dirty = dirty or 0x6000
                textAlign1 = textAlign
            } else if ((changed and 0x6000) == 0) {
                textAlign1 = textAlign
                dirty = dirty or (if (composer.f(textAlign)) 16384 else 8192)
            } else {
                textAlign1 = textAlign
            }
            var color1 = color
            val colorDefault = defaults and 0x20
            if (colorDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.e(color)) 131072 else 65536)
            }
            var softWrap1 = softWrap
            val softWrapDefault = defaults and 0x40
            if (softWrapDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.g(softWrap)) 1048576 else 524288)
            }
            var minScale1 = minScale
            val minScaleDefault = defaults and 0x80
            if (minScaleDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.c(minScale)) 8388608 else 4194304)
            }
            // Mask 0x492493 against 4793490 (0x492492) means bit 0 is clear and all eight slots
            // hold 2.
            if ((dirty and 0x492493) == 4793490 && composer.y()) {
                composer.L()
            } else {
                // Defaults are applied only when the body runs. On a skip, the raw arguments and
                // the same defaults mask go to the restart lambda, so the defaults are applied
                // again on restart. For example, defaults = 0x88 yields maxLines 1 and minScale
                // 0.85.
                if (modifierDefault != 0) {
                    modifier1 = j2.n_2.a
                }
                if (maxLinesDefault != 0) {
                    maxLines1 = 1
                }
                if (textAlignDefault != 0) {
                    textAlign1 = null
                }
                color1 = if (colorDefault != 0) jj.a_2.h else color1
                if (softWrapDefault != 0) {
                    softWrap1 = true
                }
                if (minScaleDefault != 0) {
                    minScale1 = 0.85f
                }
                composer.R(-100749959)
                var o1 = composer.H()
                val empty = x1.l_2.a
                if (o1 === empty) {
                    o1 = x1.u_2.z(1.0f, p0_2.f)
                    composer.b0(o1)
                }
                val fontScale = o1 as x1.u0_2<*>
                composer.p(false)
                val fontSize = style.a.b
                val scale = (fontScale.value as Number).toFloat()
                // A font size of unspecified type (a0.e_2.R true) throws, so style must carry a
                // concrete font size.
                if (a0.e_2.R(fontSize)) {
                    throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
                }
                // Only the value d4.m_2.c(fontSize) is multiplied by the scale, and the original's
                // bits under mask 0xff00000000L are kept. For example, a value of 16 at scale 0.9
                // becomes 14.4 with the same kept bits.
                val scaledFontSize = a0.e_2.V(d4.m_2.c(fontSize) * scale, fontSize and 0xff00000000L)
                composer.R(-100740277)
                // The layout callback is rebuilt only when minScale's slot (bits 22 to 24) holds
                // 4, which is 8388608 under mask 0x1c00000.
                val layoutInvalid = (0x1c00000 and dirty) == 8388608
                var o3 = composer.H()
                if (layoutInvalid || o3 === empty) {
                    o3 = yx.d_2(minScale1, fontScale)
                    composer.b0(o3)
                }
                val onTextLayout = o3 as Function1<*, *>
                composer.p(false)
                // The shifts move each slot to the position r5_2.b uses. For example, text's slot
                // moves from bits 4-6 down to 1-3, and modifier's slot moves from 1-3 up to 4-6.
                r5_2.b(text, modifier1, color1, scaledFontSize, null, null, 0L, null, textAlign1, 0L, 0, softWrap1, maxLines1, 0,
                    onTextLayout, style, composer,
                    ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70) or ((dirty shr 9) and 0x380) or ((dirty shl 15) and 0x70000000),
                    ((dirty shr 12) and 0x380) or (dirty and 0x1c00) or ((dirty shl 12) and 0x380000), 19952)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = mi.i0_2(modifier1, text, style, maxLines1, textAlign1, color1, softWrap1, minScale1, changed, defaults)
            }
        }

        /**
         * Emits content built by `as`.d_2(20, state, onAction) inside i4_2.a, with modifier passed
         * first. Its slot moves from the third position to the first ((dirty shr 6) and 0xe) to
         * match.
         */
        @JvmStatic
        fun StatefulContainer(state: ScreenState, onAction: (Any?) -> Unit, modifier: j2.q_2?, composer: x1.o_2, changed: Int) {
            composer.T(-1153487975)
            val dirty = changed or (if (composer.f(state)) 4 else 2) or (if (composer.h(onAction)) 32 else 16) or
                (if (composer.f(modifier)) 256 else 128)
            // Mask 0x93 against 146 means bit 0 is clear and all three slots hold 2.
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.L()
            } else {
                i4_2.a(modifier, null, 0L, 0L, 0.0f, 0.0f, null,
                    f2.e_2.c(-260170658, `as`.d_2(20, state, onAction), composer), composer,
                    ((dirty shr 6) and 0xe) or 0xc00000, 126)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = an.r_2(state, onAction, modifier, changed, 19)
            }
        }

        /**
         * Same run-or-skip test as ActionBar, but the check is written inline. Its content is
         * bo.b_2(onAction, 16), placed under ga0.s_2.e.
         */
        @JvmStatic
        fun BottomSheetContainer(onAction: (Any?) -> Unit, composer: x1.o_2, changed: Int) {
            composer.T(-498357712)
            if ((((if (composer.h(onAction)) 4 else 2) or changed) and 3) == 2 && composer.y()) {
                composer.L()
            } else {
                ga0.s_2.e(null, null, f2.e_2.c(1361407162, bo.b_2(onAction, 16), composer), composer, 384, 3)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = bo.a_2(onAction, changed, 8)
            }
        }

        /**
         * Emits a product card through e0.g_2.j with click handler km.d_2(onAction, 2), which is
         * rebuilt only when onAction's slot holds 4. product's slot moves to the second position
         * ((dirty shl 3) and 0x70).
         */
        @JvmStatic
        fun SegmentCard(product: HistoryProduct, onAction: (Any?) -> Unit, composer: x1.o_2, changed: Int) {
            composer.T(952061498)
            val dirty = changed or (if (composer.f(product)) 4 else 2) or (if (composer.h(onAction)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.L()
            } else {
                composer.R(427144569)
                val invalid = (dirty and 0x70) == 32
                var o1 = composer.H()
                if (invalid || o1 === x1.l_2.a) {
                    o1 = km.d_2(onAction, 2)
                    composer.b0(o1)
                }
                val onClick = o1 as Function1<*, *>
                composer.p(false)
                e0.g_2.j(null, product, onClick, 0L, 0L, 0L, false, 0.0f, false,
                    f2.e_2.c(1296479963, al.b_2(2, product, onAction), composer), composer, (dirty shl 3) and 0x70, 1017)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = lq.e_2(product, onAction, changed, 1)
            }
        }

        /**
         * Collects eventFlow with a handler from fw.a_2. That handler receives the navigator,
         * keyboard controller, focus manager and activity host read from composition locals, plus
         * a paywall launcher for PaywallSource.PRO_PLUG. navigatorHolder is invoked on every run
         * of the body, and its result must be a w8.c_2, otherwise the cast throws.
         */
        @JvmStatic
        fun ActionEventHandler(eventFlow: id0.i, navigatorHolder: () -> Any?, onActionListener: (Any?) -> Unit, composer: x1.o_2,
            changed: Int) {
            composer.T(1113141966)
            val dirty = changed or (if (composer.h(eventFlow)) 4 else 2) or (if (composer.h(navigatorHolder)) 32 else 16) or
                (if (composer.h(onActionListener)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.L()
            } else {
                val navigator = navigatorHolder.invoke() as w8.c_2
                val activityHost = composer.k(LocalActivityHost) as ActivityHost
                val keyboardController = composer.k(i3.h1_2.n) as i3.i2_2
                val focusManager = composer.k(i3.h1_2.g) as o2.g_2
                // A new PaywallContract is made on every run. The stored launcher from r8.a_2.a is
                // replaced whenever composer.f reports the new contract as different.
                val paywallContract = PaywallContract(PaywallSource.PRO_PLUG)
                composer.S(950928433)
                composer.S(1157296644)
                val contractChanged = composer.f(paywallContract)
                var o1 = composer.H()
                val empty = x1.l_2.a
                if (contractChanged || o1 === empty) {
                    o1 = r8.a_2.a(paywallContract)
                    composer.b0(o1)
                }
                composer.p(false)
                val paywallLauncher = o1 as s8.a_2
                composer.p(false)
                composer.R(-827659252)
                // The handler is rebuilt when onActionListener's slot holds 4 or any captured
                // object compares different. Changes to eventFlow or navigatorHolder alone do not
                // rebuild it.
                val invalid = ((dirty and 0x380) == 256) or
                    (composer.h(navigator) or composer.f(keyboardController) or composer.h(focusManager) or composer.h(activityHost)) or
                    composer.h(paywallLauncher)
                var o3 = composer.H()
                if (invalid || o3 === empty) {
                    val handler = fw.a_2(navigator, keyboardController, focusManager, activityHost, paywallLauncher, onActionListener, null)
                    composer.b0(handler)
                    o3 = handler
                }
                val eventHandler = o3 as fa0.l_2
                composer.p(false)
                // Only eventFlow's slot (dirty and 0xe) is passed on to d0.p_2.a.
                d0.p_2.a(eventFlow, null, null, null, eventHandler, composer, dirty and 0xe)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = an.r_2(eventFlow, navigatorHolder, onActionListener, changed, 8)
            }
        }

        /**
         * Builds a layout whose modifier chain is a_2.f_2.d with 1.0, then a draw callback
         * ew.e_2(spacing, iconSize), then paddings 21, 38, 21, 33. The content is invoked inside
         * it with scope d1.y.a.
         */
        @JvmStatic
        fun SlideContent(content: f2.d_2, composer: x1.o_2, changed: Int) {
            composer.T(-374402984)
            if ((changed and 3) == 2 && composer.y()) {
                composer.L()
            } else {
                val density = composer.k(i3.h1_2.f) as d4.b_2
                composer.R(-1718339305)
                var o1 = composer.H()
                val empty = x1.l_2.a
                if (o1 === empty) {
                    // The values 70 and 16 go through density.d0 once and are stored. Later runs
                    // reuse the stored results even if density changes.
                    o1 = density.d0(70f)
                    composer.b0(o1)
                }
                val iconSize = ab.b_2.b(o1 as Number, composer, false, -1718337321)
                var o3 = composer.H()
                if (o3 === empty) {
                    o3 = density.d0(16f)
                    composer.b0(o3)
                }
                val spacing = (o3 as Number).toFloat()
                composer.p(false)
                val modifier = androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.f_2.d(j2.n_2.a, 1.0f))
                composer.R(-1718329690)
                var o4 = composer.H()
                if (o4 === empty) {
                    o4 = ew.e_2(spacing, iconSize)
                    composer.b0(o4)
                }
                val onDraw = o4 as Function1<*, *>
                composer.p(false)
                val drawModifier = androidx.compose.ui.draw.a_2.a(modifier, onDraw)
                val horizontalPadding = 21f
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(drawModifier, horizontalPadding, 38f, horizontalPadding, 33f)
                val horizontalAlignment = j2.b_2.f0
                val measurePolicy = d1.v_2.a(d1.i.c, horizontalAlignment, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = l50.u1_2.L(paddedModifier, composer)
                val factory = h3.j_2.b
                composer.V()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.e0()
                }
                x1.p_2.j(measurePolicy, h3.j_2.f, composer)
                x1.p_2.j(localMap, h3.j_2.e, composer)
                val setCompositeKeyHash = h3.j_2.g
                if (composer.O || composer.H() != compositeKeyHash) {
                    s4.e_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                x1.p_2.j(materialized, h3.j_2.d, composer)
                content.f(d1.y.a, composer, 54)
                composer.p(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ew.f_2(content, changed, 0)
            }
        }

        /**
         * Maps by declaration position, not by name: ordinals 0 to 3 become FirstTab to FourthTab.
         * A fifth category throws NoWhenBranchMatchedException, and reordering the enum reorders
         * the tabs.
         */
        @JvmStatic
        fun mapCategory(category: CatalogCategory): CategoryTab {
            return when (category.ordinal) {
                0 -> FirstTab
                1 -> SecondTab
                2 -> ThirdTab
                3 -> FourthTab
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            // The smallest accepted value is 1; zero and negative levels throw.
            if (parallelism < 1) {
                throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism".toString())
            }
        }

        /**
         * Builds the abstract invoke member of a function class. The leading type parameters with
         * IN_VARIANCE, up to the first that lacks it, become value parameters in order. The last
         * type parameter gives the return type, so a class without type parameters throws on
         * last().
         */
        @JvmStatic
        fun createInvokeFunction(functionClass: ua0.c_2, isExtension: Boolean): ua0.f_2 {
            val typeParameters = functionClass.Y
            val function = ua0.f_2(functionClass, null, wa0.c_2.DECLARATION, isExtension)
            val thisAsReceiver = functionClass.D0()
            val emptyList = kotlin.collections.j0_2.a

            // leading "in" type parameters become the value parameters of invoke
            val valueParameters = typeParameters
                .takeWhile { (it as r0_2).i() == c1_2.IN_VARIANCE }
                .withIndex()
                .map { (index, item) ->
                    val typeParameter = item as r0_2
                    // Type parameter T becomes parameter instance, and E becomes receiver. Any
                    // other name is lower-cased under Locale.ROOT, so P1 becomes p1 whatever the
                    // device locale.
                    val baseName = typeParameter.name.b()
                    val paramName = when (baseName) {
                        "T" -> "instance"
                        "E" -> "receiver"
                        else -> baseName.lowercase(Locale.ROOT)
                    }
                    val parameterName = vb0.f_2.e(paramName)
                    val parameterType = typeParameter.o()
                    za0.r0_2(function, null, index, xa0.g_2.a, parameterName, parameterType, false, false, false, null, wa0.n0_2.V)
                }

            function.W0(null, thisAsReceiver, emptyList, emptyList, valueParameters, (typeParameters.last() as r0_2).o(),
                wa0.y.ABSTRACT, wa0.p_2.e)
            function.o0 = true
            return function
        }

        /**
         * Wraps the configuration's executor, builds WorkDatabase with the configuration's clock
         * in a cleanup callback and a fixed ordered list of migrations, then creates trackers, a
         * processor and schedulers. The one database instance goes to all of them and to the
         * returned object.
         */
        @JvmStatic
        fun createWorkManager(context: Context, configuration: z7.c_2): a8.r_2 {
            val executor = configuration.b
            val workTaskExecutor = l8.a_2(executor)
            val applicationContext = context.applicationContext
            val serialExecutor = workTaskExecutor.a
            val clock = configuration.c
            // The workmanager_test_configuration resource chooses the database. When it is true,
            // the database comes from h7.q_2 with a null name. When it is false, the database is
            // the file androidx.work.workdb, and only that path sets builder.i.
            val useTestConfiguration = context.resources.getBoolean(R.bool.workmanager_test_configuration)
            val builder = if (useTestConfiguration) {
                val inMemoryBuilder = h7.q_2(applicationContext, WorkDatabase::class.java, null)
                inMemoryBuilder.j = true
                inMemoryBuilder
            } else {
                val fileBuilder = a20.a_2.y(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                fileBuilder.i = a0.f0_2(applicationContext, 2)
                fileBuilder
            }
            builder.g = serialExecutor
            val cleanupCallback = a8.b_2(clock)
            builder.d.add(cleanupCallback)
            builder.a(a8.d_2.h)
            builder.a(a8.h_2(applicationContext, 2, 3))
            builder.a(a8.d_2.i)
            builder.a(a8.d_2.j)
            builder.a(a8.h_2(applicationContext, 5, 6))
            builder.a(a8.d_2.k)
            builder.a(a8.d_2.l)
            builder.a(a8.d_2.m)
            builder.a(a8.h_2(applicationContext))
            builder.a(a8.h_2(applicationContext, 10, 11))
            builder.a(a8.d_2.d)
            builder.a(a8.d_2.e)
            builder.a(a8.d_2.f)
            builder.a(a8.d_2.g)
            builder.l = false
            builder.m = true
            val workDatabase = builder.b() as WorkDatabase

            val trackers = g8.k_2(context.applicationContext, workTaskExecutor)
            val processor = a8.g_2(context.applicationContext, configuration, workTaskExecutor, workDatabase)
            val schedulersCreator = a8.s_2.w
            val schedulers = schedulersCreator.l(context, configuration, workTaskExecutor, workDatabase, trackers, processor) as List<*>

            return a8.r_2(context.applicationContext, configuration, workTaskExecutor, workDatabase, schedulers, processor, trackers)
        }

        /**
         * The decoder only supplies its charset. UTF-8 input goes through d0.p_2.F0; any other
         * charset reads every byte with ob0.s_2.G(input, -1) and then builds a String. The
         * builder's initial capacity is input.b().c capped at Int.MAX_VALUE, so a long size never
         * overflows the Int parameter.
         */
        @JvmStatic
        fun decodeToString(decoder: CharsetDecoder, input: qd0.i): String {
            val maxCharsLong: Long = input.b().c.toLong()
            val maxChars: Int = if (Int.MAX_VALUE.toLong() < maxCharsLong) Int.MAX_VALUE else maxCharsLong.toInt()
            val result = StringBuilder(maxChars)
            val charset: Charset = decoder.charset()

            if (charset == Charsets.UTF_8) {
                result.append(d0.p_2.F0(input))
            } else {
                ly.b_2.L(input)
                val bytes: ByteArray = ob0.s_2.G(input, -1)
                rd0.a_2(bytes)
                val charset2: Charset = decoder.charset()
                result.append(String(bytes, charset2))
            }
            return result.toString()
        }

        /**
         * Encodes the range from startIndex up to endIndex in chunks from k90.a_2.B and writes
         * each chunk to destination in order. An empty or reversed range writes nothing.
         */
        @JvmStatic
        fun encodeToBuffer(encoder: CharsetEncoder, destination: qd0.a_2, input: CharSequence, startIndex: Int, endIndex: Int) {
            var startIndex = startIndex
            if (startIndex < endIndex) {
                do {
                    val bytes: ByteArray = k90.a_2.B(encoder, input, startIndex, endIndex)
                    destination.X(bytes, bytes.size)
                    val bytesCount: Int = bytes.size
                    if (bytesCount < 0) {
                        throw IllegalStateException("Check failed.")
                    }
                    startIndex += bytesCount
                } while (startIndex < endIndex)
            }
        }

        /**
         * Each feature is asked of PackageManager at most once per process. The result is true
         * only when the cn.google feature is present and the API level is 30 or higher.
         */
        @JvmStatic
        fun isWearDevice(context: Context): Boolean {
            val packageManager = context.packageManager
            if (isWatch == null) {
                isWatch = packageManager.hasSystemFeature("android.hardware.type.watch")
            }
            if (hasCnGoogleFeature == null) {
                hasCnGoogleFeature = context.packageManager.hasSystemFeature("cn.google")
            }
            return hasCnGoogleFeature!! && Build.VERSION.SDK_INT >= 30
        }

        /**
         * Runs only when the old main database file exists in the default database directory. It
         * moves that file, and a file for each suffix in a8.o_2.b, into the directory from
         * a8.a_2.a.a. The main file comes last because it is appended after the suffix entries. A
         * missing source file is skipped, an existing target is logged as over-written, and a
         * failed rename is only logged.
         */
        @JvmStatic
        fun migrateDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            if (databasePath.exists()) {
                z7.r_2.d().a(a8.o_2.a, "Migrating WorkDatabase to the no-backup directory")

                val oldPath = context.getDatabasePath("androidx.work.workdb")
                val newPath = File(a8.a_2.a.a(context), "androidx.work.workdb")
                val extraFiles = a8.o_2.b
                val paths = extraFiles.associate { suffix -> File(oldPath.path + suffix) to File(newPath.path + suffix) } +
                    Pair(oldPath, newPath)

                for ((oldFile, newFile) in paths) {
                    if (oldFile.exists()) {
                        if (newFile.exists()) {
                            z7.r_2.d().g(a8.o_2.a, "Over-writing contents of $newFile")
                        }
                        val message = if (oldFile.renameTo(newFile)) "Migrated " + oldFile + "to " + newFile
                        else "Renaming $oldFile to $newFile failed"
                        z7.r_2.d().a(a8.o_2.a, message)
                    }
                }
            }
        }

        /**
         * Creates the SwipeState once, then returns the stored instance. Up and down are locked.
         * Width and height come from the configuration's screen size in dp passed through
         * density.d0.
         */
        @JvmStatic
        fun rememberSwipeState(onSwipeLeft: ((Any?) -> Unit)?, onLongPress: (() -> Unit)?, onResetSwipe: ((Any?) -> Unit)?,
            composer: x1.o_2, defaults: Int): SwipeState {
            composer.R(-1990428769)
            val lockedDirections = setOf(SwipeDirection.Up, SwipeDirection.Down)
            val empty = x1.l_2.a
            var onSwipeLeft1 = onSwipeLeft
            // Omitted callbacks use stored lambdas: defaults bit 2 for onSwipeLeft, bit 8 for
            // onLongPress and bit 0x10 for onResetSwipe. onSwipeRight is not a parameter and is
            // always the stored al.m_2(21).
            if ((defaults and 2) != 0) {
                composer.R(-1798397695)
                var o1 = composer.H()
                if (o1 === empty) {
                    o1 = hn.a_2(19)
                    composer.b0(o1)
                }
                onSwipeLeft1 = o1 as (Any?) -> Unit
                composer.p(false)
            }
            composer.R(-1798395935)
            var o1 = composer.H()
            if (o1 === empty) {
                o1 = al.m_2(21)
                composer.b0(o1)
            }
            val onSwipeRight = o1 as () -> Unit
            composer.p(false)
            var onLongPress1 = onLongPress
            if ((defaults and 8) != 0) {
                composer.R(-1798394239)
                var o3 = composer.H()
                if (o3 === empty) {
                    o3 = al.m_2(22)
                    composer.b0(o3)
                }
                onLongPress1 = o3 as () -> Unit
                composer.p(false)
            }
            var onResetSwipe1 = onResetSwipe
            if ((defaults and 0x10) != 0) {
                composer.R(-1798392607)
                var o3 = composer.H()
                if (o3 === empty) {
                    o3 = hn.a_2(20)
                    composer.b0(o3)
                }
                onResetSwipe1 = o3 as (Any?) -> Unit
                composer.p(false)
            }
            composer.R(-1798391204)
            val densityLocal = i3.h1_2.f
            val density = composer.k(densityLocal) as d4.b_2
            val configurationLocal = AndroidCompositionLocals_androidKt.a
            val screenWidth = density.d0((composer.k(configurationLocal) as Configuration).screenWidthDp.toFloat())
            composer.p(false)
            composer.R(-1798387459)
            val screenHeight = (composer.k(densityLocal) as d4.b_2).d0((composer.k(configurationLocal) as Configuration).screenHeightDp.toFloat())
            composer.p(false)
            composer.R(-1798383771)
            var o3 = composer.H()
            if (o3 === empty) {
                val state = SwipeState(screenWidth, screenHeight, lockedDirections, onSwipeLeft1, onSwipeRight, onLongPress1, onResetSwipe1)
                composer.b0(state)
                o3 = state
            }
            val swipeState = o3 as SwipeState
            composer.p(false)
            composer.p(false)
            return swipeState
        }
    }
}
