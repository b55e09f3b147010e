/*
 * Groups helpers in a companion object and adds one instance method that chains Firebase sign-in
 * tasks. The plain helpers cover a cached instant-app check, Unicode punctuation and whitespace
 * tests, conversion between JSON and Kotlin collections in both directions, billing product
 * mapping and URL assembly, where appendUri relies on buildAuthority and buildEncodedPath. The
 * composable helpers drive a UiComposer by hand. Each opens a restart group, builds a dirty mask
 * from the caller's flags, skips when every compared input is unchanged, otherwise emits nodes,
 * and finally stores a restarter on the returned scope. asyncImage builds a request and a painter,
 * then passes re-slotted flags to asyncImageContent.
 */
package app.ui.helpers

import actionbars.ActionsContent
import actions.AvatarClickAction
import android.content.Context
import android.view.View
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.FillElement
import animation.Converters
import animation.Transitions
import animation.VectorConverter
import authflow.FallbackContinuation
import authflow.RecaptchaContinuation
import avatars.AvatarRestarter
import avatarui.AvatarItemRestarter
import barcode.BarcodeKind
import beyond.BoundsScope
import beyond.IntervalRange
import beyond.LazyBeyondBounds
import billing.PricePhase
import billing.StoreProduct
import billing.SubscriptionOffer
import cards.CardRestarter
import cards.SheetEntryContent
import catalog.ItemsState
import coil.compose.ContentPainterElement
import com.google.android.gms.internal.firebase_auth_api.zzagm
import com.google.android.gms.internal.mlkit_vision_object_detection_bundled.zzan
import com.google.android.gms.internal.mlkit_vision_object_detection_bundled.zzaq
import com.google.android.gms.internal.mlkit_vision_object_detection_bundled.zzrp
import com.google.android.gms.internal.mlkit_vision_object_detection_bundled.zzrq
import com.google.android.gms.internal.mlkit_vision_object_detection_bundled.zzrs
import com.google.android.gms.internal.mlkit_vision_object_detection_bundled.zzsq
import com.google.android.gms.internal.mlkit_vision_object_detection_bundled.zzsr
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import composition.ModifierMaterializer
import config.TouchConfig
import constraints.ConstraintState
import constraints.GeneratedId
import containers.Containers
import converters.ColorConversion
import corruption.StoreCorruptionHandler
import datastore.StoreDelegate
import defaults.NoOpAction
import descriptions.DescriptionProperties
import descriptors.ClassDescriptorRef
import descriptorutils.DescriptorNames
import detection.DetectionSettings
import detection.LabelRule
import dispatch.IoScheduler
import draw.ModifierExtensions
import elements.Element
import elements.ElementGroup
import errors.UnmatchedBranchException
import formatting.QueryPairFormatter
import geometry.BoundsRect
import geometry.CornerRadii
import geometry.OffsetBits
import graphics.OutlineShape
import graphics.PackedColor
import graphics.ShapeConstants
import graphics.SolidFill
import graphics.TintFilter
import headers.HeaderState
import imaging.AsyncImageRestarter
import imaging.ContentRestarter
import imaging.ImageRequestState
import imaging.ImageRequests
import imaging.LayoutSizeResolver
import imaging.MinConstraintsPolicy
import imaging.NodeConstructorWrapper
import imaging.PainterFactory
import imaging.RequestPainter
import images.ImageComposables
import input.InteractionHelpers
import input.TextFieldLayoutState
import interaction.PressSource
import java.math.BigDecimal
import java.time.Period
import java.util.Collections
import jobs.JobFactory
import jvmtypes.JvmClassNames
import kotlin.math.max
import kotlin.math.min
import lambdas.ComposableLambdas
import lambdas.RestartableLambda
import layout.BeyondBoundsLocals
import layout.ContentScales
import layout.ContentScaling
import layout.MeasurableItem
import layout.MeasuringScope
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnContent
import layouts.ColumnPolicies
import layouts.PaddingInsets
import layouts.PaddingSpec
import layouts.Spacers
import listcontent.ListContentBuilder
import material.HeaderBars
import material.PainterLoaders
import material.TextComposables
import misc.SharedFunctions
import mlconfig.StreamSettings
import modifiers.LocalReader
import nodes.ChainTail
import nodes.DelegatingUiNode
import nodes.NodeMeasureScope
import nodes.NodeSetters
import nodes.TreeNode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import packing.CornerRadiusPacker
import platform.PlatformClassMap
import avatar.AvatarImageUi
import purchases.PriceInfo
import purchases.ProductOffer
import recompose.StateRestarter
import recomposition.ListRestarter
import recycler.AdapterState
import recycler.ChildManager
import recycler.ChildParams
import recycler.EdgeHelper
import restarts.IndexedRestarter
import runtime.ComposerSentinels
import runtime.NodeUpdater
import runtime.UiComposer
import scales.ScalePair
import scanner.ScanFormat
import scopes.ScopeFactory
import scrolling.BeyondBoundsModifierNode
import semantics.SemanticsModifiers
import shapes.RoundedShapes
import shared.ElementWrapper
import shared.EnumOrdinals
import shared.RecaptchaSettings
import shared.WrappedElement
import sheets.SheetHost
import sheets.SheetLocals
import signatures.TypeMappingConfigs
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import springs.Springs
import support.ResourceStrings
import support.ValueHolder
import switchrows.SwitchContent
import switchrows.SwitchRowRestarter
import text.LayoutResultData
import text.MultiLineLayout
import text.RangeStrategies
import text.TextRanges
import textlayout.TextAlignValue
import theme.AppColors
import theme.AppTypography
import titles.TitleContent
import typemapping.TypeSignatures
import ui.Alignments
import ui.BaseModifier
import ui.ContentAlignment
import ui.UiModifier
import ui.UiNode
import urls.RootPath
import urls.UrlBuilder
import urls.UrlEncoding
import utilities.RangePacking
import utilities.ToggleClick
import vectorizers.ColorVectorizer
import vectors.MutableVec
import vectors.VecList
import widgets.KeyHashApplier

/**
 * Subclasses must supply setSelectedState, setExpandedState and fetchProviders. Of these, only
 * fetchProviders is called in this class, on the fallback path of signInWithRecaptcha.
 */
abstract class AppHelpers {

    companion object {
        /**
         * Holds the application context that cachedInstantAppFlag was computed for. It is compared
         * by identity, so a cached flag is reused only for that same context object.
         */
        @JvmField
        var cachedAppContext: Context? = null

        /**
         * Null means there is no cached answer. It is written together with cachedAppContext
         * inside isInstantApp2, which is synchronized.
         */
        @JvmField
        var cachedInstantAppFlag: Boolean? = null

        /**
         * Synchronized so that the cache check and the two field writes happen as one step, and no
         * thread can pair a flag with another context. The flag is cleared before the package
         * manager is queried, so if that query throws, the next call queries again instead of
         * reusing the old answer with the old context.
         */
        @JvmStatic
        @kotlin.jvm.Synchronized
        fun isInstantApp2(ctx: Context): Boolean {
            val appCtx = ctx.applicationContext
            if (cachedInstantAppFlag != null && cachedAppContext === appCtx) {
                return cachedInstantAppFlag!!
            }

            cachedInstantAppFlag = null
            val result = appCtx.packageManager.isInstantApp
            cachedInstantAppFlag = result
            cachedAppContext = appCtx
            return result
        }

        /**
         * True for the seven Unicode punctuation categories: connector, dash, start, end, initial
         * quote, final quote and other. Example: '-' is DASH_PUNCTUATION and gives true, '(' is
         * START_PUNCTUATION and gives true, and '$' is CURRENCY_SYMBOL and gives false.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean = when (Character.getType(codePoint)) {
            Character.OTHER_PUNCTUATION.toInt(),
            -> true
            Character.END_PUNCTUATION.toInt(),
            -> true
            Character.DASH_PUNCTUATION.toInt(),
            -> true
            Character.FINAL_QUOTE_PUNCTUATION.toInt(),
            -> true
            Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
            -> true
            Character.CONNECTOR_PUNCTUATION.toInt(),
            -> true
            Character.START_PUNCTUATION.toInt(),
            -> true

            else -> false
        }

        /**
         * Character.isWhitespace rejects the no-break space U+00A0, so that code point is added by
         * hand. The other no-break spaces, U+2007 and U+202F, are still rejected by isWhitespace
         * and give false here.
         */
        @JvmStatic
        fun isWhitespaceOrNbsp(codePoint: Int): Boolean =
            Character.isWhitespace(codePoint) || codePoint == 0xA0

        /**
         * Accepts whitespace only when it is not U+2028 or U+2029 (rejected by category) and not
         * '\n' (rejected by value). Example: ' ' and U+00A0 give true, while '\n' and U+2028 give
         * false. '\r' has category CONTROL and is not '\n', so it passes as horizontal.
         */
        @JvmStatic
        fun isHorizontalWhitespace(codePoint: Int): Boolean =
            isWhitespaceOrNbsp(codePoint) && when (Character.getType(codePoint)) {
                Character.LINE_SEPARATOR.toInt(),
                -> false
                Character.PARAGRAPH_SEPARATOR.toInt(),
                -> false
                else -> '\n'.code != codePoint
            }

        /**
         * Every call makes a new job and a new coroutine scope from IoScheduler.instance and that
         * job, then hands the scope to StoreDelegate along with the name and the handler.
         * corruptionHandler may be null and is passed on unchanged.
         */
        @JvmStatic
        fun preferencesStore(name: String, corruptionHandler: StoreCorruptionHandler?): StoreDelegate {
            val dispatcher = IoScheduler.instance
            val job = JobFactory.supervisorJob()
            val scope = ScopeFactory.create(kotlin.coroutines.e_2.c(dispatcher, job))
            return StoreDelegate(name, corruptionHandler, scope)
        }

        // Looks for the nearest ancestor beyond-bounds node, then keeps extending the
        // laid-out interval in the given direction until the block returns a result.
        @JvmStatic
        fun searchBeyondBounds(
            modifierNode: BeyondBoundsModifierNode,
            direction: Int,
            block: (Any?) -> Any?,
        ): Any? {
            // Ancestor search needs an attached node. A detached node throws IllegalStateException
            // before any chain is read.
            val node = modifierNode.node
            if (!node.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            // The walk starts at the parent of the node inside its own layout node's chain. It
            // then climbs to the tail of each ancestor layout node's chain. When the loop ends,
            // found is either the nearest BeyondBoundsModifierNode or null.
            var current: UiNode? = node.parent
            var layoutNode: TreeNode? = SharedFunctions.layoutNodeOf(modifierNode)
            var found: UiNode? = null
            outer@ while (true) {
                if (layoutNode == null) {
                    found = null
                    break
                }
                // Before walking a chain, the head's aggregateChildKindSet is tested for bit
                // 0x400. A chain with no node carrying that bit is skipped whole, and the search
                // moves straight to the parent layout node.
                if (((layoutNode.nodeChain.head as UiNode).aggregateChildKindSet and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            found = current
                            var stack: MutableVec? = null
                            // Examines found and the delegates it contains. A DelegatingUiNode can
                            // hold several delegates with bit 0x400. If exactly one matches, found
                            // becomes that delegate and is checked again through continue. If two
                            // or more match, the first match and every later one go onto a stack,
                            // which is created on the second match with capacity 16. The stack is
                            // then drained through popOrNull until a BeyondBoundsModifierNode
                            // turns up or the stack is empty.
                            while (found != null) {
                                if (found is BeyondBoundsModifierNode) {
                                    break@outer
                                }
                                if ((found.kindSet and 0x400) != 0 && found is DelegatingUiNode) {
                                    var delegate: UiNode? = found.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                found = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVec(arrayOfNulls<UiNode>(16))
                                                }
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // count == 1 means found already holds the single matching
                                    // delegate, so it is tested without popping. With zero matches
                                    // or several matches, the next candidate comes from the stack
                                    // instead.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                found = SharedFunctions.popOrNull(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                // When this layout node's chain is exhausted, the walk moves to the parent layout
                // node and restarts from the tail of that node's chain. With no parent left, the
                // null check at the top of the loop ends the search with found = null.
                layoutNode = layoutNode.parent()
                if (layoutNode != null) {
                    val chain = layoutNode.nodeChain
                    if (chain != null) {
                        current = chain.tail as ChainTail
                        continue
                    }
                }
                current = null
            }
            // The only exit that leaves found non-null is break@outer, and it fires only for a
            // BeyondBoundsModifierNode, so this cast holds. If the nearest ancestor reads the same
            // LazyBeyondBounds from the modifier local, this node returns null without running
            // block.
            val parentReader: LocalReader? = found as BeyondBoundsModifierNode?
            if (parentReader != null) {
                val key = BeyondBoundsLocals.modifierLocal
                if ((parentReader.readLocal(key) as LazyBeyondBounds?) == (modifierNode.readLocal(key) as LazyBeyondBounds?)) {
                    return null
                }
            }
            // When no LazyBeyondBounds is provided through the modifier local, nothing can be
            // extended and the method returns null without calling block.
            val bounds = modifierNode.readLocal(BeyondBoundsLocals.modifierLocal) as LazyBeyondBounds?
            if (bounds != null) {
                // Directions 3 to 6 pass through unchanged, while 1 and 2 are swapped, so
                // direction 1 becomes layoutDirection 2. Any other value throws
                // IllegalStateException.
                val layoutDirection = when (direction) {
                    5 -> 5
                    6 -> 6
                    3 -> 3
                    4 -> 4
                    1 -> 2
                    2 -> 1
                    else -> throw IllegalStateException("Unsupported direction for beyond bounds layout")
                }
                val intervals = bounds.intervals
                val info = bounds.info
                // Extending starts only when the list has items and something is visible.
                // Otherwise block still runs once, at the return below.
                if (info.itemCount() > 0 && info.hasVisibleItems()) {
                    // The interval grows from the last placed index when isForward is true, and
                    // from the first placed index otherwise. It starts as the single index [start,
                    // start] and is registered in intervals.items right away.
                    val start = if (bounds.isForward(layoutDirection)) {
                        info.lastPlacedIndex()
                    } else {
                        info.firstPlacedIndex()
                    }
                    // The BoundsScope given to block receives this same holder, so each call sees
                    // the interval as it stands after that pass's widening.
                    val rangeRef = ValueHolder(0)
                    val vector = intervals.items
                    val initial = IntervalRange(start, start)
                    vector.add(initial)
                    rangeRef.value = initial
                    var result: Any? = null
                    // Each pass widens the interval by one item at its far end and adds the new
                    // interval before removing the old one, so the list always holds one interval
                    // for this search. It then asks info to remeasure and calls block. Example:
                    // starting at [7,7] going forward, the passes use [7,8], then [7,9], and so
                    // on, until block returns non-null or hasMoreContent is false.
                    while (result == null && bounds.hasMoreContent(rangeRef.value as IntervalRange, layoutDirection)) {
                        val currentRange = rangeRef.value as IntervalRange
                        var rangeStart = currentRange.start
                        var rangeEnd = currentRange.end
                        if (bounds.isForward(layoutDirection)) {
                            rangeEnd++
                        } else {
                            rangeStart--
                        }
                        val next = IntervalRange(rangeStart, rangeEnd)
                        vector.add(next)
                        vector.remove(rangeRef.value as IntervalRange)
                        rangeRef.value = next
                        info.remeasure()
                        result = block.invoke(BoundsScope(bounds, rangeRef, layoutDirection))
                    }
                    // Runs whether or not block found a result. It removes the last interval and
                    // requests one more remeasure, so no interval added by this search stays in
                    // intervals.items.
                    vector.remove(rangeRef.value as IntervalRange)
                    info.remeasure()
                    return result
                }
                // With no items or nothing visible, block runs once with
                // LazyBeyondBounds.emptyScope, and its result is returned as is.
                return block.invoke(LazyBeyondBounds.emptyScope)
            }
            return null
        }

        /**
         * A blank path gives no segments, exactly "/" uses RootPath.segments, and anything else is
         * split at every '/'. Example: "/a/b" gives ["", "a", "b"], where the empty first segment
         * makes buildEncodedPath restore the leading slash. "a//b" gives ["a", "", "b"].
         */
        @JvmStatic
        fun setPathFromString(builder: UrlBuilder, path: String) {
            val segments = if (path.isBlank()) {
                emptyList()
            } else if (path == "/") {
                RootPath.segments
            } else {
                path.split('/').toList()
            }
            builder.assignPathSegments(segments)
        }

        /**
         * Subtracts inset from both axes of a packed corner radius, clamps each axis at 0 and
         * packs the result again. Example: a radius of (10, 4) with inset 6 becomes (4, 0).
         */
        @JvmStatic
        fun shrinkSize(inset: Float, radius: Long): Long =
            CornerRadiusPacker.pack(
                max(0f, CornerRadii.x(radius) - inset),
                max(0f, CornerRadii.y(radius) - inset)
            )

        /**
         * Returns "owner.member", where owner is a JVM internal name. If PlatformClassMap maps the
         * Kotlin class to a Java class, that class's internal name is used. Otherwise the name is
         * computed from the descriptor with TypeMappingConfigs.defaultConfig.
         */
        @JvmStatic
        fun getInternalMemberName(
            owner: ClassDescriptorRef,
            member: String,
        ): String {
            val ownerClass = DescriptorNames.fqNameOf(owner).toUnsafe()
            val kotlinClass = PlatformClassMap.mapKotlinToJava(ownerClass)?.let { JvmClassNames.byClassId(it).internalName }
                ?: TypeSignatures.computeInternalName(owner, TypeMappingConfigs.defaultConfig)
            return "$kotlinClass.$member"
        }

        /**
         * Maps by ordinal, so reordering the ScanFormat constants changes which BarcodeKind comes
         * back. An ordinal above 5 throws UnmatchedBranchException.
         */
        @JvmStatic
        fun toBarcodeFormat(format: ScanFormat): BarcodeKind =
            when (format.ordinal) {
                0 -> BarcodeKind.EAN_8
                1 -> BarcodeKind.UPC_A
                2 -> BarcodeKind.EAN_13
                3 -> BarcodeKind.ITF
                4 -> BarcodeKind.ISBN
                5 -> BarcodeKind.CODE_128
                else -> throw UnmatchedBranchException(0)
            }

        /**
         * A subscription takes its phases from the first subscription offer. An empty offer list
         * fails checkNotNull with an IllegalStateException that includes the details. A product
         * without subscription offers must have a one-time offer, or it fails the same way further
         * down.
         */
        @JvmStatic
        fun toProductInfo(details: StoreProduct): ProductOffer {
            val productId = details.productId
            val productType = details.productType
            val subscriptionDetails = details.subscriptionOffers
            if (subscriptionDetails != null) {
                val pricingPhase = checkNotNull(subscriptionDetails.firstOrNull() as SubscriptionOffer?) {
                    "No subscriptionDetails in ProductDetails $details"
                }.pricingPhases
                // If no phase has a non-zero price, the base phase falls back to the first phase.
                // An empty phase list makes that first() call throw NoSuchElementException.
                val phases = pricingPhase.pricingPhaseList

                // A zero-priced phase is the free trial; the first paid phase carries the price.
                val infoPricingPhase = phases.firstOrNull { (it as PricePhase).priceMicros == 0L } as PricePhase?
                val basePricingPhase =
                    (phases.firstOrNull { (it as PricePhase).priceMicros != 0L } ?: phases.first()) as PricePhase

                // Billing periods are ISO-8601 texts read with Period.parse. Example: "P1W"
                // becomes 7 days and "P1M" becomes one month. A blank or unparsable text, or the
                // lack of a free phase, yields Period.ZERO, so a bad period never fails the
                // mapping.
                val trialPeriod = if (infoPricingPhase != null) {
                    val billingPeriod = infoPricingPhase.billingPeriod
                    if (billingPeriod.isBlank()) {
                        Period.ZERO
                    } else {
                        try {
                            Period.parse(billingPeriod)
                        } catch (e: Throwable) {
                            Period.ZERO
                        }
                    }
                } else {
                    Period.ZERO
                }
                val basePeriodText = basePricingPhase.billingPeriod
                val basePeriod = if (basePeriodText.isBlank()) {
                    Period.ZERO
                } else {
                    try {
                        Period.parse(basePeriodText)
                    } catch (e: Throwable) {
                        Period.ZERO
                    }
                }

                // priceMicros counts millionths of the currency unit, so 4990000 becomes 4.99. The
                // title and description come from details, and everything else comes from the base
                // phase.
                return ProductOffer(
                    productId, productType, PriceInfo(
                        details.title,
                        details.description,
                        trialPeriod,
                        basePricingPhase.formattedPrice,
                        basePricingPhase.priceMicros / 1e6,
                        basePricingPhase.currencyCode,
                        basePeriod,
                    )
                )
            }

            // A one-time offer has no billing periods, so both the trial period and the base
            // period are Period.ZERO.
            val pricingPhase = checkNotNull(details.oneTimeOffer()) {
                "No ProductDetails $details"
            }

            return ProductOffer(
                productId, productType, PriceInfo(
                    details.title,
                    details.description,
                    Period.ZERO,
                    pricingPhase.formattedPrice,
                    pricingPhase.priceMicros / 1e6,
                    pricingPhase.currencyCode,
                    Period.ZERO,
                )
            )
        }

        /**
         * Flattens nested ElementGroups depth-first into `into`, keeping child order. A
         * WrappedElement adds its inner value, and any other element is wrapped in ElementWrapper.
         * Example: Group[a, Group[b], Wrapped(x)] appends Wrapper(a), Wrapper(b), x.
         */
        @JvmStatic
        fun flattenInto(value: Element, into: ArrayList<Any?>) {
            when (value) {
                is ElementGroup -> (value.children as ArrayList<Element>).forEach { flattenInto(it, into) }
                is WrappedElement -> into.add(value.value)
                else -> into.add(ElementWrapper(value))
            }
        }

        /**
         * Size 0 gives the shared empty list and size 1 gives a singleton. Larger lists are copied
         * before being wrapped, so later changes to the passed ArrayList do not show through the
         * result.
         */
        @JvmStatic
        fun toImmutableList(list: ArrayList<Any?>): List<Any?> =
            when (list.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list.first())
                else -> Collections.unmodifiableList(ArrayList(list))
            }

        /**
         * Follows the same size rules as toImmutableList. The LinkedHashMap copy keeps the source
         * map's iteration order and cuts the result off from later changes to the source.
         */
        @JvmStatic
        fun toImmutableMap(map: Map<*, *>): Map<*, *> =
            when (map.size) {
                0 -> emptyMap<Any?, Any?>()
                1 -> map.entries.first().run { Collections.singletonMap(key, value) }
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }

        /**
         * Maps become JSONObjects. Collections and object arrays become JSONArrays, with each
         * element converted recursively. Everything else, null included, is returned unchanged for
         * JSONObject or JSONArray to accept or reject. Primitive arrays such as IntArray are not
         * Array<*>, so they fall through unchanged.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toJsonValue(value: Any?): Any? =
            when (value) {
                is Map<*, *> -> value.toJsonObject()
                is Collection<*> -> {
                    val array = JSONArray()
                    for (item in value) {
                        array.put(toJsonValue(item))
                    }
                    array
                }
                is Array<*> -> {
                    val array = JSONArray()
                    val iterator = SharedFunctions.arrayIterator(value)
                    while (iterator.hasNext()) {
                        array.put(toJsonValue(iterator.next()))
                    }
                    array
                }
                else -> value
            }

        /**
         * Only entries with String keys are copied, and values are converted through toJsonValue.
         * A null receiver returns null. Example: {"a" to listOf(1, 2), 3 to "x"} becomes
         * {"a":[1,2]}, and the entry keyed by 3 is dropped.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun Map<*, *>?.toJsonObject(): JSONObject? =
            if (this == null) {
                null
            } else {
                val json = JSONObject()
                for ((key, value) in this) {
                    if (key is String) {
                        json.put(key, toJsonValue(value))
                    }
                }
                json
            }

        /**
         * Reverses toJsonObject. Each value goes through fromJsonValue, and the map's order
         * follows the order in which keys() yields the names.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun JSONObject.toMap(): LinkedHashMap<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            val iterator = keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                map[key] = fromJsonValue(get(key))
            }
            return map
        }

        /**
         * JSONObject.NULL becomes Kotlin null and BigDecimal is narrowed to Double. Nested objects
         * and arrays become LinkedHashMap and ArrayList recursively. Strings, booleans and other
         * number types pass through as they are.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJsonValue(value: Any?): Any? =
            when (value) {
                is JSONObject -> value.toMap()
                is JSONArray -> {
                    val list = ArrayList<Any?>()
                    val length = value.length()
                    for (index in 0 until length) {
                        list.add(fromJsonValue(value.get(index)))
                    }
                    list
                }
                is BigDecimal -> value.toDouble()
                JSONObject.NULL -> null
                else -> value
            }

        /**
         * Adds one entry per LabelRule, built from its category and threshold, in the iteration
         * order of the set. The cast requires settings.labels to hold only LabelRule values.
         */
        @JvmStatic
        fun buildLabelRules(settings: DetectionSettings): zzaq {
            val builder = zzan()
            for (rule in settings.labels as Set<LabelRule>) {
                val entry = zzsq()
                entry.zzb(zzsr.zzb(rule.category))
                entry.zza(rule.threshold)
                builder.zzb(entry.zzd())
            }
            return builder.zzc()
        }

        /**
         * Only mode comes from settings. The other two builder inputs are fixed at zzrq.STREAM and
         * false.
         */
        @JvmStatic
        fun buildStreamOptions(settings: StreamSettings): zzrs {
            val builder = zzrp()
            builder.zzb(zzrq.STREAM)
            builder.zzc(false)
            builder.zza(settings.mode)
            return builder.zze()
        }

        /**
         * Each parameter has a 3-bit slot in changed, starting at bit 1: state uses 0xe,
         * contentDescription 0x70, and so on. A slot the caller left at 0 is filled after asking
         * the composer, with 4 when the value changed and 2 when it did not. The slots at
         * 0x1c00000 and 0x70000000, and the first slot of changed1, track the fixed values 1.0f, 1
         * and true.
         */
        @JvmStatic
        fun asyncImage(
            state: ImageRequestState,
            contentDescription: String?,
            modifier: UiModifier,
            transform: Function1<*, *>,
            onState: Function1<*, *>?,
            alignment: ContentAlignment,
            contentScale: ContentScaling,
            colorFilter: TintFilter?,
            composer: UiComposer,
            changed: Int,
            changed1: Int,
        ) {
            composer.startRestartGroup(-421592773)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(transform)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onState)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.changed(contentScale)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.changedFloat(1.0f)) 8388608 else 4194304)
            }
            if ((0xe000000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colorFilter)) 67108864 else 33554432)
            }
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composer.changedInt(1)) 536870912 else 268435456)
            }
            val dirty1 = if ((changed1 and 0xe) == 0) {
                changed1 or (if (composer.changedBoolean(true)) 4 else 2)
            } else {
                changed1
            }
            // Masking with 0x5b6db6db clears each slot's 4 bit but keeps bit 0. 306783378 equals
            // 0x12492492, which is the value 2 in all ten slots with bit 0 clear. The body is
            // skipped only when every compared input reads as unchanged, changed1's slot also
            // reads 2, and the composer allows skipping.
            if ((0x5b6db6db and dirty) == 306783378 && (dirty1 and 0xb) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val request = ImageRequests.buildRequest(state.model, contentScale, composer)
                val loader = state.loader
                // The flags are re-slotted to fit asyncImageContent's parameter order. The
                // contentDescription slot 0x70 moves left by 3 to 0x380. Shifting right by 6 moves
                // alignment from 0x70000 to 0x1c00, contentScale to 0xe000, the float to 0x70000
                // and colorFilter to 0x380000. The modifier and painter slots are left at 0, so
                // the callee asks the composer about them.
                val shifted = dirty shr 6
                val painter = PainterFactory.rememberPainter(request, loader, transform, onState, contentScale, composer, 0)
                // When the request's size resolver is a LayoutSizeResolver, it is chained after
                // modifier and so becomes part of the image node's modifier chain.
                val resolver = request.sizeResolver
                asyncImageContent(
                    if (resolver is LayoutSizeResolver) modifier.then(resolver as UiModifier) else modifier,
                    painter,
                    contentDescription,
                    alignment,
                    contentScale,
                    colorFilter,
                    composer,
                    ((dirty shl 3) and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or
                        (shifted and 0x70000) or (shifted and 0x380000) or ((dirty1 shl 21) and 0x1c00000)
                )
            }
            // A non-null scope receives an AsyncImageRestarter that holds every argument and the
            // original changed flags. Recomposition can then call this function again with the
            // same inputs. The other composables here use the same pattern with their own
            // restarters.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AsyncImageRestarter(
                    state, contentDescription, modifier, transform, onState, alignment, contentScale, colorFilter,
                    changed, changed1, 0
                )
            }
        }

        /**
         * Draws a clickable avatar animated by one transition on avatarImageUi.selected. The
         * border colour moves between AppColors.highlight and transparent, the avatar's alpha
         * between 1.0 and 0.6, and the alpha of the bottom-end marker image between 1.0 and 0.0.
         */
        @JvmStatic
        fun selectableAvatar(avatarImageUi: AvatarImageUi, onSelect: Function1<*, *>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1148855657)
            val dirty = (if (composer.changed(avatarImageUi)) 4 else 2) or changed or
                (if (composer.changedInstance(onSelect)) 32 else 16)
            // The mask 0x13 keeps bit 0 and the low bits of both slots. 18 is 2 + 16, meaning both
            // avatarImageUi and onSelect were reported unchanged and bit 0 is clear.
            if ((dirty and 0x13) == 18 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val transition = Transitions.update(avatarImageUi.selected, "AvatarSelectedTransition", composer, 48, 0)
                val targetState = transition.targetValueState
                val targetSelected = targetState.getValue() as Boolean
                composer.startReplaceGroup(1018357504)
                val spaceColor = if (targetSelected) AppColors.highlight else PackedColor.transparent
                composer.end(false)
                val colorSpace = PackedColor.colorSpaceOf(spaceColor)
                val colorSpaceChanged = composer.changed(colorSpace)
                // The colour converter depends on the target colour's colour space. It is rebuilt
                // when that colour space changed or nothing is remembered yet; otherwise the
                // remembered one is reused.
                var converterValue = composer.rememberedValue()
                val empty = ComposerSentinels.empty
                if (colorSpaceChanged || converterValue === empty) {
                    val toVector = ColorVectorizer.shared
                    val fromVector = ColorConversion(colorSpace, 4)
                    val converter = VectorConverter(toVector, fromVector)
                    composer.updateRememberedValue(converter)
                    converterValue = converter
                }
                val colorConverter = converterValue as VectorConverter
                // Initial values come from currentValue and targets from targetValueState. During
                // a transition, each animation therefore runs from the previous selection's value
                // to the new one's.
                val initialSelected = transition.currentValue() as Boolean
                composer.startReplaceGroup(1018357504)
                val initialColor = if (initialSelected) AppColors.highlight else PackedColor.transparent
                composer.end(false)
                val initialBorder = PackedColor(initialColor)
                val targetSelected1 = targetState.getValue() as Boolean
                composer.startReplaceGroup(1018357504)
                val targetColor = if (targetSelected1) AppColors.highlight else PackedColor.transparent
                composer.end(false)
                val targetBorder = PackedColor(targetColor)
                transition.segment()
                composer.startReplaceGroup(-1457805428)
                val colorSpec = Springs.spring(0.0f, null, 7)
                composer.end(false)
                val borderAnimation = Transitions.animate(
                    transition, initialBorder, targetBorder, colorSpec, colorConverter, composer, 196608
                )
                val floatConverter = Converters.floats
                val initialSelected1 = transition.currentValue() as Boolean
                composer.startReplaceGroup(-867560672)
                val initialAlpha = if (initialSelected1) 1.0f else 0.6f
                composer.end(false)
                val targetSelected2 = targetState.getValue() as Boolean
                composer.startReplaceGroup(-867560672)
                val targetAlpha = if (targetSelected2) 1.0f else 0.6f
                composer.end(false)
                transition.segment()
                composer.startReplaceGroup(-522164544)
                val alphaSpec = Springs.spring(0.0f, null, 7)
                composer.end(false)
                val alphaAnimation = Transitions.animate(
                    transition, initialAlpha, targetAlpha, alphaSpec, floatConverter, composer, 196608
                )
                val initialSelected2 = transition.currentValue() as Boolean
                composer.startReplaceGroup(-274740415)
                val initialMarkerAlpha = if (initialSelected2) 1.0f else 0.0f
                composer.end(false)
                val targetSelected3 = targetState.getValue() as Boolean
                composer.startReplaceGroup(-274740415)
                val targetMarkerAlpha = if (targetSelected3) 1.0f else 0.0f
                composer.end(false)
                transition.segment()
                composer.startReplaceGroup(-522164544)
                val markerSpec = Springs.spring(0.0f, null, 7)
                composer.end(false)
                val markerAnimation = Transitions.animate(
                    transition, initialMarkerAlpha, targetMarkerAlpha, markerSpec, floatConverter, composer, 196608
                )
                val base = BaseModifier.instance
                val sized = androidx.compose.foundation.layout.f_2.j(base, 84f)
                composer.startReplaceGroup(208153614)
                val sourceValue = composer.rememberedValue()
                // The remembered interaction source is reused when one exists, and is created
                // through rememberSource only when the slot is still empty.
                val interactionSource = (if (sourceValue === empty) InteractionHelpers.rememberSource(composer) else sourceValue) as PressSource
                composer.end(false)
                composer.startReplaceGroup(208156945)
                // The click lambda is rebuilt only when onSelect's slot reads 32 or
                // avatarImageUi's slot reads 4, meaning the composer reported that argument as
                // changed. Otherwise the remembered AvatarClickAction is reused, so the click
                // modifier receives the same lambda instance across recompositions.
                val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0xe) == 4) 1 else 0)
                var clickValue = composer.rememberedValue()
                if (invalid != 0 || clickValue === empty) {
                    clickValue = AvatarClickAction(25, onSelect, avatarImageUi)
                    composer.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as Function0<*>
                composer.end(false)
                val clickable = androidx.compose.foundation.c_2.b(sized, interactionSource, null, false, null, onClick, 28)
                val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                // Emits one layout node. It is created on first insertion and reused afterwards.
                // Its measure policy, local map and modifier are updated through NodeUpdater,
                // while the compound key hash is written only on insert or when the remembered
                // value differs from it.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(clickable, composer)
                val constructor = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                NodeUpdater.update(localMap, NodeSetters.setLocalMap, composer)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashApplier.apply(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.update(materialized, NodeSetters.setModifier, composer)
                val avatarPainter = PainterLoaders.painterOf(avatarImageUi.image, composer)
                // The animated values are read here, while this node's content is being emitted,
                // so each step of the transition supplies the current alpha and border colour to
                // the images below.
                val alpha = (alphaAnimation.animatedState.getValue() as Number).toFloat()
                val fill: FillElement = androidx.compose.foundation.layout.f_2.c
                val borderColor = (borderAnimation.animatedState.getValue() as PackedColor).value
                val circle = RoundedShapes.circle
                // The avatar's modifier adds a 2f border in the animated colour along the circle
                // and then clips to that same circle. The image draws with ContentScales.cover and
                // the animated alpha.
                ImageComposables.image(
                    avatarPainter,
                    "User Avatar",
                    ModifierExtensions.clip(
                        androidx.compose.foundation.layout.a_2.h(withBorder(fill, 2f, borderColor, circle), 6f),
                        circle
                    ),
                    null, ContentScales.cover, alpha, null, composer, 24624, 72
                )
                val markerPainter = ModifierExtensions.painterFor(R.drawable.ic_choice_marker_with_stroke, composer, 0)
                val markerAlignment = Alignments.bottomEnd
                ImageComposables.image(
                    markerPainter,
                    "Selected Marker Icon",
                    androidx.compose.foundation.layout.b_2.a.a(base, markerAlignment),
                    null, null, (markerAnimation.animatedState.getValue() as Number).toFloat(), null, composer, 48, 88
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AvatarItemRestarter(avatarImageUi, onSelect, changed, 0)
            }
        }

        /**
         * Emits one layout node that draws painter through ContentPainterElement with alpha fixed
         * at 1.0f, clipped to its bounds and measured by MinConstraintsPolicy. A non-null
         * contentDescription adds a semantics modifier before the clip; null leaves the node
         * without one. The slots follow this parameter order, with the last two holding 1.0f and
         * true.
         */
        @JvmStatic
        fun asyncImageContent(
            modifier: UiModifier,
            painter: RequestPainter,
            contentDescription: String?,
            alignment: ContentAlignment,
            contentScale: ContentScaling,
            colorFilter: TintFilter?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(777774312)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(painter)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(contentDescription)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.changedFloat(1.0f)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colorFilter)) 1048576 else 524288)
            }
            val skipFlags = if ((0x1c00000 and changed) == 0) {
                dirty or (if (composer.changedBoolean(true)) 8388608 else 4194304)
            } else {
                dirty
            }
            // 0x16db6db clears each slot's 4 bit across eight slots. 4793490 is the value 2 in all
            // eight slots with bit 0 clear, so the body is skipped only when nothing was reported
            // changed.
            if ((skipFlags and 0x16db6db) == 4793490 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val layoutModifier = ModifierExtensions.clipBounds(
                    if (contentDescription != null) {
                        SemanticsModifiers.semantics(modifier, false, DescriptionProperties(contentDescription, 3))
                    } else {
                        modifier
                    }
                ).then(ContentPainterElement(painter, alignment, contentScale, 1.0f, colorFilter))
                val measurePolicy = MinConstraintsPolicy.instance
                // Two replaceable groups open, and then the reusable node. The three end calls
                // close them in reverse order: the node with end(true), then each group with
                // end(false). Dropping or reordering an end would unbalance the composer's groups.
                composer.startReplaceableGroup(544976794)
                val keyHash = composer.compoundKeyHash
                val materialized = ModifierMaterializer.materialize(layoutModifier, composer)
                val localMap = composer.currentLocalMap()
                val constructor = NodeSetters.constructor
                composer.startReplaceableGroup(1405779621)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeConstructorWrapper(constructor, 0))
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                NodeUpdater.update(localMap, NodeSetters.setLocalMap, composer)
                NodeUpdater.update(materialized, NodeSetters.setModifier, composer)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashApplier.apply(keyHash, composer, keyHash, setKeyHash)
                }
                composer.end(true)
                composer.end(false)
                composer.end(false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContentRestarter(
                    modifier, painter, contentDescription, alignment, contentScale, colorFilter, changed
                )
            }
        }

        /**
         * changed == 0 means the caller forced nothing, so the body can be skipped when the
         * composer allows it. SheetLocals.host must have a currentSheet; with none, this throws
         * IllegalStateException. The entry's content is wrapped in a remembered lambda keyed by
         * -1937709683.
         */
        @JvmStatic
        fun hostedSheet(changed: Int, composer: UiComposer) {
            composer.startRestartGroup(-1893183297)
            if (changed == 0 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val host = composer.consume(SheetLocals.host) as SheetHost
                val entry = host.currentSheet ?: throw IllegalStateException("Required value was null.")
                host.show(ComposableLambdas.remember(-1937709683, SheetEntryContent(entry, 4), composer), composer, 54)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedRestarter(changed, 29)
            }
        }

        @JvmStatic
        fun unitScale(): ScalePair = ScalePair(1.0f, 1.0f)

        /**
         * Bit 2 of defaults means onAction was omitted. In that case its slot is set to 0x30
         * without asking the composer, and a NoOpAction remembered at this call site stands in for
         * it.
         */
        @JvmStatic
        fun stateHeader(state: HeaderState, onAction: Function1<*, *>?, composer: UiComposer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-1959050326)
            val dirtyBase = changed or (if (composer.changed(state)) 4 else 2)
            val defaultAction = defaults and 2
            val dirty: Int
            var action: Function1<*, *>?
            if (defaultAction != 0) {
                dirty = dirtyBase or 0x30
                action = onAction
            } else {
                action = onAction
                dirty = dirtyBase or (if (composer.changedInstance(onAction)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                if (defaultAction != 0) {
                    composer.startReplaceGroup(-1146611885)
                    var remembered = composer.rememberedValue()
                    if (remembered === ComposerSentinels.empty) {
                        remembered = NoOpAction(23)
                        composer.updateRememberedValue(remembered)
                    }
                    action = remembered as Function1<*, *>
                    composer.end(false)
                }
                // The title and actions lambdas capture the same resolved action, which is either
                // the caller's callback or the remembered no-op.
                val title = ComposableLambdas.remember(655330926, TitleContent(action, 15), composer)
                val actions = ComposableLambdas.remember(617224633, ActionsContent(7, state, action), composer)
                HeaderBars.header(
                    BaseModifier.instance, title, null, null, null, 0, 0L, 0L, null, actions, composer, 805306422, 508
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter receives the resolved action, which may be the NoOpAction,
                // together with the original changed and defaults values.
                scope.updateBlock = StateRestarter(state, action, changed, defaults, 21)
            }
        }

        /**
         * Bit 1 of defaults means no modifier was passed. Its slot is then marked 6 and
         * BaseModifier.instance is used. The painter call receives imageRes's slot shifted right
         * by 3, from bits 4–6 to bits 1–3, so the callee's first slot shows whether imageRes
         * changed.
         */
        @JvmStatic
        fun avatarImage(modifier: UiModifier?, imageRes: Int, composer: UiComposer, changed: Int, defaults: Int) {
            composer.startRestartGroup(546677589)
            val defaultModifier = defaults and 1
            var dirty = if (defaultModifier != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(imageRes)) 32 else 16)
            }
            val modifier1: UiModifier?
            if ((dirty and 0x13) == 18 && composer.canSkip()) {
                composer.skipToGroupEnd()
                // On skip, modifier1 keeps the argument as given, possibly null. The restarter
                // then replays it with the original defaults, and the default modifier is chosen
                // again on the next run.
                modifier1 = modifier
            } else {
                modifier1 = if (defaultModifier != 0) BaseModifier.instance else modifier
                val sized = androidx.compose.foundation.layout.f_2.j(modifier1, 52f)
                val borderColor = AppColors.neutral
                val circle = RoundedShapes.circle
                val clipped = ModifierExtensions.clip(withBorder(sized, 1f, borderColor, circle), circle)
                ImageComposables.image(
                    ModifierExtensions.painterFor(imageRes, composer, (dirty shr 3) and 0xe),
                    "Avatar", clipped, null, null, 0.0f, null, composer, 48, 120
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AvatarRestarter(modifier1, imageRes, changed, defaults)
            }
        }

        /**
         * Fills its parent with a column that is centred on both axes. The column holds the lab
         * image, a spacer built with 16f, the title, a spacer built with 8f and the description.
         * Both texts come from string resources and use AppColors.textPrimary with
         * TextAlignValue(3).
         */
        @JvmStatic
        fun productInLabNotice(changed: Int, composer: UiComposer) {
            composer.startRestartGroup(-820807313)
            if (changed == 0 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val fill: FillElement = androidx.compose.foundation.layout.f_2.c
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.center, Alignments.centerHorizontally, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(fill, composer)
                val constructor = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                NodeUpdater.update(localMap, NodeSetters.setLocalMap, composer)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashApplier.apply(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.update(materialized, NodeSetters.setModifier, composer)
                ImageComposables.image(
                    ModifierExtensions.painterFor(R.drawable.ic_match_in_lab, composer, 0),
                    "Product In Lab Image", null, null, null, 0.0f, null, composer, 48, 124
                )
                val spacing = 16f
                val base = BaseModifier.instance
                Spacers.spacer(androidx.compose.foundation.layout.f_2.j(base, spacing), composer)
                val titleModifier = androidx.compose.foundation.layout.a_2.j(base, spacing, 0.0f, 2)
                val title = ResourceStrings.string(R.string.product_skin_hair_in_lab_title, composer)
                val titleStyle = AppTypography.titleStyle
                val textColor = AppColors.textPrimary
                TextComposables.text(
                    title, titleModifier, textColor, 0L, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 48, 0, 65016
                )
                Spacers.spacer(androidx.compose.foundation.layout.f_2.j(base, 8f), composer)
                val descriptionModifier = androidx.compose.foundation.layout.a_2.j(base, spacing, 0.0f, 2)
                val description = ResourceStrings.string(R.string.product_skin_hair_in_lab_description, composer)
                val bodyStyle = AppTypography.bodyStyle
                TextComposables.text(
                    description, descriptionModifier, textColor, 0L, null, null, 0L, null, TextAlignValue(3), 0L, 0,
                    false, 0, 0, null, bodyStyle, composer, 48, 0, 65016
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedRestarter(changed, 27)
            }
        }

        /**
         * Skips when 0x93 (bits 0, 1, 4 and 7) equals 146, which is 2 + 16 + 128: modifier, state
         * and onItemClick all unchanged. The lazy column uses 20f spacing between items, and its
         * flags carry modifier's slot together with 0x6180.
         */
        @JvmStatic
        fun itemsList(modifier: UiModifier, state: ItemsState, onItemClick: Function1<*, *>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(229573529)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changed(state)) 32 else 16) or
                (if (composer.changedInstance(onItemClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val spacing = 20f
                val arrangement = Arrangements.spacedBy(spacing)
                val padding = androidx.compose.foundation.layout.a_2.a(0.0f, spacing, 1)
                composer.startReplaceGroup(88930627)
                // The ListContentBuilder is rebuilt only when state's slot reads 32 or
                // onItemClick's slot reads 256. Otherwise the remembered builder is passed again,
                // so the lazy column receives the same content lambda.
                val invalid = (if ((dirty and 0x70) != 32) 0 else 1) or (if ((dirty and 0x380) != 256) 0 else 1)
                var contentValue = composer.rememberedValue()
                if (invalid != 0 || contentValue === ComposerSentinels.empty) {
                    contentValue = ListContentBuilder(12, state, onItemClick)
                    composer.updateRememberedValue(contentValue)
                }
                val listContent = contentValue as Function1<*, *>
                composer.end(false)
                SharedFunctions.lazyColumn(
                    modifier, null, padding, false, arrangement, null, null, false, listContent, composer,
                    (dirty and 0xe) or 0x6180, 234
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ListRestarter(modifier, state, onItemClick, changed, 24)
            }
        }

        /**
         * Lays content out in a top-aligned, start-aligned column inside a box. The box gets a 1f
         * AppColors.outline border along cardShape, is clipped to that shape, and then goes
         * through two further wrappers: one with AppColors.neutral and one with cardPadding. The
         * shape slot is marked 0x10 without a comparison.
         */
        @JvmStatic
        fun card(
            modifier: UiModifier,
            shape: OutlineShape,
            padding: PaddingSpec,
            content: RestartableLambda,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            var cardShape = shape
            composer.startRestartGroup(-199009523)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            val defaultPadding = defaults and 4
            if (defaultPadding != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(padding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            val cardPadding: PaddingSpec
            // 0x493 keeps bit 0 and the low bits of four slots. 1170 is 2 + 16 + 128 + 1024,
            // meaning every slot reads unchanged and bit 0 is clear.
            if ((dirty and 0x493) == 1170 && composer.canSkip()) {
                composer.skipToGroupEnd()
                cardPadding = padding
            } else {
                // startDefaults and endDefaults bracket the evaluation of defaults. When bit 0 of
                // changed is set and the composer's defaults are still valid, the stored values
                // are kept. Bit 4 of defaults means padding was omitted, which gives 16f on every
                // side.
                composer.startDefaults()
                val dirty1: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    dirty1 = dirty and 0x70.inv()
                    cardPadding = padding
                } else {
                    cardShape = RoundedShapes.rounded(24)
                    dirty1 = dirty and 0x70.inv()
                    if (defaultPadding != 0) {
                        val inset = 16f
                        cardPadding = PaddingInsets(inset, inset, inset, inset)
                    } else {
                        cardPadding = padding
                    }
                }
                composer.endDefaults()
                val styled = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.a_2.b(
                        ModifierExtensions.clip(withBorder(modifier, 1f, AppColors.outline, cardShape), cardShape),
                        AppColors.neutral,
                        ShapeConstants.defaultShape
                    ),
                    cardPadding
                )
                val contentFlags = dirty1 and 0x1c00
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(styled, composer)
                val constructor = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                NodeUpdater.update(localMap, NodeSetters.setLocalMap, composer)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashApplier.apply(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.update(materialized, NodeSetters.setModifier, composer)
                // The content slot at 0x1c00 moves right by 6 to 0x70, the slot for the lambda's
                // second parameter. The value 6 fills the first slot, which holds the
                // ColumnContent scope.
                content.call(ColumnContent.instance, composer, ((contentFlags shr 6) and 0x70) or 6)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CardRestarter(modifier, cardShape, cardPadding, content, changed, defaults, 0)
            }
        }

        /**
         * The row stays clickable only while disabled is false. SwitchContent receives checked,
         * and the container pads the content with PaddingInsets(16f, 24f, 16f, 24f).
         */
        @JvmStatic
        fun toggleRow(
            modifier: UiModifier,
            checked: Boolean,
            disabled: Boolean,
            onToggle: Function1<*, *>,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1823523223)
            val dirty = changed or 6 or (if (composer.changedBoolean(checked)) 32 else 16) or
                (if (composer.changedBoolean(disabled)) 256 else 128) or
                (if (composer.changedInstance(onToggle)) 2048 else 1024)
            val modifier1: UiModifier
            // Uses the same 0x493/1170 test as card: checked, disabled and onToggle all read 2,
            // with bit 0 clear.
            if ((dirty and 0x493) == 1170 && composer.canSkip()) {
                composer.skipToGroupEnd()
                modifier1 = modifier
            } else {
                val enabled = !disabled
                composer.startReplaceGroup(1003714563)
                val sourceValue = composer.rememberedValue()
                val empty = ComposerSentinels.empty
                val interactionSource = (if (sourceValue === empty) InteractionHelpers.rememberSource(composer) else sourceValue) as PressSource
                composer.end(false)
                composer.startReplaceGroup(1003717903)
                // ToggleClick is rebuilt when onToggle's slot reads 2048 or checked's slot reads
                // 32. The remembered click therefore always carries the current checked value and
                // callback.
                val invalid = (if ((dirty and 0x1c00) == 2048) 1 else 0) or (if ((dirty and 0x70) != 32) 0 else 1)
                var clickValue = composer.rememberedValue()
                if (invalid != 0 || clickValue === empty) {
                    clickValue = ToggleClick(onToggle, checked, 2)
                    composer.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as Function0<*>
                composer.end(false)
                val base = BaseModifier.instance
                val clickable = androidx.compose.foundation.c_2.b(base, interactionSource, null, enabled, null, onClick, 24)
                modifier1 = base
                val vertical = 24f
                val horizontal = 16f
                Containers.container(
                    clickable, null, PaddingInsets(horizontal, vertical, horizontal, vertical), null,
                    ComposableLambdas.remember(-1917293372, SwitchContent(1, checked), composer), composer, 24576, 10
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SwitchRowRestarter(modifier1, checked, disabled, onToggle, changed, 1)
            }
        }

        @JvmStatic
        fun appendUri(uri: UrlBuilder, builder: StringBuilder) {
            val scheme = uri.protocol().name
            builder.append(scheme)
            when (scheme) {
                "about", "data", "tel" -> {
                    ":".let(builder::append)
                    uri.host.let(builder::append)
                }

                "mailto" -> {
                    val userInfo = StringBuilder().apply {
                        val user = uri.user
                        val password = uri.password
                        if (user != null) {
                            append(user)
                            if (password != null) {
                                ':'.let(this::append)
                                append(password)
                            }
                            "@".let(this::append)
                        }
                    }.toString()
                    ":".let(builder::append)
                    builder.append(userInfo)
                    uri.host.let(builder::append)
                }

                "file" -> {
                    val host = uri.host
                    val encodedPath = buildEncodedPath(uri)
                    "://".let(builder::append)
                    host.let(builder::append)
                    if (!encodedPath.startsWith('/')) {
                        '/'.code.toChar().let(builder::append)
                    }
                    encodedPath.let(builder::append)
                }

                else -> {
                    "://".let(builder::append)
                    buildAuthority(uri).let(builder::append)
                    val encodedPath = buildEncodedPath(uri)
                    val params = uri.encodedParameters
                    val hasQuery = uri.trailingQuery
                    // Unlike the file case, an empty path adds no slash here. A '?' is written
                    // when there are parameters, or when trailingQuery is set even with no
                    // parameters. Each value of a parameter becomes its own name/value pair, and a
                    // parameter with no values becomes a single pair with null.
                    // QueryPairFormatter(8) formats each pair, and the pairs are joined with '&'.
                    if (!encodedPath.isBlank() && !encodedPath.startsWith("/")) {
                        '/'.code.toChar().let(builder::append)
                    }
                    encodedPath.let(builder::append)
                    if (!params.isEmpty() || hasQuery) {
                        "?".let(builder::append)
                    }
                    (params.allEntries() as Iterable<Map.Entry<String, List<String>>>).flatMap { (name, values) ->
                        if (values.isEmpty()) {
                            listOf(Pair<String, String?>(name, null))
                        } else {
                            values.map { value ->
                                Pair<String, String?>(name, value)
                            }
                        }
                    }.joinTo(builder, "&", transform = QueryPairFormatter(8) as (Pair<String, String?>) -> CharSequence)
                    // The fragment and its '#' are appended only when the fragment is non-empty.
                    if (uri.fragment.length > 0) {
                        '#'.code.toChar().let(builder::append)
                        builder.append(uri.fragment)
                    }
                }
            }
        }

        /**
         * Looks up a text range for each rectangle through getOffsetValue. If either range is
         * collapsed, the result is TextRanges.zero. Otherwise the start of the first range is
         * packed with the end of the second. Example: ranges (5,9) and (12,20) give (5,20).
         */
        @JvmStatic
        fun getTextRange(
            layoutResult: TextFieldLayoutState,
            start: BoundsRect,
            end: BoundsRect,
            lastOffset: Int
        ): Long {
            val startRange = getOffsetValue(layoutResult, start, lastOffset)
            if (TextRanges.isCollapsed(startRange)) {
                return TextRanges.zero
            }
            val endRange = getOffsetValue(layoutResult, end, lastOffset)
            if (TextRanges.isCollapsed(endRange)) {
                return TextRanges.zero
            }
            val startOffset = (startRange shr 32).toInt()
            val min1 = min(startOffset, startOffset)
            val endOffset = (endRange and 0xffffffffL).toInt()
            return RangePacking.packRange(min1, max(endOffset, endOffset))
        }

        /**
         * At a line's start or end, returns true when the bidi direction at offset differs from
         * the direction reported by directionAt. At any other offset, returns true when
         * directionAt(offset) differs from directionAt(offset - 1), meaning a direction run
         * changes there.
         */
        @JvmStatic
        fun isWordBoundary(layout: LayoutResultData, offset: Int): Boolean {
            val lineForOffset = layout.lineForOffset(offset)
            return if (offset == layout.lineStart(lineForOffset) || offset == layout.lineEnd(
                    lineForOffset,
                    false
                )
            ) {
                layout.bidiDirectionAt(offset) != layout.directionAt(offset)
            } else {
                layout.directionAt(offset) != layout.directionAt(offset - 1)
            }
        }

        /**
         * Splits each component at '/', encodes every piece and appends the pieces to the existing
         * segments. Empty segments at the joint are merged so that no double slash appears.
         * Example: existing ["", "a", ""] (path "/a/") plus the component "/b" gives pieces ["",
         * "b"]. Both flags hold, so the result is ["", "a", "b"], which is "/a/b".
         */
        @JvmStatic
        fun setPathSegments(builder: UrlBuilder, components: Array<String>) {
            val otherLabels = components.asList().flatMap {
                it.split('/')
            }.map { label ->
                UrlEncoding.encodePathPart(label)
            }

            val hasEmptyRoot = builder.encodedPathSegments.size > 1 &&
                (builder.encodedPathSegments.last() as CharSequence).isEmpty() &&
                otherLabels.isNotEmpty()

            val hasEmptyLeaf = otherLabels.size > 1 &&
                (otherLabels.first() as CharSequence).isEmpty() &&
                builder.encodedPathSegments.isNotEmpty()

            builder.encodedPathSegments = when {
                hasEmptyRoot && hasEmptyLeaf -> builder.encodedPathSegments.dropLast(1) + otherLabels.drop(1)
                hasEmptyRoot -> builder.encodedPathSegments.dropLast(1) + otherLabels
                hasEmptyLeaf -> builder.encodedPathSegments + otherLabels.drop(1)
                else -> builder.encodedPathSegments + otherLabels
            }
        }

        /**
         * Appends a BorderModifierNodeElement with a SolidFill brush of the given colour,
         * following shape. It is the border used by selectableAvatar, avatarImage and card.
         */
        @JvmStatic
        fun withBorder(modifier: UiModifier, width: Float, color: Long, shape: OutlineShape): UiModifier {
            val brush = SolidFill(color)
            return modifier.then(BorderModifierNodeElement(width, brush, shape))
        }

        /**
         * For each measurable, takes its id from a_2.a, or a fresh GeneratedId when that returns
         * null, and looks up a reference by id.toString(). A reference that is found gets the
         * measurable as its view and, when it has a widget, as that widget's companion.
         * Measurables with no matching reference are left unbound.
         */
        @JvmStatic
        fun bindMeasurables(state: ConstraintState, measurables: List<*>) {
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as MeasurableItem
                var id: Any? = androidx.compose.ui.layout.a_2.a(measurable)
                if (id == null) {
                    measurable.parentData()
                    id = GeneratedId()
                }
                val reference = state.reference(id.toString())
                if (reference != null) {
                    reference.view = measurable
                    val widget = reference.widget
                    if (widget != null) {
                        widget.companion = measurable
                    }
                }
                measurable.parentData()
            }
        }

        /**
         * Returns 0 when there are no children or items, or when either edge child is null. When
         * smoothScrollbar is set, it returns the decorated span from startChild's start to
         * endChild's end, capped at totalSpace. Example: a start of 40, an end of 900 and a total
         * space of 800 give 800.
         */
        @JvmStatic
        fun computeScrollOffsetStart(
            adapterState: AdapterState,
            helper: EdgeHelper,
            startChild: View?,
            endChild: View?,
            manager: ChildManager,
            smoothScrollbar: Boolean
        ): Int {
            if (manager.childCount() != 0 && adapterState.itemCount() != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbar) {
                    startChild.layoutParams as ChildParams
                    throw NullPointerException()
                }
                val extent = helper.decoratedEnd(endChild) - helper.decoratedStart(startChild)
                return min(helper.totalSpace(), extent)
            }
            return 0
        }

        /**
         * Returns 0 under the same empty or null conditions as computeScrollOffsetStart. When
         * smoothScrollbar is false, the result is the adapter's item count.
         */
        @JvmStatic
        fun computeScrollOffsetEnd(
            adapterState: AdapterState,
            helper: EdgeHelper,
            startChild: View?,
            endChild: View?,
            manager: ChildManager,
            smoothScrollbar: Boolean
        ): Int {
            if (manager.childCount() != 0 && adapterState.itemCount() != 0 && startChild != null && endChild != null) {
                if (smoothScrollbar) {
                    helper.decoratedEnd(endChild)
                    helper.decoratedStart(startChild)
                    startChild.layoutParams as ChildParams
                    throw NullPointerException()
                }
                return adapterState.itemCount()
            }
            return 0
        }

        /**
         * Formats [user[:password]@]host[:port]. The port is left out when it is 0 or equal to the
         * protocol's defaultPort. Example: user u with no password, host h and port 8080, under a
         * protocol whose default port is 80, gives "u@h:8080".
         */
        @JvmStatic
        fun buildAuthority(builder: UrlBuilder): String {
            val userInfoBuilder = StringBuilder().apply {
                val userInfo = builder.user
                val password = builder.password
                if (userInfo != null) {
                    append(userInfo)
                    if (password != null) {
                        ':'.let(this::append)
                        append(password)
                    }
                    "@".let(this::append)
                }
            }.toString()
            return StringBuilder().apply {
                append(userInfoBuilder)
                append(builder.host)
                if (builder.port != 0 && builder.port != builder.protocol().defaultPort) {
                    ":".let(this::append)
                    append(builder.port.toString())
                }
            }.toString()
        }

        /**
         * Collects the children's measurables in child order, using lookahead measurables when
         * isMeasuringForward is true for this layout node. The list is sized to the child count in
         * advance.
         */
        @JvmStatic
        fun collectMeasurables(scope: MeasuringScope): ArrayList<Any?> {
            val layoutNode = (scope as NodeMeasureScope).layoutNode()
            val lookahead = isMeasuringForward(layoutNode)
            val children = layoutNode.children() as VecList
            val vector = children.vector
            val measurables = ArrayList<Any?>(vector.size)
            val count = vector.size
            for (index in 0 until count) {
                val child = children[index] as TreeNode
                measurables.add(if (lookahead) child.lookaheadMeasurable() else child.measurable())
            }
            return measurables
        }

        /**
         * An empty list gives "", a single empty segment gives "/", and a single segment is
         * returned as it is. Longer lists are joined with '/', so ["", "a", "b"] becomes "/a/b".
         */
        @JvmStatic
        fun buildEncodedPath(builder: UrlBuilder): String {
            val path = builder.encodedPathSegments
            if (path.isEmpty()) {
                return ""
            }

            if (path.size == 1) {
                if ((path.first() as CharSequence).isEmpty()) {
                    return "/"
                }

                return path.first() as String
            }

            return path.joinToString("/")
        }

        /**
         * Returns the index of the line under position, or -1 when the point lies outside that
         * line's top and bottom or outside 0 to width horizontally. Each edge is widened by the
         * touch slop, which is 0 without a TouchConfig. Example: with a slop of 8 and a line top
         * of 100, y = 95 stays on the line and y = 91 gives -1.
         */
        @JvmStatic
        fun findOffsetIndex(
            layout: MultiLineLayout,
            position: Long,
            rect: TouchConfig?
        ): Int {
            val fuz = rect?.touchSlop() ?: 0f

            val line = layout.lineForVertical(OffsetBits.y(position))
            return when {
                OffsetBits.y(position) < layout.lineTop(line) - fuz -> -1
                OffsetBits.y(position) > layout.lineBottom(line) + fuz -> -1
                OffsetBits.x(position) < -fuz -> -1
                OffsetBits.x(position) > layout.width + fuz -> -1
                else -> line
            }
        }

        /**
         * Translates the rectangle by the root position of the field's local origin, then asks the
         * multi-paragraph layout for the range it covers, using RangeStrategies.containsCenter and
         * the given Int. Without a layout result or coordinates, the result is TextRanges.zero.
         */
        @JvmStatic
        fun getOffsetValue(
            layoutResult: TextFieldLayoutState,
            start: BoundsRect,
            offsetMapping: Int
        ): Long {
            val holder = layoutResult.layoutResult()
            val layout = if (holder != null) holder.value.multiParagraph else null
            val corners = layoutResult.coordinates()

            return if (layout != null && corners != null) {
                layout.rangeForRect(
                    start.translate(corners.toRoot(0L)),
                    offsetMapping,
                    RangeStrategies.containsCenter
                )
            } else {
                TextRanges.zero
            }
        }

        /**
         * Ordinals 1 and 3 give true, and 0 and 2 give false. Ordinal 4 defers to the parent node
         * and throws IllegalArgumentException when there is no parent. Because this maps by
         * ordinal, reordering the layout-state enum changes the answer.
         */
        @JvmStatic
        fun isMeasuringForward(node: TreeNode): Boolean =
            when (EnumOrdinals.ordinalOf(node.layoutDelegate.layoutState)) {
                0 -> false
                1 -> true
                2 -> false
                3 -> true
                4 -> isMeasuringForward(
                    (node.parent() ?: throw IllegalArgumentException("no parent for idle node"))
                )

                else -> throw UnmatchedBranchException(0)
            }
    }

    /**
     * When the RecaptchaSettings read from auth has a config that enables EMAIL_PASSWORD_PROVIDER,
     * the email is verified first and then passed through continuation and the next continuation
     * in turn. Otherwise fetchProviders(null) runs, and FallbackContinuation takes the action,
     * auth, email and continuation.
     */
    fun signInWithRecaptcha(
        auth: FirebaseAuth,
        email: String,
        recaptchaAction: RecaptchaAction,
    ): Task<*> {
        val continuation = RecaptchaContinuation()
        continuation.owner = this
        // The settings are read while holding auth's lock, and the config is checked while holding
        // settings.lock. Only the 1 or 0 result leaves the lock, so the tasks are started after
        // both locks are released.
        val settings: RecaptchaSettings? = synchronized(auth) {
            auth.j
        }
        if (settings != null) {
            val enabled = synchronized(settings.lock) {
                val config = settings.config as zzagm?
                if (config != null && config.zzc("EMAIL_PASSWORD_PROVIDER")) 1 else 0
            }
            if (enabled != 0) {
                val task = settings.verify(email, false, recaptchaAction)
                val next = com.google.firebase.messaging.s_2(email, settings, recaptchaAction, continuation)
                return task.continueWithTask(continuation).continueWithTask(next)
            }
        }
        val task = fetchProviders(null)
        val fallback = FallbackContinuation()
        fallback.action = recaptchaAction
        fallback.auth = auth
        fallback.email = email
        fallback.continuation = continuation
        return task.continueWithTask(fallback)
    }

    /**
     * Neither setSelectedState nor setExpandedState is called in this class; each subclass decides
     * what the flag controls.
     */
    abstract fun setSelectedState(state: Boolean)

    abstract fun setExpandedState(state: Boolean)

    /**
     * Called with null by signInWithRecaptcha when the email provider is not enabled. The task it
     * returns feeds FallbackContinuation.
     */
    abstract fun fetchProviders(email: String?): Task<*>

}
