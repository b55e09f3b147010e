/*
 * Collects standalone helpers for product and ingredient data: mappers that turn remote DTOs,
 * stored entities and cached rows into domain products, analyses and compositions, cursor readers
 * for foreign-key rows and SQLite index metadata, Base64 and charset encoding, comparison helpers
 * over mc0 types, geometry helpers, and composable screen pieces. The product mappers share one
 * risk path: a base and adjusted value pair goes through toNullabilityType and toRiskTier, and
 * isNullable on the result supplies the flag carried by the saved and in-routine statuses. Every
 * composable here except CheckmarkAnimation has the same shape. It folds changed and composer
 * answers into a dirty mask, then runs either its body or the skip call. Finally it gives the
 * object from composer.s(), when present, a lambda that calls the function again with bit 0 of
 * changed set.
 */
package k90
import h3.P
import h3.c
import h3.C0

import d4.e
import d4.i
import d4.k
import d4.h
import android.content.Context
import android.database.Cursor
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.inputmethod.ExtractedText

import cache.CachedProductSummary
import callbacks.BoundCallback
import catalog.ProductSummaryDto

import com.google.android.gms.internal.mlkit_vision_text_common.zzf

import community.AnswersEmpty
import community.AnswersLoaded
import community.AnswersState
import community.CommunityQuestionType
import community.OwnQuestion
import community.QuestionAuthor
import communityui.QuestionCallbacks
import components.UiKit
import productentity.ProductEntity
import device.DeviceSizeType

import domain.AnalysisOverview
import domain.CompositionItem
import domain.Description
import domain.EntryFavorite
import domain.EntryKind
import domain.EntryRecommended
import domain.EntryRoutine
import domain.EntryScanned
import domain.EntrySearched
import domain.EntryWishlist
import domain.Highlight
import domain.HighlightKind
import domain.HighlightNegative
import domain.HighlightNeutral
import domain.HighlightPositive
import domain.HighlightWarning
import product3.Ingredient
import domain.IngredientGroup
import domain.OriginCatalog
import domain.OriginImported
import domain.OriginUser
import app.cosmetics.product.Product
import domain.ProductAnalysis
import domain.ProductComposition
import domain.ProductEntry
import domain.ProductIds
import domain.ProductOrigin
import domain.ProductStatus
import domain.ProductSummary
import domain.Rating
import domain.RiskInfo
import domain.RiskInfoNone
import domain.RiskInfoValue
import domain.RiskScale
import domain.RiskTier
import domain.RiskTierHigh
import domain.RiskTierLow
import domain.RiskTierMedium
import domain.RiskTierSevere
import domain.SafetyAverage
import domain.SafetyGood
import domain.SafetyPoor
import domain.SafetyRating
import domain.SafetyUnrated
import domain.Score
import domain.StatusInRoutine
import domain.StatusNone
import domain.StatusSaved

import effects.ProgressChangeEffect
import features.Benefit
import game.GameBoard
import game.GameDescription
import game.RoundLost
import game.RoundPending
import game.RoundWon
import gamescreen.DismissAction
import history.HistoryEmpty
import history.HistoryItems
import history.HistoryLoading
import history.HistoryNone
import history.HistorySegment
import history.HistoryType
import historydefaults.HistoryCallbacks
import historyui.HistoryListContent
import historyui.HistorySections
import iconui.TintedIcon

import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.util.Arrays
import java.util.TreeMap

import local.AnalysisWithGroups
import local.GroupWithIngredients
import options.MenuOption
import optionsui.LabelContent
import progressui.ProgressDrawing
import promptui.PromptCallbacks
import rating.SafetyLevel
import remote.AnalysisDto
import remote.CompositionDto
import remote.ProductDto
import remote.ProductEntryDto
import risk.RiskLevel
import sheets.SheetContent
import storage.CompositionWithItems
import theme.AppColors
import theme.AppTypography
import timer.TimerColors

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import p2.a
import p2.f
import p2.g
import p2.h
import p2.d
import p2.i
import p2.b
import c1.b
import c1.c
import s2.e0
import s2.e
import s2.f
import s2.v0
import d4.d0

/**
 * Draws a shape whose width is a fraction of the base width, while the full height is kept. For
 * example, fraction 0.5 with a base width of 300 gives 150, and fraction 0 gives zero width. Both
 * corner radii go through drawScope.d0, so cornerRadius is converted the same way for the x and
 * the y radius.
 */
fun drawPulseFrame(
    drawScope: s2.d_2,
    fraction: Float,
    color: Long,
    cornerRadius: Float,
) {
    val size = drawScope.e0().e()
    val width = p2.f_2.d(drawScope.f()) * fraction
    // The size Long holds two Float bit patterns, and masking keeps the low 32 bits, which hold
    // the height; Float.fromBits reads them back as a Float without numeric conversion.
    val height = Float.fromBits((size and 4294967295L).toInt())
    // The third argument packs the width into the high 32 bits and the height into the low 32. The
    // `and 4294967295L` stops the sign extension of toLong from spilling the height's bits into
    // the width half.
    s2.d_2.v0(
        drawScope,
        color,
        0L,
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 4294967295L),
        ma.a_2.c(drawScope.d0(cornerRadius), drawScope.d0(cornerRadius)),
        null,
        242,
    )
}

/**
 * Encodes the chars from fromIndex up to but not including toIndex in the encoder's charset.
 * Out-of-range or reversed indices throw from substring or CharBuffer.wrap. Example: "héllo" from
 * 1 to 3 under UTF-8 yields three bytes, two for é and one for l.
 */
fun encodeRange(
    encoder: CharsetEncoder,
    input: CharSequence,
    fromIndex: Int,
    toIndex: Int,
): ByteArray {
    // String input bypasses the encoder object and encodes through String.toByteArray with its
    // charset; only the sub-range case pays for a substring copy.
    if (input is String) {
        val s = input
        val bytes = if (fromIndex != 0 || toIndex != s.length) {
            s.substring(fromIndex, toIndex).toByteArray(encoder.charset())
        } else {
            s.toByteArray(encoder.charset())
        }
        return bytes
    }
    // CharsetEncoder.encode resets the encoder and performs a whole encode of the wrapped range
    // into a new buffer, whose position is 0 when returned.
    val byteBuffer = encoder.encode(CharBuffer.wrap(input, fromIndex, toIndex))
    var bytes: ByteArray? = null
    // The backing array is returned directly only when it starts at offset 0 and its length equals
    // the encoded byte count. The buffer's capacity can exceed what was written, for example 16
    // bytes allocated for 5 written, and then the copy path below runs instead.
    if (byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0) {
        val backing = byteBuffer.array()
        if (backing.size == byteBuffer.remaining()) {
            bytes = backing
        }
    }
    if (bytes == null) {
        val copy = ByteArray(byteBuffer.remaining())
        // get copies from the buffer's current position and advances it, so the buffer is consumed
        // here and not read again.
        byteBuffer.get(copy)
        return copy
    }
    return bytes
}

// Flags 11: URL-safe alphabet, no wrapping, no padding.
fun encodeBase64(bytes: ByteArray?): String? {
    if (bytes == null) {
        return null
    }
    return Base64.encodeToString(bytes, 11)
}

/**
 * The identity check runs first, so two nulls or the same instance return true without calling
 * equals. equals runs only for a non-null first value. Examples: (null, "a") gives false, and two
 * equal strings give true.
 */
fun safeEquals(first: Any?, second: Any?): Boolean {
    return first === second || first != null && first == second
}

/**
 * Derives a packed constraints Long from the incoming constraints, the soft-wrap and overflow
 * settings and an intrinsic width. minWidth is always 0, because Math.min(0, 262142) is 0. The
 * width is capped at 262142 unless it stays unbounded, and the height limit is derived from the
 * width through a.a_2.n.
 */
fun resolveConstraints(
    constraints: Long,
    softWrap: Boolean,
    overflow: Int,
    maxIntrinsicWidth: Float,
): Long {
    val unbounded = Int.MAX_VALUE
    // Precedence groups this as (!softWrap && overflow != 2) || !d4.a_2.e(constraints). With
    // softWrap false and overflow 2, the bounded branch through d4.a_2.i is still taken, unless
    // d4.a_2.e reports false.
    var maxWidth = if (!softWrap && overflow != 2 || !d4.a_2.e(constraints)) {
        Int.MAX_VALUE
    } else {
        d4.a_2.i(constraints)
    }
    // When d4.a_2.k gives a value other than the chosen maxWidth, ma0.p_2.c recomputes maxWidth
    // from uv.e_2.D of the intrinsic width together with both values. Equal values leave maxWidth
    // untouched.
    if (d4.a_2.k(constraints) != maxWidth) {
        maxWidth = ma0.p_2.c(uv.e_2.D(maxIntrinsicWidth), d4.a_2.k(constraints), maxWidth)
    }
    val maxHeight = d4.a_2.h(constraints)
    val minWidth = Math.min(0, 262142)
    // Example: maxWidth 300000 becomes 262142, and maxWidth 500 stays 500. Int.MAX_VALUE passes
    // through unchanged, so the unbounded case survives the cap.
    val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
    // With an unbounded width, the height limit is derived from minWidth, which is 0, rather than
    // from Int.MAX_VALUE.
    val heightLimit = a.a_2.n(if (width == Int.MAX_VALUE) minWidth else width)
    // An unbounded incoming height stays Int.MAX_VALUE instead of being tied to heightLimit.
    // Otherwise the smaller value wins: heightLimit 1000 and maxHeight 400 give 400.
    val cappedHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else unbounded
    // The third argument is 0 unless heightLimit is negative, in which case it is heightLimit
    // itself.
    return a.a_2.b(minWidth, width, Math.min(heightLimit, 0), cappedHeight)
}

/**
 * Appends the literal suffix, so "feed" becomes "feed_prod".
 */
fun withProdSuffix(value: String): String {
    return value.plus("_prod")
}

/**
 * Every builder setting (field b set to 1, the a(...) call with Context::class, and field g set to
 * an a0.v_2 holding 10, sdkName and extractor) is applied in place. All of them must happen before
 * the final builder.b() call that returns the result.
 */
fun buildCacheComponent(
    sdkName: String,
    extractor: p1.n_2,
): c50.b_2<*> {
    val builder = c50.b_2.b(l60.a_2::class.java)
    builder.b = 1
    builder.a(c50.k_2.c(Context::class.java))
    builder.g = a0.v_2(10, sdkName, extractor)
    return builder.b()
}

/**
 * The ub0.d_2 case joins b and c with '#', so b "x" and c "y" give "x#y". The ub0.e_2 case hands b
 * and c to a0.t_2.k. Any other m3.d_2 subtype throws NoWhenBranchMatchedException.
 */
fun toMemberKey(signature: m3.d_2): ob0.p_2 {
    return when (signature) {
        is ub0.e_2 -> ob0.p_2(a0.t_2.k(signature.b, signature.c))
        is ub0.d_2 -> ob0.p_2(signature.b + "#" + signature.c)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Starts from this view via yc0.m_2.e with m7.g_2.b, maps it through yc0.q_2.q with m7.g_2.c, and
 * takes yc0.q_2.m of that. The cast targets a nullable type, so a null result passes through
 * without throwing.
 */
fun View.getViewSavedStateOwner(): m7.f_2? {
    return yc0.q_2.m(yc0.q_2.q(yc0.m_2.e(m7.g_2.b, this), m7.g_2.c)) as m7.f_2?
}

/**
 * Only an mc0.a1_2 receiver yields a value, taken from n(). Every other mc0.x_2 gives null, which
 * attachEnhancement treats as nothing to attach.
 */
fun mc0.x_2.getFlexibleDelegate(): mc0.x_2? {
    if (this is mc0.a1_2) {
        return this.n()
    }
    return null
}

fun Charset.getName(): String {
    return name()
}

/**
 * Passes the origin's delegate from getFlexibleDelegate. When origin is not an mc0.a1_2 that
 * delegate is null, and attachEnhancement then attaches nothing.
 */
fun mc0.b1_2.withOrigin(origin: mc0.x_2): mc0.b1_2 {
    return attachEnhancement(origin.getFlexibleDelegate())
}

/**
 * Resolution order: an mc0.a1_2 receiver is first replaced by V() and the call recurses, so an
 * a1_2 is never wrapped directly. Next, a null enhancement or one equal to the receiver returns
 * the receiver. Otherwise mc0.b0_2 is wrapped in mc0.e0_2 and mc0.r_2 in mc0.t_2.
 */
fun mc0.b1_2.attachEnhancement(enhancement: mc0.x_2?): mc0.b1_2 {
    if (this is mc0.a1_2) {
        return this.V().attachEnhancement(enhancement)
    }
    if (enhancement != null && enhancement != this) {
        if (this is mc0.b0_2) {
            return mc0.e0_2(this, enhancement)
        }
        // A receiver that is neither mc0.b0_2 nor mc0.r_2 throws here, but only when a distinct,
        // non-null enhancement was supplied.
        if (this !is mc0.r_2) {
            throw NoWhenBranchMatchedException()
        }
        return mc0.t_2(this, enhancement)
    }
    return this
}

/**
 * Reads I0() once and accepts either an oc0.i directly or an mc0.r_2 whose M0() is an oc0.i. Any
 * other result returns false.
 */
fun mc0.x_2.isInnerTypeOfFlexible(): Boolean {
    val unwrapped = I0()
    return unwrapped is oc0.i || unwrapped is mc0.r_2 && unwrapped.M0() is oc0.i
}

/**
 * Writes one line to standard error: the label, then " : ", then the tag. logError("db", "open")
 * prints "db : open".
 */
fun logError(label: String, tag: String) {
    System.err.println("$label : $tag")
}

/**
 * Reads every row after the cursor's current position into l7.c_2 values built in the order (from,
 * id, seq, to). The list is then sorted by l7.c_2's natural order, so the result does not depend
 * on row order. The cursor is left open and positioned after the last row, and closing it stays
 * with the caller.
 */
fun Cursor.readForeignKeys(): List<l7.c_2> {
    val idColumnIndex: Int = getColumnIndex("id")
    val seqColumnIndex: Int = getColumnIndex("seq")
    val fromColumnIndex: Int = getColumnIndex("from")
    val toColumnIndex: Int = getColumnIndex("to")
    return buildList {
        while (moveToNext()) {
            val id = getInt(idColumnIndex)
            val seq = getInt(seqColumnIndex)
            val fromColumn: String = getString(fromColumnIndex)
            val toColumn: String = getString(toColumnIndex)
            add(l7.c_2(fromColumn, id, seq, toColumn))
        }
    }.sorted()
}

// Returns null when the PRAGMA result lacks one of the expected columns.
fun o7.b_2.readIndexInfo(index: String, unique: Boolean): l7.d_2? {
    // use closes the cursor returned by X on every exit, including the early null return and the
    // final return.
    X("PRAGMA index_xinfo(`$index`)").use { cursor ->
        val seqnoColumnIndex: Int = cursor.getColumnIndex("seqno")
        val cidColumnIndex: Int = cursor.getColumnIndex("cid")
        val nameColumnIndex: Int = cursor.getColumnIndex("name")
        val descColumnIndex: Int = cursor.getColumnIndex("desc")
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
            return null
        }
        // TreeMaps keyed by seqno keep column names and sort orders in index position order,
        // whatever order the rows arrive in. The two value lists therefore stay aligned entry by
        // entry.
        val columnsMap: TreeMap<Int, String> = TreeMap()
        val ordersMap: TreeMap<Int, String> = TreeMap()
        while (cursor.moveToNext()) {
            // Negative cid rows are skipped. SQLite's index_xinfo reports -1 for the rowid key
            // column and -2 for expression columns, and neither is a named table column.
            if (cursor.getInt(cidColumnIndex) < 0) {
                continue
            }
            val seqno: Int = cursor.getInt(seqnoColumnIndex)
            val columnName: String = cursor.getString(nameColumnIndex)
            // Any desc value above 0 counts as descending; 0 gives "ASC".
            val order: String = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
            columnsMap.put(seqno, columnName)
            ordersMap.put(seqno, order)
        }
        return l7.d_2(
            index,
            unique,
            columnsMap.values.toList(),
            ordersMap.values.toList(),
        )
    }
}

/**
 * Stores owner as a tag on this view under the registry owner id; passing null clears the tag.
 */
fun View.setSavedStateOwner(owner: m7.f_2?) {
    this.setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

/**
 * Two types are equal only if i0, e0, the nullness of i, and J over their m values all agree. L
 * can then confirm equality at once; otherwise every argument pair is checked in turn. The loop
 * uses c1's i0 count, which at this point equals c2's.
 */
fun nc0.b_2.areEqualTypes(c1: qc0.e_2, c2: qc0.e_2): Boolean {
    if (i0(c1) == i0(c2)
        && e0(c1) == e0(c2)
        && (i(c1) == null) == (i(c2) == null)
        && J(m(c1), m(c2))
    ) {
        if (L(c1, c2)) {
            return true
        }
        val argumentCount = i0(c1)
        for (index in 0 until argumentCount) {
            val arg = j0(c1, index)
            val arg2 = j0(c2, index)
            // Paired arguments must agree on c0. When c0 is false, E must also match and the r
            // parts must be equal. The r parts are compared through areEqualTypeParts, which can
            // call back into areEqualTypes, so the check recurses through nested arguments.
            if (c0(arg) != c0(arg2)) {
                return false
            }
            if (!c0(arg) && (E(arg) != E(arg2) || !areEqualTypeParts(r(arg), r(arg2)))) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * The same reference counts as equal at once. When both sides give an h0 value, they are compared
 * with areEqualTypes. Otherwise both must give a k0 value, and both their b parts and their e
 * parts must match. A mix of one h0 side and one k0-only side is unequal.
 */
fun nc0.b_2.areEqualTypeParts(c1: qc0.d_2, c2: qc0.d_2): Boolean {
    if (c1 !== c2) {
        val simple1: mc0.b0_2? = h0(c1)
        val simple2: mc0.b0_2? = h0(c2)
        return if (simple1 != null && simple2 != null) {
            areEqualTypes(simple1, simple2)
        } else {
            val flexible1: mc0.r_2? = k0(c1)
            val flexible2: mc0.r_2? = k0(c2)
            flexible1 != null && flexible2 != null
                && areEqualTypes(b(flexible1), b(flexible2))
                && areEqualTypes(e(flexible1), e(flexible2))
        }
    }
    return true
}

/**
 * A null list and an empty list both give ""; otherwise only the first element is used and the
 * rest are ignored.
 */
fun List<String>?.firstStringOrEmpty(): String {
    return if (this != null && !isEmpty()) first() else ""
}

/**
 * Converts each ProductDto into a Product, keeping list order and size. The risk pair goes through
 * toNullabilityType, and isNullable on that result becomes the flag inside StatusSaved or
 * StatusInRoutine. The origin is always OriginCatalog, and the last two Product arguments are
 * always null.
 */
fun List<ProductDto>.toIngredientEntries(): ArrayList<Product> {
    val destination: ArrayList<Product> = ArrayList(size)
    for (item in this) {
        val baseRisk = item.baseRisk
        val isSaved = item.isSaved
        val adjustedRisk = item.adjustedRisk
        val riskInfo: RiskInfo = Pair(baseRisk, adjustedRisk).toNullabilityType()
        val flagged = riskInfo.isNullable()
        val id = ProductIds.fromRemote(item.id)
        val category = item.categories.firstStringOrEmpty()
        val description = Description(item.shortDescription, item.fullDescription)
        val inRoutine = item.inRoutine
        // inRoutine takes precedence over isSaved, since both of the first two branches produce
        // StatusInRoutine. Examples: inRoutine false with isSaved true gives StatusSaved(flagged),
        // and both false give StatusNone.
        val status: ProductStatus = if (inRoutine && isSaved) {
            StatusInRoutine(flagged)
        } else if (inRoutine && !isSaved) {
            StatusInRoutine(flagged)
        } else if (!inRoutine && isSaved) {
            StatusSaved(flagged)
        } else {
            StatusNone
        }
        val ingredientEntry = Product(
            id,
            item.name,
            item.brand,
            description,
            riskInfo,
            item.isFeatured,
            OriginCatalog,
            status,
            Score(item.score),
            category,
            null,
            null,
        )
        destination.add(ingredientEntry)
    }
    return destination
}

/**
 * Builds one ProductEntry per DTO, in order. An entry whose product is null is kept and carries a
 * null product. A present product follows the same risk, status and origin rules as
 * toIngredientEntries.
 */
fun List<ProductEntryDto>.toMonitoredProducts(): ArrayList<ProductEntry> {
    val destination: ArrayList<ProductEntry> = ArrayList(size)
    for (item in this) {
        val entryId = item.entryId
        // Mapping relies on the declaration order of the DTO's kind enum: ordinals 0 to 5 give
        // scanned, searched, favorite, routine, wishlist and recommended. Reordering that enum
        // changes the mapping without any error.
        val kind: EntryKind = when (item.kind.ordinal) {
            0 -> EntryScanned
            1 -> EntrySearched
            2 -> EntryFavorite
            3 -> EntryRoutine
            4 -> EntryWishlist
            5 -> EntryRecommended
            else -> throw NoWhenBranchMatchedException()
        }
        val product = item.product
        var monitoredProduct: Product? = null
        if (product != null) {
            val adjustedRisk = product.adjustedRisk
            val baseRisk = product.baseRisk
            val isSaved = product.isSaved
            // flagged and riskInfo are derived from the same pair and so always agree. A pair with
            // both values null gives RiskInfoNone and flagged true.
            val flagged = Pair(baseRisk, adjustedRisk).toNullabilityType().isNullable()
            val id = ProductIds.fromRemote(product.id)
            val description = Description(product.shortDescription, product.fullDescription)
            val riskInfo = Pair(baseRisk, adjustedRisk).toNullabilityType()
            val category = product.categories.firstStringOrEmpty()
            val inRoutine = product.inRoutine
            val status: ProductStatus = if (inRoutine && isSaved) {
                StatusInRoutine(flagged)
            } else if (inRoutine && !isSaved) {
                StatusInRoutine(flagged)
            } else if (!inRoutine && isSaved) {
                StatusSaved(flagged)
            } else {
                StatusNone
            }
            monitoredProduct = Product(
                id,
                product.name,
                product.brand,
                description,
                riskInfo,
                product.isFeatured,
                OriginCatalog,
                status,
                Score(product.score),
                category,
                null,
                null,
            )
        }
        destination.add(ProductEntry(entryId, kind, monitoredProduct))
    }
    return destination
}

/**
 * Null and any integer outside 0 to 2 map to SafetyUnrated. Examples: 1 gives SafetyAverage, and 7
 * gives SafetyUnrated.
 */
fun Int?.toRiskLevel(): SafetyRating {
    return when (this) {
        0 -> SafetyGood
        1 -> SafetyAverage
        2 -> SafetyPoor
        else -> SafetyUnrated
    }
}

/**
 * Copies id, name and brand and folds the two description strings into one Description.
 * toTaggedIngredient below builds the identical shape from a cached row.
 */
fun ProductSummaryDto.toIngredientModel(): ProductSummary {
    return ProductSummary(
        id,
        name,
        brand,
        Description(shortDescription, fullDescription),
    )
}

fun CachedProductSummary.toTaggedIngredient(): ProductSummary {
    return ProductSummary(
        id,
        name,
        brand,
        Description(shortDescription, fullDescription),
    )
}

/**
 * Returns null when the analysis has no overview, before any group is mapped. Otherwise ingredient
 * risk codes 0 to 3 map in rising order from NO_RISK up to HAZARDOUS. A null or any other code
 * becomes ANALYZING.
 */
fun AnalysisDto.toScanResult(): ProductAnalysis? {
    val overview = this.overview ?: return null
    val productId = ProductIds.fromRemote(id)
    val groups = groups.map { group ->
        val description = group.description ?: ""
        val ratingValue = group.rating
        val rating: SafetyRating? = if (ratingValue != null) ratingValue.toRiskLevel() else null
        val ingredients = group.ingredients.map { ingredient ->
            val riskValue = ingredient.risk
            val risk: RiskLevel = if (riskValue != null) {
                when (riskValue) {
                    0 -> RiskLevel.NO_RISK
                    1 -> RiskLevel.LOW_RISK
                    2 -> RiskLevel.MODERATE_RISK
                    3 -> RiskLevel.HAZARDOUS
                    else -> RiskLevel.ANALYZING
                }
            } else {
                RiskLevel.ANALYZING
            }
            Ingredient(ingredient.id, ingredient.name, risk, ingredient.rank)
        }
        IngredientGroup(group.name, description, rating, ingredients)
    }
    val summary = overview.summary
    val overallRating = overview.rating.toRiskLevel()
    val highlights = overview.highlights.map { highlight ->
        val kind: HighlightKind = when (highlight.kind) {
            0 -> HighlightPositive
            2 -> HighlightNegative
            3 -> HighlightWarning
            else -> HighlightNeutral
        }
        Highlight(kind, highlight.text)
    }
    return ProductAnalysis(productId, groups, AnalysisOverview(summary, overallRating, highlights))
}

/**
 * Builds the analysis from locally stored rows. Ratings go through the enum-based toScoreLevel,
 * which has no fallback, rather than the integer toRiskLevel used for remote data.
 */
fun AnalysisWithGroups.toProductAnalysis(): ProductAnalysis {
    val analysis = this.analysis
    val productId = analysis.id
    val groups = groups.map { it.toIngredientGroup() }
    val summary = analysis.summary
    val rating = analysis.rating.toScoreLevel()
    val highlights = analysis.highlights.map { highlight ->
        val kind: HighlightKind = when (highlight.kind.ordinal) {
            0 -> HighlightPositive
            1 -> HighlightNeutral
            2 -> HighlightNegative
            3 -> HighlightWarning
            else -> throw NoWhenBranchMatchedException()
        }
        Highlight(kind, highlight.text)
    }
    return ProductAnalysis(productId, groups, AnalysisOverview(summary, rating, highlights))
}

/**
 * Converts a stored group with its ingredients. The group description is used as stored, without
 * the empty-string fallback that toScanResult applies.
 */
fun GroupWithIngredients.toIngredientGroup(): IngredientGroup {
    val group = this.group
    val name = group.name
    val description = group.description
    val rating = group.rating.toScoreLevel()
    val ingredients = ingredients.map { ingredient ->
        val risk: RiskLevel = when (ingredient.risk.ordinal) {
            0 -> RiskLevel.HAZARDOUS
            1 -> RiskLevel.MODERATE_RISK
            2 -> RiskLevel.LOW_RISK
            3 -> RiskLevel.NO_RISK
            4 -> RiskLevel.ANALYZING
            else -> throw NoWhenBranchMatchedException()
        }
        Ingredient(ingredient.id, ingredient.name, risk, ingredient.rank)
    }
    return IngredientGroup(name, description, rating, ingredients)
}

/**
 * Returns true for RiskInfoNone and otherwise the isAdjusted flag of a RiskInfoValue; any other
 * RiskInfo subtype throws. Through toNullabilityType: (null, null) gives true, (30, null) gives
 * false, and (null, 40) gives true.
 */
fun RiskInfo.isNullable(): Boolean {
    if (this == RiskInfoNone) {
        return true
    }
    if (this !is RiskInfoValue) {
        throw NoWhenBranchMatchedException()
    }
    return this.isAdjusted
}

/**
 * Ordinals 0 to 3 map in order to good, average, poor and unrated. Unlike Int?.toRiskLevel there
 * is no fallback, so an added fifth constant would throw.
 */
fun SafetyLevel.toScoreLevel(): SafetyRating {
    return when (ordinal) {
        0 -> SafetyGood
        1 -> SafetyAverage
        2 -> SafetyPoor
        3 -> SafetyUnrated
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Both values null gives RiskInfoNone. Otherwise the base value is preferred for the tier, and the
 * flag only records whether the second value is present. Examples: (30, null) gives a tier for 30
 * with the flag false. (null, 40) gives a tier for 40 with the flag true. (30, 40) gives a tier
 * for 30 with the flag true.
 */
fun Pair<Int?, Int?>.toNullabilityType(): RiskInfo {
    val base = first
    val adjusted = second
    if (base == null && adjusted == null) {
        return RiskInfoNone
    }
    // The !! cannot fail here: reaching this line with base null means adjusted was non-null.
    val value: Int = base ?: adjusted!!
    return RiskInfoValue(toRiskTier(value), adjusted != null)
}

// Buckets the score by its percentage: below 26, 26 to 50, 51 to 75, and above.
fun toRiskTier(score: Int): RiskTier {
    // RiskScale.toPercent is called up to four times, so the tiers assume it returns the same
    // value for the same score. A negative percentage fails this first check and falls through to
    // RiskTierLow. Each tier keeps the raw score, not the percentage: a score whose percentage is
    // 60 yields RiskTierHigh(score).
    if (RiskScale.toPercent(score) >= 0) {
        val percent = RiskScale.toPercent(score)
        // percent is already known to be non-negative here, so only the >= 26 half of this test
        // matters; 0 to 25 skips ahead to RiskTierLow.
        if (percent < 0 || percent >= 26) {
            val secondPercent = RiskScale.toPercent(score)
            if (26 <= secondPercent && secondPercent < 51) {
                return RiskTierMedium(score)
            }
            val thirdPercent = RiskScale.toPercent(score)
            if (51 <= thirdPercent && thirdPercent < 76) {
                return RiskTierHigh(score)
            }
            return RiskTierSevere(score)
        }
    }
    return RiskTierLow(score)
}

/**
 * Unlike the DTO mappers, the origin comes from the stored source enum, and the notes and rating
 * columns are carried over. A null score or rating becomes null rather than a default. The score
 * is converted with toInt() before being wrapped in Score.
 */
fun ProductEntity.toProductModel(): Product {
    val riskInfo = Pair(baseRisk, adjustedRisk).toNullabilityType()
    val flagged = riskInfo.isNullable()
    val description = Description(shortDescription, fullDescription)
    // Source ordinals 0, 1 and 2 map to catalog, user and imported. The state ordinals below map
    // 0, 1 and 2 to none, saved and in-routine, and the last two carry the risk flag.
    val productOrigin: ProductOrigin = when (source.ordinal) {
        0 -> OriginCatalog
        1 -> OriginUser
        2 -> OriginImported
        else -> throw NoWhenBranchMatchedException()
    }
    val scoreValue = score
    val productScore: Score? = if (scoreValue != null) Score(scoreValue.toInt()) else null
    val status: ProductStatus = when (state.ordinal) {
        0 -> StatusNone
        1 -> StatusSaved(flagged)
        2 -> StatusInRoutine(flagged)
        else -> throw NoWhenBranchMatchedException()
    }
    val ratingValue = rating
    val productRating: Rating? = if (ratingValue != null) Rating(ratingValue.toDouble()) else null
    return Product(
        id,
        name,
        brand,
        description,
        riskInfo,
        isFeatured,
        productOrigin,
        status,
        productScore,
        category,
        notes,
        productRating,
    )
}

/**
 * Maps a remote composition under the given productId, and a null name becomes an empty string.
 * Overall and per-item ratings use the integer mapping, so null or unknown codes become
 * SafetyUnrated.
 */
fun CompositionDto.toDomainProduct(productId: String): ProductComposition {
    val compositionName = name ?: ""
    val rating = rating.toRiskLevel()
    val mappedIngredients = items.map { item ->
        CompositionItem(item.name, item.details, item.rating.toRiskLevel(), item.note)
    }
    return ProductComposition(productId, compositionName, rating, mappedIngredients)
}

fun CompositionWithItems.toDomainScanReport(): ProductComposition {
    val productId = composition.productId
    val source = composition
    val compositionName = source.name
    val rating = source.rating.toScoreLevel()
    val ingredientEntries = items.map { item ->
        CompositionItem(item.name, item.details, item.rating.toScoreLevel(), item.note)
    }
    return ProductComposition(productId, compositionName, rating, ingredientEntries)
}

fun getLogger(name: String): fe0.b_2 {
    return fe0.d_2.b(name)
}

/**
 * Starts from inverted extremes so the first point sets all four edges. Example: (1, 5) and (4, 2)
 * give Rect(1, 2, 4, 5). An empty list returns Rect(Int.MAX_VALUE, Int.MAX_VALUE, Int.MIN_VALUE,
 * Int.MIN_VALUE), whose right and bottom lie below its left and top.
 */
fun List<Point>.boundingRect(): Rect {
    var right = Int.MIN_VALUE
    var left = Int.MAX_VALUE
    var top = Int.MAX_VALUE
    var bottom = Int.MIN_VALUE
    for (point in this) {
        left = Math.min(left, point.x)
        right = Math.max(right, point.x)
        top = Math.min(top, point.y)
        bottom = Math.max(bottom, point.y)
    }
    return Rect(left, top, right, bottom)
}

/**
 * Builds the four corners of a rectangle rotated by zze degrees, starting at (zza, zzb). Side zzc
 * runs along the rotated x direction and side zzd along the rotated y direction. Example: zze 0,
 * (zza, zzb) = (10, 20), zzc 100 and zzd 50 give the corners (10, 20), (110, 20), (110, 70) and
 * (10, 70).
 */
fun zzf.computeCornerPoints(): List<Point> {
    val sin = Math.sin(Math.toRadians(zze.toDouble()))
    val cos = Math.cos(Math.toRadians(zze.toDouble()))
    val first = Point(zza, zzb)
    val originX = zza.toDouble()
    val width = zzc.toDouble()
    val secondY = width * sin + zzb
    // Coordinates are truncated toward zero by toInt. The third corner is built from the already
    // truncated second corner, so truncation can add up by a pixel at non-zero angles.
    val second = Point((originX + width * cos).toInt(), secondY.toInt())
    val secondX = second.x.toDouble()
    val height = zzd
    val thirdY = height * cos + second.y
    val third = Point((secondX - height * sin).toInt(), thirdY.toInt())
    // The fourth corner closes the shape by adding the third-minus-second offset to the first
    // corner, instead of recomputing it with sin and cos.
    val fourth = Point(third.x - second.x + first.x, third.y - second.y + first.y)
    return Arrays.asList(first, second, third, fourth)
}

/**
 * Produces one Bundle per event, in list order, each with exactly two entries: field a's Int under
 * "event_type" and field b's Long under "event_timestamp".
 */
fun ArrayList<l40.l_2>.toBundles(): ArrayList<Bundle> {
    val modeledEvents = ArrayList<Bundle>()
    for (event in this) {
        val bundle = Bundle()
        bundle.putInt("event_type", event.a)
        bundle.putLong("event_timestamp", event.b)
        modeledEvents.add(bundle)
    }
    return modeledEvents
}

/**
 * Returns false unless both e0 flags are true. It then tests position against a box that starts at
 * the coordinator's P(0L) offset and takes its width and height from c. Both edges count as
 * inside.
 */
fun m2.c_2.containsPoint(position: Long): Boolean {
    if ((this as j2.p_2).a_3.e0) {
        val coordinator = ra.b_2.M(this).o0.c as h3.t_2
        if (coordinator.C0.e0) {
            val size = coordinator.c
            val topLeft = coordinator.P(0L)
            val left = p2.c_2.f(topLeft)
            val top = p2.c_2.g(topLeft)
            // c packs the width into its high 32 bits and the height into its low 32, split here
            // by the shift and the mask. For example, left 10 with width 100 accepts x from 10 to
            // 110 inclusive.
            val bottom = (size and 4294967295L).toInt() + top
            val x = p2.c_2.f(position)
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = p2.c_2.g(position)
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Sends the whole text as one snapshot: startOffset 0, partialEndOffset at the text length, and
 * partialStartOffset -1, the value ExtractedText uses when the full text is reported rather than a
 * changed range. The selection bounds come from b through q3.m0_2.
 */
fun w3.z_2.toExtractedText(): ExtractedText {
    val extractedText = ExtractedText()
    val text: String = a.a
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    extractedText.partialStartOffset = -1
    val selection = b
    extractedText.selectionStart = q3.m0_2.e(selection)
    extractedText.selectionEnd = q3.m0_2.d(selection)
    // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE. It is set only when the text has no newline
    // character, so text such as "a\nb" reports 0.
    extractedText.flags = if (!a.a.contains('\n')) 1 else 0
    return extractedText
}

/**
 * Creates the l60.a_2 instance from the receiver and tag up front. The builder then gets field b
 * set to 1 and g from a0.f0_2 with that instance and 6. Unlike buildCacheComponent, no
 * builder.a(...) call is made.
 */
fun String.createLoggerComponent(tag: String): c50.b_2<*> {
    val version = l60.a_2(this, tag)
    val builder = c50.b_2.b(l60.a_2::class.java)
    builder.b = 1
    builder.g = a0.f0_2(version, 6)
    return builder.b()
}

/**
 * Produces a multi-line diagnostic: the type, its hash code and class name. It then adds one
 * fqName line and one class-name line for each declaration reached from k() by following k_4()
 * until it returns null. Every line ends with a newline.
 */
fun mc0.n0_2.describeType(): String {
    val builder = StringBuilder()
    "type: $this".appendLine(builder)
    "hashCode: ${hashCode()}".appendLine(builder)
    "javaClass: ${javaClass.canonicalName}".appendLine(builder)
    var declaration: wa0.l_2? = k()
    while (declaration != null) {
        "fqName: ${xb0.g_2.c.v(declaration)}".appendLine(builder)
        "javaClass: ${declaration.javaClass.canonicalName}".appendLine(builder)
        declaration = declaration.k_4()
    }
    return builder.toString()
}

/**
 * Appends the receiver followed by '\n' to the given builder. It returns Unit, so calls cannot be
 * chained.
 */
fun String.appendLine(builder: StringBuilder) {
    builder.append(this)
    builder.append('\n')
}

/**
 * Uses the same flag value 11 as encodeBase64, so strings it produced decode back to the original
 * bytes, and null maps to null in both directions. Input outside that alphabet makes Base64.decode
 * throw IllegalArgumentException.
 */
fun decodeBase64(s: String?): ByteArray? {
    if (s == null) {
        return null
    }
    return Base64.decode(s, 11)
}

/**
 * Emits one full-width column of benefit rows on a background built from modifier, a 24 corner
 * value and the color read through s1.o0_2.a. The body runs unless the two low bits of changed
 * equal 2 and composer.y() is true. No bits are queried for modifier, so skipping depends entirely
 * on what the caller passes in changed.
 */
fun BenefitsCard(changed: Int, modifier: j2.q_2, composer: x1.o_2) {
    composer.T(1865449009)
    if ((changed and 3) != 2 || !composer.y()) {
        val cardModifier = androidx.compose.foundation.a_2.b(
            m3.d_2.C(androidx.compose.foundation.layout.f_2.d(modifier, 1.0f), k1.e_2.a(24f)),
            (composer.k(s1.o0_2.a) as s1.m0_2).a,
            q2.q0_2.a,
        )
        // Every layout block in these functions uses the same fixed sequence. It reads composer.P
        // and composer.m() and combines the modifier through l50.u1_2.L. It then calls V(),
        // followed by l(nodeFactory) when composer.O is true or e0() otherwise. Finally x1.p_2.j
        // applies the policy, locals and modifier, with the hash step run only when composer.O is
        // true or composer.H() differs from the hash.
        val columnPolicy = d1.v_2.a(d1.i.c, j2.b_2.e0, composer, 0)
        val columnHash = composer.P
        val columnLocals = composer.m()
        val columnModifier = l50.u1_2.L(cardModifier, composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(columnPolicy, h3.j_2.f, composer)
        x1.p_2.j(columnLocals, h3.j_2.e, composer)
        val setCompositeHash = h3.j_2.g
        if (composer.O || composer.H() != columnHash) {
            s4.e_2.m(columnHash, composer, columnHash, setCompositeHash)
        }
        x1.p_2.j(columnModifier, h3.j_2.d, composer)
        // In the shown code, each V() block is closed by composer.p(true) and each R(key) group by
        // composer.p(false). Any added or removed branch must keep those pairs balanced on every
        // path.
        composer.R(1371673330)
        // Rows follow Benefit.entries in declaration order, and every row except the last gets
        // showDivider true. With three entries, dividers are emitted after rows 0 and 1 only.
        Benefit.entries.forEachIndexed { index, benefit ->
            BenefitRow(benefit, index != Benefit.entries.size - 1, null, composer, 0)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.L()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int -> BenefitsCard(changed or 1, modifier, nextComposer) }
    }
}

/**
 * Emits one benefit: a 62-sized icon box with white at 0.1 alpha behind the icon, then the title,
 * then the description at 0.6 alpha, and an optional full-width divider. The skip test ORs in
 * 0x180, so only bit 0 and bits 1 and 4 decide it. Bits 1 and 4 end up set when
 * composer.f(benefit) and composer.g(showDivider) both return false, or when changed already
 * carries them.
 */
fun BenefitRow(benefit: Benefit, showDivider: Boolean, modifier: j2.q_2?, composer: x1.o_2, changed: Int) {
    composer.T(-547578976)
    val rowModifier: j2.q_2?
    if (((changed or (if (composer.f(benefit)) 4 else 2) or (if (composer.g(showDivider)) 32 else 16) or 0x180) and 0x93) == 146 &&
        composer.y()
    ) {
        composer.L()
        rowModifier = modifier
    } else {
        val companion = j2.n_2.a
        val columnModifier = androidx.compose.foundation.layout.f_2.d(companion, 1.0f)
        val verticalArrangement = d1.i.c
        val horizontalAlignment = j2.b_2.e0
        val columnPolicy = d1.v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val columnHash = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = l50.u1_2.L(columnModifier, composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        val setMeasurePolicy = h3.j_2.f
        x1.p_2.j(columnPolicy, setMeasurePolicy, composer)
        val setLocals = h3.j_2.e
        x1.p_2.j(columnLocals, setLocals, composer)
        val setCompositeHash = h3.j_2.g
        if (composer.O || composer.H() != columnHash) {
            s4.e_2.m(columnHash, composer, columnHash, setCompositeHash)
        }
        val setModifier = h3.j_2.d
        x1.p_2.j(columnMaterialized, setModifier, composer)
        val fullWidth = androidx.compose.foundation.layout.f_2.d(companion, 1.0f)
        val padding = 16f
        val paddedRow = androidx.compose.foundation.layout.a_2.h(fullWidth, padding)
        val verticalCenter = j2.b_2.X
        val rowPolicy = d1.o1_2.b(d1.i.a, verticalCenter, composer, 48)
        val rowHash = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = l50.u1_2.L(paddedRow, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(rowPolicy, setMeasurePolicy, composer)
        x1.p_2.j(rowLocals, setLocals, composer)
        if (composer.O || composer.H() != rowHash) {
            s4.e_2.m(rowHash, composer, rowHash, setCompositeHash)
        }
        x1.p_2.j(rowMaterialized, setModifier, composer)
        val iconClip = m3.d_2.C(androidx.compose.foundation.layout.f_2.j(companion, 62f), k1.e_2.a)
        val white = AppColors.white
        val iconBackground = androidx.compose.foundation.a_2.b(iconClip, q2.v_2.b(0.1f, white), q2.q0_2.a)
        val boxPolicy = d1.p_2.e(j2.b_2.e, false)
        val boxHash = composer.P
        val boxLocals = composer.m()
        val boxMaterialized = l50.u1_2.L(iconBackground, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(boxPolicy, setMeasurePolicy, composer)
        x1.p_2.j(boxLocals, setLocals, composer)
        if (composer.O || composer.H() != boxHash) {
            s4.e_2.m(boxHash, composer, boxHash, setCompositeHash)
        }
        x1.p_2.j(boxMaterialized, setModifier, composer)
        // benefit.iconRes goes through m3.d_2.d0, and the white color is passed to s1.j1_2.a.
        s1.j1_2.a(m3.d_2.d0(benefit.iconRes, composer, 0), null, null, white, composer, 48, 4)
        composer.p(true)
        val textColumnModifier = androidx.compose.foundation.layout.a_2.l(companion, padding, 0.0f, 0.0f, 0.0f, 14)
        val textColumnPolicy = d1.v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val textColumnHash = composer.P
        val textColumnLocals = composer.m()
        val textColumnMaterialized = l50.u1_2.L(textColumnModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(textColumnPolicy, setMeasurePolicy, composer)
        x1.p_2.j(textColumnLocals, setLocals, composer)
        if (composer.O || composer.H() != textColumnHash) {
            s4.e_2.m(textColumnHash, composer, textColumnHash, setCompositeHash)
        }
        x1.p_2.j(textColumnMaterialized, setModifier, composer)
        val title = ga0.s_2.Q(benefit.titleRes, composer)
        val titleStyle = AppTypography.title
        val titleModifier = androidx.compose.foundation.layout.f_2.d(companion, 1.0f)
        // rowModifier becomes the companion here, so reruns through the scope lambda receive the
        // companion rather than the original modifier argument. The divider below also builds on
        // it.
        rowModifier = companion
        s1.r5_2.b(title, titleModifier, white, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528)
        d1.c_2.a(androidx.compose.foundation.layout.f_2.e(rowModifier, 8f), composer)
        val description = ga0.s_2.Q(benefit.descriptionRes, composer)
        val bodyStyle = AppTypography.body
        s1.r5_2.b(description, null, q2.v_2.b(0.6f, white), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
            65530)
        composer.p(true)
        composer.p(true)
        composer.R(-726798795)
        // The R(-726798795) group is opened and closed whatever showDivider is, so the group
        // structure is the same for both values.
        if (showDivider) {
            UiKit.Divider(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.f_2.d(rowModifier, 1.0f),
                padding, 0.0f, 2), 1f, q2.v_2.b(0.1f, white), composer, 54, 0)
        }
        composer.p(false)
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int -> BenefitRow(benefit, showDivider, rowModifier, nextComposer, changed or 1) }
    }
}

/**
 * Lays out the game column in order: header, description, a device-size section, and a
 * fixed-height box holding the fading background, the card with its result mark, and confetti. The
 * footer status and controls come last. Each parameter, including the column scope from d1.y.a,
 * has a three-bit slot starting at bit 1, holding 2 or 4 shifted left by 3 per slot. Bit 8 of a
 * slot picks composer.h over composer.f. A slot the caller already filled is not queried.
 */
fun GameBoardContent(
    deviceSizeType: DeviceSizeType,
    gameBoard: GameBoard,
    progress: Float,
    timerColors: TimerColors?,
    showConfetti: Boolean,
    composer: x1.o_2,
    changed: Int,
) {
    val columnScope = d1.y.a
    composer.T(687278084)
    var dirty = if ((changed and 6) == 0) (if (composer.f(columnScope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(deviceSizeType)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(gameBoard) else composer.h(gameBoard)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(progress)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(timerColors)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(showConfetti)) 131072 else 65536)
    }
    // 0x12492 sets bit 1 of every slot. The body is skipped only when every parameter holds its
    // lower value, bit 0 of changed is clear, and composer.y() is true.
    if ((0x12493 and dirty) == 74898 && composer.y()) {
        composer.L()
    } else {
        val content = gameBoard.content
        val footer = gameBoard.footer
        val isFinished = gameBoard.isFinished
        val header = content.header
        // Keeps only the deviceSizeType slot, bits 4 to 6. The header, description and controls
        // calls take deviceSizeType as their second argument, so the slot lines up without
        // shifting.
        val sizeFlags = dirty and 0x70
        ma.a_2.e(header, deviceSizeType, composer, sizeFlags)
        val companion = j2.n_2.a
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, 14f), composer)
        GameDescriptionText(gameBoard.content.description, deviceSizeType, composer, sizeFlags)
        // Ordinal 0 adds nothing before the box. Ordinals 1 and 2 add ga0.s_2.f only while the
        // round is unfinished, after spacing of 20 or 30 and before d1.y.b with 0.5. Once
        // finished, ordinal 2 passes 1.0 to d1.y.b instead of 0.5.
        when (deviceSizeType.ordinal) {
            0 -> {
                composer.R(389823868)
                composer.p(false)
            }
            1 -> {
                composer.R(-800326080)
                if (!isFinished) {
                    composer.R(-800291329)
                    d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, 20f), composer)
                    // (dirty shr 9) and 0x7e moves the progress slot (bits 10 to 12) and the
                    // timerColors slot (bits 13 to 15) down to bits 1 to 6. Those are the first
                    // two slots of ga0.s_2.f, matching its argument order; a progress value of
                    // 2048 becomes 4.
                    ga0.s_2.f(progress, timerColors, composer, (dirty shr 9) and 0x7e)
                    d1.c_2.a(d1.y.b(companion, 0.5f), composer)
                    composer.p(false)
                } else {
                    composer.R(-799995806)
                    d1.c_2.a(d1.y.b(companion, 0.5f), composer)
                    composer.p(false)
                }
                composer.p(false)
            }
            2 -> {
                composer.R(-799884702)
                if (!isFinished) {
                    composer.R(-799849889)
                    d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, 30f), composer)
                    ga0.s_2.f(progress, timerColors, composer, (dirty shr 9) and 0x7e)
                    d1.c_2.a(d1.y.b(companion, 0.5f), composer)
                    composer.p(false)
                } else {
                    composer.R(-799554428)
                    d1.c_2.a(d1.y.b(companion, 1.0f), composer)
                    composer.p(false)
                }
                composer.p(false)
            }
            else -> throw a0.t_2.r(389823491, composer, false)
        }
        val fullWidth = androidx.compose.foundation.layout.f_2.d(companion, 1.0f)
        // Box heights per device ordinal are 206, 218 and 256; an unknown ordinal throws.
        val boxHeight = when (deviceSizeType.ordinal) {
            0 -> 206f
            1 -> 218f
            2 -> 256f
            else -> throw NoWhenBranchMatchedException()
        }
        val boxModifier = androidx.compose.foundation.layout.f_2.e(fullWidth, boxHeight)
        val boxPolicy = d1.p_2.e(j2.b_2.e, false)
        val boxHash = composer.P
        val boxLocals = composer.m()
        val boxMaterialized = l50.u1_2.L(boxModifier, composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        val setMeasurePolicy = h3.j_2.f
        x1.p_2.j(boxPolicy, setMeasurePolicy, composer)
        val setLocals = h3.j_2.e
        x1.p_2.j(boxLocals, setLocals, composer)
        val setCompositeHash = h3.j_2.g
        if (composer.O || composer.H() != boxHash) {
            s4.e_2.m(boxHash, composer, boxHash, setCompositeHash)
        }
        val setModifier = h3.j_2.d
        x1.p_2.j(boxMaterialized, setModifier, composer)
        composer.R(-2036557676)
        // The background image is drawn only while the round is unfinished. Its height is 160 for
        // ordinals 0 and 1 and 192 for ordinal 2. s40.b_2.p receives 1 minus progress, so progress
        // 0.25 passes 0.75.
        if (!isFinished) {
            val backgroundWidth = androidx.compose.foundation.layout.f_2.d(companion, 1.0f)
            val backgroundHeight = when (deviceSizeType.ordinal) {
                0, 1 -> 160f
                2 -> 192f
                else -> throw NoWhenBranchMatchedException()
            }
            val backgroundModifier = s40.b_2.p(androidx.compose.foundation.layout.f_2.e(backgroundWidth, backgroundHeight), 1.0f - progress)
            a0.e_2.f(m3.d_2.d0(R.drawable.ic_questions_game, composer, 0), "Questions Background", backgroundModifier, null, null, 0.0f,
                null, composer, 48, 120)
        }
        composer.p(false)
        // Card sizes per ordinal, unfinished then finished: 170 by 170, then 198 by 192 for
        // ordinal 0; 180 by 180, then 198 by 214 for ordinal 1; 216 by 236, then 224 by 242 for
        // ordinal 2. Ordinal 2 tests isFinished the other way round, which gives the same pairing.
        val cardWidth = when (deviceSizeType.ordinal) {
            0 -> if (!isFinished) 170f else 198f
            1 -> if (!isFinished) 180f else 198f
            2 -> if (isFinished) 224f else 216f
            else -> throw NoWhenBranchMatchedException()
        }
        val widthModifier = androidx.compose.foundation.layout.f_2.n(companion, cardWidth)
        val cardHeight = when (deviceSizeType.ordinal) {
            0 -> if (isFinished) 192f else 170f
            1 -> if (isFinished) 214f else 180f
            2 -> if (isFinished) 242f else 236f
            else -> throw NoWhenBranchMatchedException()
        }
        val cardModifier = androidx.compose.foundation.layout.f_2.e(widthModifier, cardHeight)
        val cardPolicy = d1.p_2.e(j2.b_2.a, false)
        val cardHash = composer.P
        val cardLocals = composer.m()
        val cardMaterialized = l50.u1_2.L(cardModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(cardPolicy, setMeasurePolicy, composer)
        x1.p_2.j(cardLocals, setLocals, composer)
        if (composer.O || composer.H() != cardHash) {
            s4.e_2.m(cardHash, composer, cardHash, setCompositeHash)
        }
        x1.p_2.j(cardMaterialized, setModifier, composer)
        ga0.s_2.g(deviceSizeType, footer.cards, gameBoard.options, gameBoard.isFinished, null, composer, 6 or sizeFlags)
        val topEnd = j2.b_2.c
        RoundResultMark(androidx.compose.foundation.layout.b_2.a.a(companion, topEnd), gameBoard.result, composer, 0)
        composer.p(true)
        // The call is made on every run with the combined flag, which is true only when both the
        // showConfetti argument and gameBoard.showConfetti are true.
        ConfettiAnimation(0, composer, showConfetti && gameBoard.showConfetti)
        composer.p(true)
        // After the box, ordinal 0 adds nothing, ordinal 1 adds d1.y.b with 0.5, and ordinal 2
        // adds d1.y.b with 1.0; the footer status and controls follow.
        when (deviceSizeType.ordinal) {
            0 -> {
                composer.R(389928348)
                composer.p(false)
            }
            1 -> {
                composer.R(389929120)
                d1.c_2.a(d1.y.b(companion, 0.5f), composer)
                composer.p(false)
            }
            2 -> {
                composer.R(389930974)
                d1.c_2.a(d1.y.b(companion, 1.0f), composer)
                composer.p(false)
            }
            else -> throw a0.t_2.r(389927198, composer, false)
        }
        k0.r_2.l(footer.status, composer, 0)
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, 2f), composer)
        l50.u1_2.f(footer.controls, deviceSizeType, composer, sizeFlags)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int ->
            GameBoardContent(deviceSizeType, gameBoard, progress, timerColors, showConfetti, nextComposer, changed or 1)
        }
    }
}

/**
 * Shows the options menu with a width of 300 when isWide and 224 otherwise. Its offset x is the
 * value d4.g_2.a reads from screenSize minus that width, with y at 0. It uses the 24 corner shape,
 * a white color and the value 2 passed twice. The content comes from SheetContent(onEvent, 13).
 */
fun OptionsDropdown(expanded: Boolean, isWide: Boolean, onEvent: ((Any?) -> Unit)?, composer: x1.o_2, changed: Int) {
    composer.T(-2051499983)
    val dirty = changed or (if (composer.g(expanded)) 4 else 2) or (if (composer.g(isWide)) 32 else 16) or
        (if (composer.h(onEvent)) 256 else 128)
    // Slots: expanded at bits 1 to 3, isWide at 4 to 6, and onEvent at 7 to 9. 0x92 requires the
    // lower value in all three, plus bit 0 clear, for the skip.
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.L()
    } else {
        val screenSize = UiKit.rememberScreenSize(composer)
        val menuWidth = if (isWide) 300f else 224f
        val boxModifier = androidx.compose.foundation.layout.f_2.d(j2.n_2.a, 1.0f)
        val boxPolicy = d1.p_2.e(j2.b_2.a, false)
        val boxHash = composer.P
        val boxLocals = composer.m()
        val boxMaterialized = l50.u1_2.L(boxModifier, composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(boxPolicy, h3.j_2.f, composer)
        x1.p_2.j(boxLocals, h3.j_2.e, composer)
        val setCompositeHash = h3.j_2.g
        if (composer.O || composer.H() != boxHash) {
            s4.e_2.m(boxHash, composer, boxHash, setCompositeHash)
        }
        x1.p_2.j(boxMaterialized, h3.j_2.d, composer)
        val shape = k1.e_2.a(24f)
        val offset = uv.e_2.j(d4.g_2.a(screenSize) - menuWidth, 0f)
        val white = AppColors.white
        val elevation = 2f
        composer.R(-800005269)
        // The dismiss lambda is rebuilt only when onEvent's slot holds 256 or composer.H() returns
        // the x1.l_2.a object. Otherwise the stored DismissAction is reused across runs.
        val callbackChanged = (dirty and 0x380) == 256
        var cachedDismiss = composer.H()
        if (callbackChanged || cachedDismiss === x1.l_2.a) {
            cachedDismiss = DismissAction(onEvent, 5)
            composer.b0(cachedDismiss)
        }
        val onDismiss = cachedDismiss as () -> Unit
        composer.p(false)
        s1.n_2.a(expanded, onDismiss, null, offset, null, null, shape, white, elevation, elevation,
            f2.e_2.c(912494812, SheetContent(onEvent, 13), composer), composer, (dirty and 0xe) or 0x36000000)
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int -> OptionsDropdown(expanded, isWide, onEvent, nextComposer, changed or 1) }
    }
}

/**
 * Plays the resource from R.raw.confetti read through s40.b_2.R. isPlaying is the only value
 * queried for the skip test, and changed comes first in the parameter list.
 */
fun ConfettiAnimation(changed: Int, composer: x1.o_2, isPlaying: Boolean) {
    composer.T(-1900393183)
    val dirty = (if (composer.g(isPlaying)) 4 else 2) or changed
    if ((dirty and 3) == 2 && composer.y()) {
        composer.L()
    } else {
        // (dirty shl 6) and 0x380 moves isPlaying's slot from bits 1 to 3 up to bits 7 to 9, the
        // third slot of s1.m2_2.l, where isPlaying is passed. For example, 4 becomes 256.
        s1.m2_2.l(s40.b_2.R(t00.o_2(R.raw.confetti), composer).value as p00.a_2?, null, isPlaying, 0, false, null, composer,
            (dirty shl 6) and 0x380, 0, 4194298)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int -> ConfettiAnimation(changed or 1, nextComposer, isPlaying) }
    }
}

/**
 * For AnswersLoaded, emits a row spaced by 10 with a 32-sized avatar, whose shimmer flag is isOwn,
 * and the preview with its timestamp. For AnswersEmpty, emits the empty-message string in
 * AppColors.textSecondary. Slots are modifier at bits 1 to 3, answers at 4 to 6, and isOwn at 7 to
 * 9.
 */
fun QuestionAnswersPreview(modifier: j2.q_2, answers: AnswersState, isOwn: Boolean, composer: x1.o_2, changed: Int) {
    composer.T(2117277406)
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(answers)) 32 else 16) or
        (if (composer.g(isOwn)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.L()
    } else if (answers is AnswersLoaded) {
        composer.R(-443841265)
        val rowPolicy = d1.o1_2.b(d1.i.g(10f), j2.b_2.X, composer, 6)
        val rowHash = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = l50.u1_2.L(modifier, composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(rowPolicy, h3.j_2.f, composer)
        x1.p_2.j(rowLocals, h3.j_2.e, composer)
        val setCompositeHash = h3.j_2.g
        if (composer.O || composer.H() != rowHash) {
            s4.e_2.m(rowHash, composer, rowHash, setCompositeHash)
        }
        x1.p_2.j(rowMaterialized, h3.j_2.d, composer)
        val avatarSize = androidx.compose.foundation.layout.f_2.j(j2.n_2.a, 32f)
        val circle = k1.e_2.a
        val avatarModifier = UiKit.shimmer(avatarSize, isOwn, q2.v_2.b(0.1f, AppColors.black), circle, 8)
        q30.a_2.g(avatarModifier, s1.g1_2.T(answers.avatarUrl).a, composer, 0, 0)
        // (dirty shr 3) and 0x70 moves isOwn's slot from bits 7 to 9 down to 4 to 6, the second
        // slot of k0.r_2.x, where isOwn is passed. For example, 256 becomes 32.
        k0.r_2.x(answers.preview, isOwn, answers.timestamp, composer, (dirty shr 3) and 0x70)
        composer.p(true)
        composer.p(false)
    } else {
        // AnswersLoaded and AnswersEmpty are the only handled states; any other value reaches the
        // throw below.
        if (answers != AnswersEmpty) {
            throw a0.t_2.r(-845603332, composer, false)
        }
        composer.R(-442964647)
        val textModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
        val message = ga0.s_2.Q(R.string.community_question_empty_message_title, composer)
        val bodyStyle = AppTypography.body
        s1.r5_2.b(message, textModifier, AppColors.textSecondary, 0L, null, null, 0L, null, b4.g_2(3), 0L, 0, false, 0, 0, null, bodyStyle,
            composer, 384, 1572864, 65016)
        composer.p(false)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int -> QuestionAnswersPreview(modifier, answers, isOwn, nextComposer, changed or 1) }
    }
}

/**
 * Builds an annotated string with a single span over description.text. Ordinal 0 takes
 * styles.compact and every other ordinal styles.regular. description.textColor replaces the color,
 * while b, c, f and h are copied from that style's span.
 */
fun GameDescriptionText(description: GameDescription, deviceSizeType: DeviceSizeType, composer: x1.o_2, changed: Int) {
    composer.T(1723171495)
    val dirty = if ((changed and 6) == 0) {
        changed or (if (if ((changed and 8) == 0) composer.f(description) else composer.h(description)) 4 else 2)
    } else {
        changed
    }
    // deviceSizeType's slot is merged only inside this condition, because no later call receives
    // the flags.
    if (((if ((changed and 0x30) == 0) dirty or (if (composer.f(deviceSizeType)) 32 else 16) else dirty) and 0x13) == 18 &&
        composer.y()
    ) {
        composer.L()
    } else {
        val textModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.f_2.d(j2.n_2.a,
            1.0f), 16f, 0.0f, 2)
        composer.R(-698179830)
        val builder = q3.c_2()
        val textStyle: q3.n0_2 = when (deviceSizeType.ordinal) {
            0 -> description.styles.compact
            else -> description.styles.regular
        }
        composer.R(627845246)
        val spanStyle = textStyle.a
        val styleIndex = builder.g(q3.g0_2(description.textColor, spanStyle.b, spanStyle.c, null, null, spanStyle.f, null, spanStyle.h,
            null, null, null, 0L, null, null, 65368))
        // builder.e(styleIndex) sits in finally, so the index from builder.g is passed back even
        // when appending the text throws.
        try {
            builder.c(ra.b_2.A(description.text, composer))
        } finally {
            builder.e(styleIndex)
        }
        composer.p(false)
        val annotatedText = builder.h()
        composer.p(false)
        s1.r5_2.c(annotatedText, textModifier, 0L, 0L, 0L, b4.g_2(3), 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 261628)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int -> GameDescriptionText(description, deviceSizeType, nextComposer, changed or 1) }
    }
}

/**
 * Picks the history section from historyType: the list content for HistoryItems,
 * HistorySections.loading for HistoryLoading, SheetContent(action, 12) for HistoryEmpty, and an
 * empty group for HistoryNone. Any other value throws. Each shown section goes through
 * androidx.compose.animation.a_2.d with the same two w0.y arguments.
 */
fun HistoryContent(
    historyType: HistoryType,
    isSelecting: Boolean,
    selectedSegment: HistorySegment,
    onAction: ((Any?) -> Unit)?,
    composer: x1.o_2,
    changed: Int,
    defaults: Int,
) {
    composer.T(-1458573251)
    var dirty = if ((changed and 6) == 0) (if (composer.f(historyType)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isSelecting)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(selectedSegment)) 256 else 128)
    }
    // Bit 8 of defaults marks onAction as defaulted. Its slot is then fixed at 0xc00, and a
    // HistoryCallbacks(27) is created once, stored, and reused on later runs.
    val actionDefaulted = defaults and 8
    var action = onAction
    val dirtyWithAction = if (actionDefaulted != 0) {
        dirty or 0xc00
    } else {
        dirty or (if (composer.h(onAction)) 2048 else 1024)
    }
    if ((dirtyWithAction and 0x493) == 1170 && composer.y()) {
        composer.L()
    } else {
        if (actionDefaulted != 0) {
            composer.R(-396613683)
            var cached = composer.H()
            if (cached === x1.l_2.a) {
                cached = HistoryCallbacks(27)
                composer.b0(cached)
            }
            action = cached as (Any?) -> Unit
            composer.p(false)
        }
        if (historyType is HistoryItems) {
            composer.R(589962099)
            // The first argument is true only for a non-empty item list, so an empty HistoryItems
            // passes false rather than switching to the empty section.
            androidx.compose.animation.a_2.d(!historyType.items.isEmpty(), null, w0.y.c(null, 3), w0.y.d(null, 3),
                null, f2.e_2.c(1914714253, HistoryListContent(historyType, selectedSegment, isSelecting, action), composer), composer,
                200064, 18)
            composer.p(false)
        } else {
            val isLoading = historyType == HistoryLoading
            val none = HistoryNone
            if (isLoading) {
                composer.R(590450008)
                // historyType is HistoryLoading here, so historyType != none is true; the same
                // holds in the HistoryEmpty branch below.
                androidx.compose.animation.a_2.d(historyType != none, null, w0.y.c(null, 3), w0.y.d(null, 3),
                    null, HistorySections.loading, composer, 200064, 18)
                composer.p(false)
            } else if (historyType == HistoryEmpty) {
                composer.R(590747794)
                androidx.compose.animation.a_2.d(historyType != none, null, w0.y.c(null, 3), w0.y.d(null, 3),
                    null, f2.e_2.c(-1241480491, SheetContent(action, 12), composer), composer, 200064, 18)
                composer.p(false)
            } else {
                if (historyType != none) {
                    throw a0.t_2.r(-396612068, composer, false)
                }
                composer.R(591100016)
                composer.p(false)
            }
        }
    }
    val scope = composer.s()
    if (scope != null) {
        // The lambda passes the resolved action with the original defaults. A rerun therefore
        // takes the defaulted path again and finds the stored callback.
        scope.d = { nextComposer: x1.o_2, _: Int ->
            HistoryContent(historyType, isSelecting, selectedSegment, action, nextComposer, changed or 1, defaults)
        }
    }
}

/**
 * Stacks the question image, built from title, subtitle, isOwn, ratio and shape on companion
 * padding 3, with the author badge on padding 13 at scale value 0.35 above it. onAuthorClick is
 * passed on to the badge.
 */
fun QuestionHeader(
    title: String?,
    subtitle: String?,
    author: QuestionAuthor,
    isOwn: Boolean,
    shape: q2.v0_2?,
    aspectRatio: Float,
    onAuthorClick: ((Any?) -> Unit)?,
    composer: x1.o_2,
    changed: Int,
) {
    composer.T(-717378543)
    var dirty = if ((changed and 6) == 0) (if (composer.f(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(subtitle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(author)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(isOwn)) 2048 else 1024)
    }
    // The shape slot is forced to its lower value (0x2000), and the aspectRatio slot gets both
    // bits (0x30000). Composer is queried only for title, subtitle, author, isOwn and
    // onAuthorClick.
    var dirtyAll = (if ((changed and 0x6000) == 0) dirty or 0x2000 else dirty) or 0x30000
    if ((0x180000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composer.h(onAuthorClick)) 1048576 else 524288)
    }
    var ratio = aspectRatio
    val resolvedShape: q2.v0_2?
    if ((0x92493 and dirtyAll) == 599186 && composer.y()) {
        composer.L()
        resolvedShape = shape
    } else {
        composer.N()
        val flags: Int
        // When bit 0 of changed is set and composer.x() is false, the passed shape and aspectRatio
        // are kept. On every other full run they are replaced by k1.e_2.c with 32 for the first
        // two corner arguments and 0 for the rest, and by the ratio 1.4913793.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
            // Clearing bits 13 to 15 removes the shape slot before the flags are forwarded.
            flags = dirtyAll and 0xe000.inv()
            resolvedShape = shape
        } else {
            val corner = 32f
            val topRounded = k1.e_2.c(corner, corner, 0.0f, 0.0f, 12)
            flags = dirtyAll and 0xe000.inv()
            ratio = 1.4913793f
            resolvedShape = topRounded
        }
        composer.q()
        val boxPolicy = d1.p_2.e(j2.b_2.a, false)
        val boxHash = composer.P
        val boxLocals = composer.m()
        val companion = j2.n_2.a
        val boxMaterialized = l50.u1_2.L(companion, composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(boxPolicy, h3.j_2.f, composer)
        x1.p_2.j(boxLocals, h3.j_2.e, composer)
        val setCompositeHash = h3.j_2.g
        if (composer.O || composer.H() != boxHash) {
            s4.e_2.m(boxHash, composer, boxHash, setCompositeHash)
        }
        x1.p_2.j(boxMaterialized, h3.j_2.d, composer)
        val imageModifier = androidx.compose.foundation.layout.a_2.h(companion, 3f)
        val shiftedUp = flags shl 3
        val shiftedDown = flags shr 3
        // shl 3 moves title from bits 1 to 3 up to 4 to 6, and subtitle from 4 to 6 up to 7 to 9.
        // isOwn stays at bits 10 to 12, and shr 3 moves ratio from 16 to 18 down to 13 to 15. The
        // value 6 fills the modifier slot, matching ee0.a_2.l's argument order.
        ee0.a_2.l(imageModifier, title, subtitle, isOwn, ratio, resolvedShape, composer,
            (shiftedUp and 0x380) or ((shiftedUp and 0x70) or 6) or (flags and 0x1c00) or (0xe000 and shiftedDown), 0)
        val badgeOffset = 13f
        // For the badge, shr 3 moves author from bits 7 to 9 down to 4 to 6, and isOwn from 10 to
        // 12 down to 7 to 9. 0xc00 fills the slot of the 0.35 value. shl 6 moves onAuthorClick
        // from bits 19 to 21 up to 25 to 27, its ninth-argument slot.
        UiKit.AuthorBadge(androidx.compose.foundation.layout.a_2.l(companion, badgeOffset, badgeOffset, 0.0f, 0.0f, 12), author, isOwn, 0.35f,
            0.0f, 0L, 0.0f, null, onAuthorClick, composer,
            (shiftedDown and 0x380) or ((shiftedDown and 0x70) or 0xc00) or (0xe000000 and (flags shl 6)), 240)
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int ->
            QuestionHeader(title, subtitle, author, isOwn, resolvedShape, ratio, onAuthorClick, nextComposer, changed or 1)
        }
    }
}

/**
 * Emits a 200-wide control whose label shows titleRes and whose second content shows subtitleRes,
 * with padding values 12 and 16. Its click lambda is built as BoundCallback(15, onSelect, option).
 */
fun OptionActionButton(
    titleRes: Int,
    subtitleRes: Int,
    option: MenuOption,
    onSelect: ((Any?) -> Unit)?,
    composer: x1.o_2,
    changed: Int,
) {
    composer.T(1999491390)
    val dirty = changed or (if (composer.d(titleRes)) 4 else 2) or (if (composer.d(subtitleRes)) 32 else 16) or
        (if (composer.h(onSelect)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
    } else {
        val width = 200f
        val buttonModifier = androidx.compose.foundation.layout.f_2.n(j2.n_2.a, width)
        val horizontalPadding = 12f
        val verticalPadding = 16f
        val contentPadding = d1.j1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        val label = f2.e_2.c(1957652750, LabelContent(titleRes, 0), composer)
        composer.R(-2098220072)
        // The lambda is rebuilt when onSelect's slot (bits 10 to 12) equals 2048, or when
        // composer.H() returns the x1.l_2.a object.
        val callbackChanged = (dirty and 0x1c00) == 2048
        var cachedClick = composer.H()
        if (callbackChanged || cachedClick === x1.l_2.a) {
            cachedClick = BoundCallback(15, onSelect, option)
            composer.b0(cachedClick)
        }
        val onClick = cachedClick as () -> Unit
        composer.p(false)
        s1.n_2.b(label, onClick, buttonModifier, f2.e_2.c(-1758520943, LabelContent(subtitleRes, 1), composer), false, null,
            contentPadding, composer, 12586374)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int ->
            OptionActionButton(titleRes, subtitleRes, option, onSelect, nextComposer, changed or 1)
        }
    }
}

/**
 * Draws the indicator on modifier. Bit 1 of defaults makes the color white, bit 4 makes the width
 * 4, and the track is gray at 0.5 alpha on every full run. Slots follow color (bits 1 to 3), a
 * fixed 0x30 slot, strokeWidth (7 to 9) and modifier (10 to 12), not the parameter order.
 */
fun LoadingIndicator(
    strokeWidth: Float,
    changed: Int,
    defaults: Int,
    color: Long,
    trackColor: Long,
    modifier: j2.q_2,
    composer: x1.o_2,
) {
    composer.T(-1568097864)
    var resolvedWidth = strokeWidth
    var resolvedColor = color
    var resolvedTrack = trackColor
    val colorDefaulted = defaults and 1
    val dirty = if (colorDefaulted != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.e(color)) 4 else 2) or changed
    } else {
        changed
    }
    var dirtyAll = dirty or 0x30
    val widthDefaulted = defaults and 4
    if (widthDefaulted != 0) {
        dirtyAll = dirty or 0x1b0
    } else if ((changed and 0x180) == 0) {
        dirtyAll = dirtyAll or (if (composer.c(strokeWidth)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirtyAll = dirtyAll or (if (composer.f(modifier)) 2048 else 1024)
    }
    if ((dirtyAll and 0x493) == 1170 && composer.y()) {
        composer.L()
    } else {
        resolvedColor = if (colorDefaulted != 0) AppColors.white else color
        resolvedTrack = q2.v_2.b(0.5f, AppColors.gray)
        resolvedWidth = if (widthDefaulted != 0) 4f else strokeWidth
        // shr 9 moves modifier from bits 10 to 12 down to slot 1, and shl 3 moves color from 1 to
        // 3 up to 4 to 6. strokeWidth stays at 7 to 9, and shl 6 moves the fixed 0x30 slot up to
        // 10 to 12. The result matches s1.n3_2.b's order of modifier, color, width and track.
        s1.n3_2.b(modifier, resolvedColor, resolvedWidth, resolvedTrack, 0, composer,
            ((dirtyAll shr 9) and 0xe) or ((dirtyAll shl 3) and 0x70) or (dirtyAll and 0x380) or ((dirtyAll shl 6) and 0x1c00), 16)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int ->
            LoadingIndicator(resolvedWidth, changed or 1, defaults, resolvedColor, resolvedTrack, modifier, nextComposer)
        }
    }
}

/**
 * Emits onClick and modifier around icon content from TintedIcon(1, tint). Slots are modifier at
 * bits 1 to 3, tint at 4 to 6, a fixed 0x180, and onClick at 10 to 12.
 */
fun ColoredIconButton(modifier: j2.q_2, tint: Long, enabled: Boolean, onClick: () -> Unit, composer: x1.o_2, changed: Int) {
    composer.T(-949050121)
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.e(tint)) 32 else 16) or 0x180 or
        (if (composer.h(onClick)) 2048 else 1024)
    var resolvedEnabled = enabled
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
    } else {
        // shr 9 moves onClick's slot down to bits 1 to 3, and shl 3 moves modifier's up to 4 to 6,
        // matching s1.g1_2.d's first two arguments.
        s1.g1_2.d(onClick, modifier, true, null, f2.e_2.c(457146516, TintedIcon(1, tint), composer), composer,
            ((dirty shr 9) and 0xe) or 0x30000 or ((dirty shl 3) and 0x70) or 0x180, 24)
        resolvedEnabled = true
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int ->
            ColoredIconButton(modifier, tint, resolvedEnabled, onClick, nextComposer, changed or 1)
        }
    }
}

/**
 * Renders one question as a column on a modifier chain built from AppColors.border, the shape and
 * AppColors.white, with a click lambda. It contains QuestionHeader, a body from e0.g_2.h with
 * count, options, poll and expansion state, then QuestionAnswersPreview. Bits 1, 8, 0x10, 0x20 and
 * 0x40 of defaults mark modifier, onClick, onAuthorClick, onOptionClick and onPollVote as
 * defaulted. Shape's slot is never queried.
 */
fun CommunityQuestionCard(
    modifier: j2.q_2?,
    communityQuestionType: CommunityQuestionType,
    shape: q2.v0_2?,
    onClick: ((Any?) -> Unit)?,
    onAuthorClick: ((Any?) -> Unit)?,
    onOptionClick: ((Any?) -> Unit)?,
    onPollVote: ((Any?) -> Unit)?,
    composer: x1.o_2,
    changed: Int,
    defaults: Int,
) {
    composer.T(-1406032521)
    val modifierDefaulted = defaults and 1
    var resolvedModifier = modifier
    val dirtyModifier = if (modifierDefaulted != 0) {
        changed or 6
    } else {
        changed or (if (composer.f(modifier)) 4 else 2)
    }
    val dirtyType = dirtyModifier or (if (composer.f(communityQuestionType)) 32 else 16)
    val dirtyShape = dirtyType or 0x80
    val clickDefaulted = defaults and 8
    var resolvedOnClick = onClick
    val dirtyClick = if (clickDefaulted != 0) {
        dirtyType or 0xc80
    } else {
        dirtyShape or (if (composer.h(onClick)) 2048 else 1024)
    }
    val authorDefaulted = defaults and 0x10
    var resolvedOnAuthor = onAuthorClick
    val dirtyAuthor = if (authorDefaulted != 0) {
        dirtyClick or 0x6000
    } else {
        dirtyClick or (if (composer.h(onAuthorClick)) 16384 else 8192)
    }
    val optionDefaulted = defaults and 0x20
    var resolvedOnOption = onOptionClick
    val dirtyOption = if (optionDefaulted != 0) {
        dirtyAuthor or 0x30000
    } else {
        dirtyAuthor or (if (composer.h(onOptionClick)) 131072 else 65536)
    }
    val voteDefaulted = defaults and 0x40
    var resolvedOnVote = onPollVote
    val dirtyAll = if (voteDefaulted != 0) {
        dirtyOption or 0x180000
    } else {
        dirtyOption or (if (composer.h(onPollVote)) 1048576 else 524288)
    }
    val resolvedShape: q2.v0_2?
    if ((dirtyAll and 0x92493) == 599186 && composer.y()) {
        composer.L()
        resolvedShape = shape
    } else {
        composer.N()
        val companion = j2.n_2.a
        val empty = x1.l_2.a
        val flags: Int
        // Outside the path with bit 0 set and composer.x() false, shape is replaced by
        // k1.e_2.a(34f), and a defaulted modifier becomes the j2.n_2.a companion.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
            flags = dirtyAll and 0x380.inv()
            resolvedShape = shape
        } else {
            if (modifierDefaulted != 0) {
                resolvedModifier = companion
            }
            resolvedShape = k1.e_2.a(34f)
            flags = dirtyAll and 0x380.inv()
            // Each defaulted callback gets its own QuestionCallbacks instance (3, 4, 5 or 6),
            // created once inside its own R group and reused afterwards.
            if (clickDefaulted != 0) {
                composer.R(-989384785)
                var cached = composer.H()
                if (cached === empty) {
                    cached = QuestionCallbacks(3)
                    composer.b0(cached)
                }
                resolvedOnClick = cached as (Any?) -> Unit
                composer.p(false)
            }
            if (authorDefaulted != 0) {
                composer.R(-989382257)
                var cached = composer.H()
                if (cached === empty) {
                    cached = QuestionCallbacks(4)
                    composer.b0(cached)
                }
                resolvedOnAuthor = cached as (Any?) -> Unit
                composer.p(false)
            }
            if (optionDefaulted != 0) {
                composer.R(-989379793)
                var cached = composer.H()
                if (cached === empty) {
                    cached = QuestionCallbacks(5)
                    composer.b0(cached)
                }
                resolvedOnOption = cached as (Any?) -> Unit
                composer.p(false)
            }
            if (voteDefaulted != 0) {
                composer.R(-989377201)
                var cached = composer.H()
                if (cached === empty) {
                    cached = QuestionCallbacks(6)
                    composer.b0(cached)
                }
                resolvedOnVote = cached as (Any?) -> Unit
                composer.p(false)
            }
        }
        composer.q()
        // resolvedModifier!! throws when null is passed as modifier without bit 1 of defaults set.
        val cardModifier = androidx.compose.foundation.a_2.b(m3.d_2.C(q30.a_2.p(androidx.compose.foundation.layout.f_2.d(resolvedModifier!!,
            1.0f), 1f, AppColors.border, resolvedShape), resolvedShape), AppColors.white, q2.q0_2.a)
        composer.R(-989365196)
        val cachedSource = composer.H()
        val interactionSource = (if (cachedSource === empty) l1.o0_2.h(composer) else cachedSource) as c1.l_2
        composer.p(false)
        composer.R(-989361833)
        // The card click lambda is rebuilt when the onClick slot (bits 10 to 12) or the question
        // type slot (bits 4 to 6) holds its higher value, so a new question also gets a new
        // lambda.
        val clickChanged = (flags and 0x1c00) == 2048 || (flags and 0x70) == 32
        var cachedClick = composer.H()
        if (clickChanged || cachedClick === empty) {
            cachedClick = BoundCallback(20, resolvedOnClick, communityQuestionType)
            composer.b0(cachedClick)
        }
        val cardClick = cachedClick as () -> Unit
        composer.p(false)
        val clickableModifier = androidx.compose.foundation.c_2.b(cardModifier, interactionSource, null, false, null, cardClick, 28)
        val columnPolicy = d1.v_2.a(d1.i.c, j2.b_2.e0, composer, 0)
        val columnHash = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = l50.u1_2.L(clickableModifier, composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(columnPolicy, h3.j_2.f, composer)
        x1.p_2.j(columnLocals, h3.j_2.e, composer)
        val setCompositeHash = h3.j_2.g
        if (composer.O || composer.H() != columnHash) {
            s4.e_2.m(columnHash, composer, columnHash, setCompositeHash)
        }
        x1.p_2.j(columnMaterialized, h3.j_2.d, composer)
        val title = communityQuestionType.details().header.title
        val subtitle = communityQuestionType.details().header.subtitle
        val author = communityQuestionType.details().author
        val isOwn = communityQuestionType is OwnQuestion
        // (flags shl 6) and 0x380000 moves onAuthorClick's slot from bits 13 to 15 up to 19 to 21,
        // QuestionHeader's onAuthorClick slot. The null shape and 0.0f ratio passed here are
        // replaced inside QuestionHeader on a full run.
        QuestionHeader(title, subtitle, author, isOwn, null, 0.0f, resolvedOnAuthor, composer, (flags shl 6) and 0x380000)
        val padding = 16f
        val bodyModifier = androidx.compose.foundation.layout.a_2.i(companion, padding, padding)
        val count = communityQuestionType.details().header.count
        val options = communityQuestionType.details().options
        val poll = communityQuestionType.details().poll
        val isExpanded = communityQuestionType.details().isExpanded
        val shiftedFlags = flags shl 3
        // shl 3 moves onOptionClick from bits 16 to 18 and onPollVote from bits 19 to 21 up to 19
        // to 21 and 22 to 24, the seventh and eighth argument slots of e0.g_2.h.
        e0.g_2.h(bodyModifier, count, options, poll, isExpanded, isOwn, resolvedOnOption, resolvedOnVote, null, composer,
            (shiftedFlags and 0x380000) or 6 or (shiftedFlags and 0x1c00000))
        QuestionAnswersPreview(androidx.compose.animation.b_2.b(androidx.compose.foundation.layout.a_2.l(companion, padding, 0.0f, padding,
            24f, 2), null, 3), communityQuestionType.details().answers, isOwn, composer, 0)
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int ->
            CommunityQuestionCard(resolvedModifier, communityQuestionType, resolvedShape, resolvedOnClick, resolvedOnAuthor,
                resolvedOnOption, resolvedOnVote, nextComposer, changed or 1, defaults)
        }
    }
}

/**
 * Animates toward progress through x0.f_2.b and draws from the resulting state object.
 * ProgressChangeEffect is then run through x1.u_2.e, keyed on the current value. Bits 4, 8, 0x10
 * and 0x100 of defaults resolve barColor to black, barInset to 0, trackColor to AppColors.border
 * and onProgressChange to null. On a full run, trackInset and outlineWidth become 0, and
 * outlineColor becomes AppColors.border.
 */
fun AnimatedProgressBar(
    modifier: j2.q_2,
    progress: Float,
    barColor: Long,
    barInset: Float,
    trackColor: Long,
    trackInset: Float,
    outlineColor: Long,
    outlineWidth: Float,
    onProgressChange: ((Any?) -> Unit)?,
    composer: x1.o_2,
    changed: Int,
    defaults: Int,
) {
    composer.T(-285269964)
    var color = barColor
    var inset = barInset
    var track = trackColor
    var resolvedTrackInset = trackInset
    var outline = outlineColor
    var resolvedOutlineWidth = outlineWidth
    var callback = onProgressChange
    val dirtyProgress = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
        (if (composer.c(progress)) 32 else 16)
    val colorDefaulted = defaults and 4
    var dirtyColor = if (colorDefaulted != 0) {
        dirtyProgress or 0x180
    } else {
        dirtyProgress or (if (composer.e(barColor)) 256 else 128)
    }
    val insetDefaulted = defaults and 8
    if (insetDefaulted != 0) {
        dirtyColor = dirtyColor or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirtyColor = dirtyColor or (if (composer.c(barInset)) 2048 else 1024)
    }
    val trackDefaulted = defaults and 0x10
    val dirtyTrack = if (trackDefaulted != 0) {
        dirtyColor or 0x6000
    } else {
        dirtyColor or (if (composer.e(trackColor)) 16384 else 8192)
    }
    // 0x5b0000 fills the slots for trackInset, outlineColor and outlineWidth without querying
    // composer.
    val dirtyFixed = 0x5b0000 or dirtyTrack
    val callbackDefaulted = defaults and 0x100
    val dirtyAll = if (callbackDefaulted != 0) {
        dirtyTrack or 0x65b0000
    } else {
        dirtyFixed or (if (composer.h(onProgressChange)) 67108864 else 33554432)
    }
    if ((dirtyAll and 0x2492493) == 38347922 && composer.y()) {
        composer.L()
    } else {
        composer.N()
        val flags: Int
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
            // Clearing bits 22 to 24 removes the outlineWidth slot before the flags are used
            // below.
            flags = dirtyAll and 0xfe3fffff.toInt()
        } else {
            color = if (colorDefaulted != 0) AppColors.black else barColor
            inset = if (insetDefaulted != 0) 0f else barInset
            track = if (trackDefaulted != 0) AppColors.border else trackColor
            resolvedOutlineWidth = 0f
            outline = AppColors.border
            flags = dirtyAll and 0xfe3fffff.toInt()
            resolvedTrackInset = resolvedOutlineWidth
            if (callbackDefaulted != 0) {
                callback = null
            }
        }
        composer.q()
        // (flags shr 3) and 0xe moves the progress slot from bits 4 to 6 into slot 1 of x0.f_2.b,
        // where progress is passed.
        val animatedProgress: x1.f2_2 = x0.f_2.b(progress, x0.p0_2(1.0f, 200.0f, null), composer, ((flags shr 3) and 0xe) or 0xc30, 20)
        val currentValue = (animatedProgress.value as Number).toFloat()
        val range = ma0.f_2(0.0f, 1.0f)
        val rangeInfo = u1.d0_2(currentValue, range, 2)
        val semanticsModifier = o3.k_2.a(modifier, true, rangeInfo)
        composer.R(-1285349474)
        // The draw lambda is rebuilt when the state object differs, when track, inset or color
        // holds its higher slot value, or when composer.c reports the outline width. The lambda
        // captures the state object itself, not a snapshot of its value.
        val drawChanged = composer.f(animatedProgress) or ((0xe000 and flags) == 16384) or ((flags and 0x1c00) == 2048) or
            ((flags and 0x380) == 256) or composer.c(resolvedOutlineWidth)
        var cachedDraw = composer.H()
        val empty = x1.l_2.a
        val drawnOutlineWidth: Float
        if (!drawChanged && cachedDraw !== empty) {
            drawnOutlineWidth = resolvedOutlineWidth
        } else {
            drawnOutlineWidth = resolvedOutlineWidth
            cachedDraw = ProgressDrawing(track, inset, color, drawnOutlineWidth, resolvedTrackInset, outline, animatedProgress)
            composer.b0(cachedDraw)
        }
        val onDraw = cachedDraw as (Any?) -> Unit
        composer.p(false)
        s40.b_2.c(semanticsModifier, onDraw, composer, 0)
        val progressKey: Float = (animatedProgress.value as Number).toFloat()
        composer.R(-1285333359)
        // The effect is rebuilt when the state object differs or the callback slot (bits 25 to 27)
        // holds 67108864; x1.u_2.e receives the current animated value as its key.
        val callbackChanged = (flags and 0xe000000) == 67108864
        val effectChanged = composer.f(animatedProgress) or callbackChanged
        var cachedEffect = composer.H()
        if (effectChanged || cachedEffect === empty) {
            cachedEffect = ProgressChangeEffect(callback, animatedProgress, null, 5)
            composer.b0(cachedEffect)
        }
        val effect = cachedEffect as Function2<*, *, *>
        composer.p(false)
        x1.u_2.e(progressKey, effect, composer)
        resolvedOutlineWidth = drawnOutlineWidth
    }
    val scope = composer.s()
    if (scope != null) {
        // The rerun passes the resolved values, such as black in place of a defaulted barColor,
        // together with the unchanged defaults mask.
        scope.d = { nextComposer: x1.o_2, _: Int ->
            AnimatedProgressBar(modifier, progress, color, inset, track, resolvedTrackInset, outline, resolvedOutlineWidth, callback,
                nextComposer, changed or 1, defaults)
        }
    }
}

/**
 * Stacks lineCount bars from UiKit.shimmer in a full-width column, spaced by gap. Every bar is
 * full width except the last, which uses fraction. With all defaults and lineCount 3, the bars are
 * 1, 1 and 0.5 wide, 14 high and 10 apart, using k1.e_2.a(7f). A full run sets the color to black
 * at 0.1 alpha.
 */
fun SkeletonLines(
    lineCount: Int,
    lastLineFraction: Float,
    lineHeight: Float,
    spacing: Float,
    shape: q2.v0_2?,
    color: Long,
    composer: x1.o_2,
    changed: Int,
    defaults: Int,
) {
    composer.T(-671034086)
    var fraction = lastLineFraction
    var height = lineHeight
    var gap = spacing
    var lineColor = color
    val fractionDefaulted = defaults and 2
    var dirty = if (fractionDefaulted != 0) {
        changed or 0x30
    } else if ((changed and 0x30) == 0) {
        (if (composer.c(lastLineFraction)) 32 else 16) or changed
    } else {
        changed
    }
    val heightDefaulted = defaults and 4
    if (heightDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.c(lineHeight)) 256 else 128)
    }
    val gapDefaulted = defaults and 8
    if (gapDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(spacing)) 2048 else 1024)
    }
    val shapeFlag: Int
    var lineShape = shape
    // Shape's slot is queried only when shape is not defaulted; a defaulted shape reads as the
    // lower value 8192.
    if ((defaults and 0x10) == 0) {
        shapeFlag = if (composer.f(shape)) 16384 else 8192
    } else {
        shapeFlag = 8192
    }
    if (((dirty or shapeFlag or 0x30000) and 0x12493) == 74898 && composer.y()) {
        composer.L()
    } else {
        composer.N()
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
        } else {
            if (fractionDefaulted != 0) {
                fraction = 0.5f
            }
            if (heightDefaulted != 0) {
                height = 14f
            }
            if (gapDefaulted != 0) {
                gap = 10f
            }
            if ((defaults and 0x10) != 0) {
                lineShape = k1.e_2.a(7f)
            }
            lineColor = q2.v_2.b(0.1f, AppColors.black)
        }
        composer.q()
        val companion = j2.n_2.a
        val columnModifier = androidx.compose.foundation.layout.f_2.d(companion, 1.0f)
        val columnPolicy = d1.v_2.a(d1.i.g(gap), j2.b_2.e0, composer, 0)
        val columnHash = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = l50.u1_2.L(columnModifier, composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(columnPolicy, h3.j_2.f, composer)
        x1.p_2.j(columnLocals, h3.j_2.e, composer)
        val setCompositeHash = h3.j_2.g
        if (composer.O || composer.H() != columnHash) {
            s4.e_2.m(columnHash, composer, columnHash, setCompositeHash)
        }
        x1.p_2.j(columnMaterialized, h3.j_2.d, composer)
        composer.R(1688588818)
        // lineCount 0 emits the column with no bars. With lineCount 1, the single bar is also the
        // last one and takes fraction instead of full width.
        for (index in 0 until lineCount) {
            d1.p_2.a(0,
                UiKit.shimmer(androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.d(companion,
                    if (lineCount - 1 == index) fraction else 1.0f), height), true, lineColor, lineShape, 8), composer)
        }
        composer.p(false)
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int ->
            SkeletonLines(lineCount, fraction, height, gap, lineShape, lineColor, nextComposer, changed or 1, defaults)
        }
    }
}

/**
 * Shows the sheet from ga0.s_2.e with padding values 24, 40, 24 and 24 and content from
 * SheetContent(action, 15). When bit 1 of defaults is set, the action is a PromptCallbacks(18)
 * created once and stored.
 */
fun PromptSheet(onAction: ((Any?) -> Unit)?, composer: x1.o_2, changed: Int, defaults: Int) {
    composer.T(-587866231)
    var action = onAction
    val actionDefaulted = defaults and 1
    // A defaulted onAction fills its slot with 6; otherwise composer.h decides between 4 and 2.
    // Skipping needs bit 1 set and bit 0 clear, so the defaulted case can skip whenever
    // composer.y() is true.
    if (((if (actionDefaulted != 0) changed or 6 else (if (composer.h(onAction)) 4 else 2) or changed) and 3) == 2 && composer.y()) {
        composer.L()
    } else {
        if (actionDefaulted != 0) {
            composer.R(351356083)
            var cached = composer.H()
            if (cached === x1.l_2.a) {
                cached = PromptCallbacks(18)
                composer.b0(cached)
            }
            action = cached as (Any?) -> Unit
            composer.p(false)
        }
        val padding = 24f
        ga0.s_2.e(null, d1.j1_2(padding, 40f, padding, padding), f2.e_2.c(-1552165997, SheetContent(action, 15), composer), composer,
            384, 1)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int -> PromptSheet(action, nextComposer, changed or 1, defaults) }
    }
}

/**
 * RoundWon and RoundLost play the win and lose checkmark resources. RoundPending emits an empty
 * group, and any other value, including null, reaches the throw.
 */
fun RoundResultMark(modifier: j2.q_2, result: fb0.h_2?, composer: x1.o_2, changed: Int) {
    composer.T(-1688687165)
    if ((((if (composer.f(modifier)) 4 else 2) or changed or (if (composer.f(result)) 32 else 16)) and 0x13) == 18 && composer.y()) {
        composer.L()
    } else if (result == RoundWon) {
        composer.R(1227532775)
        CheckmarkAnimation(R.raw.win_checkmark, modifier, composer)
        composer.p(false)
    } else if (result == RoundLost) {
        composer.R(1227702438)
        CheckmarkAnimation(R.raw.lose_checkmark, modifier, composer)
        composer.p(false)
    } else {
        if (result != RoundPending) {
            throw a0.t_2.r(-376045621, composer, false)
        }
        composer.R(-376033320)
        composer.p(false)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { nextComposer: x1.o_2, _: Int -> RoundResultMark(modifier, result, nextComposer, changed or 1) }
    }
}

/**
 * Opens and closes its own R group instead of taking a changed mask and registering a rerun
 * lambda, so it runs whenever its caller's body runs. The 60 size on j2.n_2.a comes first, and the
 * caller's modifier is appended through .i(modifier).
 */
fun CheckmarkAnimation(animationRes: Int, modifier: j2.q_2, composer: x1.o_2) {
    composer.R(594625933)
    val composition = s40.b_2.R(t00.o_2(animationRes), composer)
    val sizedModifier = androidx.compose.foundation.layout.f_2.j(j2.n_2.a, 60f).i(modifier)
    s1.m2_2.l(composition.value as p00.a_2?, sizedModifier, false, 0, false, f3.i.a, composer, 0, 1572864, 4128764)
    composer.p(false)
}
