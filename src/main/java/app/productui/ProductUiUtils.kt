@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)

package app.productui

import ga0.c
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.CancellationSignal
import android.util.Log
import android.view.View

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaaj
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbpb

import app.data.DaoTask
import app.data.DeleteAllCallable
import app.data.DeleteReviewsCallable
import app.data.KeyDeleteCallable
import app.data.ReviewDao
import app.data.ReviewQueryCallable
import app.review.model.UserReviewEntity
import app.review.model.UserReviewOwnershipEntity
import app.review.model.UserReviewProductMetricsEntity

import app.chat.list.UiHelpers
import app.constraints.HeaderConstraints
import app.animation2.ContentLambda
import app.content.IngredientGroupContentLambda
import app.content.StateContentLambda
import app.content.WebViewFactoryLambda
import app.device.DeviceLocals
import app.device.DeviceSizeType
import app.events.EventLambda
import app.favorite.FavoriteIconLambda
import app.ingredient.risk.ProductAboutGroupOfIngredientsUi
import app.ingredients.IngredientHeaderContent
import location2.LocationPlaceUi
import app.model.DalmeZoScoreUi
import app.permission.PermissionContentLambda
import app.preview.ColorPalette
import app.preview.TextStyles
import app.product.header.ProductHeaderContent
import app.product.screen.ProductScreenState
import app.dalmezo.FavoriteStateUi
import app.review3.ReviewState
import app.sheet.ProductSheetState
import app.sheets.SheetContentLambda
import app.text2.TextSource
import app.topbar.BackEventLambda
import app.ui.action.ActionsUi
import app.ui.components.CommonComponents
import app.ui.components.Components
import app.ui.components.ToggleEventLambda
import app.web.WebEffectLambda
import app.webupdate.UrlUpdateLambda
import app.webview.ViewCallbackLambda

import java.time.OffsetDateTime
import java.util.Collections

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import j4.b
import x80.a
import x80.b
import x80.f
import j2.f
import j2.i
import j2.a
import q3.a
import h3.a

abstract class ProductUiUtils {
  abstract val itemCount: Int

  abstract val createdAt: OffsetDateTime
}

/**
 * Creates a type for this classifier with the given type arguments; a projection without variance
 * becomes a star projection of the matching type parameter.
 */
fun na0.d_2.createSimpleType(arguments: List<KTypeProjection>, nullable: Boolean, annotations: List<Annotation>): qa0.p1_2 {
    val descriptor = (this as? qa0.a0_2)?.a()
    if (descriptor != null) {
        val typeConstructor = descriptor.x()
        val kotlinTypeArgs = typeConstructor.m()
        // The counts must match exactly. A star projection still counts as one argument.
        if (kotlinTypeArgs.size != arguments.size) {
            throw IllegalArgumentException("Class declares " + kotlinTypeArgs.size + " type parameters, but " + arguments.size + " were provided.")
        }
        val attributes = if (annotations.isEmpty()) mc0.j0_2.c else mc0.j0_2.c
        val typeParameters = typeConstructor.m()
        val projections = arguments.mapIndexed { index, projection ->
            val type = (projection.type as qa0.p1_2?)?.a
            when (projection.variance) {
                KVariance.INVARIANT -> mc0.g0_2(type!!, mc0.c1_2.INVARIANT)
                KVariance.IN -> mc0.g0_2(type!!, mc0.c1_2.IN_VARIANCE)
                KVariance.OUT -> mc0.g0_2(type!!, mc0.c1_2.OUT_VARIANCE)
                // A null variance marks a star projection. It takes the type parameter at the same
                // index, and the size check above keeps that index in range.
                null -> mc0.g0_2(typeParameters[index] as wa0.r0_2)
            }
        }
        return qa0.p1_2(mc0.d_2.o(projections, attributes, typeConstructor, nullable), null)
    }

    // Any classifier that is not a qa0.a0_2, or whose a() returns null, ends here.
    val s = "Cannot create type for an unsupported classifier: " + this + " (" + this.javaClass + ")"
    throw fd0.i0_2(s)
}

/**
 * The second call starts only after the first returns, so the step with argument 0 always
 * completes first.
 */
suspend fun performTwoStepSuspend(dao: ReviewDao) {
    uv.e_2.K(dao.database, DeleteAllCallable(dao, 0))
    uv.e_2.K(dao.database, DeleteAllCallable(dao, 1))
}

/**
 * key is passed on as given, null included, to both steps. They run in order, 1 then 2.
 */
suspend fun performSuspendWithKey(dao: ReviewDao, key: String?) {
    uv.e_2.K(dao.database, KeyDeleteCallable(dao, key, 1))
    uv.e_2.K(dao.database, KeyDeleteCallable(dao, key, 2))
}

/**
 * Applies [transform] to the stored preferences of [dataStore].
 */
suspend fun updatePreferences(dataStore: b6.g_2, transform: Function2<Any?, Any?, Any?>): Any? {
    return dataStore.a(f6.c_2(transform, null, 1))
}

/**
 * Finds the column index in this cursor. If the plain name is not found, the name wrapped in
 * backticks is tried as well.
 */
fun Cursor.findColumnIndex(name: String): Int {
    // Android's getColumnIndex returns -1 for a missing column. Example: for "id" the lookup tries
    // "id" and then "`id`", and gives -1 only when neither exists.
    val columnIndex = getColumnIndex(name)
    if (columnIndex >= 0) return columnIndex
    if (columnIndex < 0) {
        val bracketedColumnIndex = getColumnIndex("`$name`")
        if (bracketedColumnIndex >= 0) {
            return bracketedColumnIndex
        }
    }
    return -1
}

/**
 * Finds the column index in this cursor.
 *
 * @throws IllegalArgumentException if the column does not exist.
 * @see [findColumnIndex]
 */
fun Cursor.getColumnIndexOrThrow(name: String): Int {
    val index = findColumnIndex(name)
    if (index >= 0) {
        return index
    }
    // Listing the column names can itself throw. That exception is logged and replaced with
    // "unknown", so it never hides the IllegalArgumentException below.
    val availableColumns = try {
        columnNames.joinToString()
    } catch (e: Exception) {
        Log.d(
            "RoomCursorUtil",
            "Cannot collect column names for debug purposes",
            e
        )
        "unknown"
    }
    throw IllegalArgumentException(
        "column '$name' does not exist. Available columns: $availableColumns"
    )
}

/**
 * Returns the five bits of i starting at bit k, so the result is always in 0..31. Infix calls bind
 * left to right, so this reads as (i shr k) and 0x1f. Example: i = 416 (binary 110100000) with k =
 * 5 gives 13. shr uses only the low five bits of k.
 */
fun extractFiveBits(i:Int,k:Int) = i shr k and 0x1f

/**
 * Whether the class of [this] throwable, or one of its superclasses, is intellij's ProcessCanceledException
 */
fun Throwable.isProcessCanceledException(): Boolean {
    // The check compares names, so the class need not be on the classpath. Walking the
    // superclasses makes subclasses match as well. A class without a canonical name yields null,
    // which never matches.
    var type: Class<*>? = javaClass
    while (type != null) {
        if (type.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        type = type.superclass
    }
    return false
}

/**
 * Returns this modifier unchanged when no element needs folding; otherwise folds it with the composer.
 */
fun j2.q_2.ensureModifierApplied(composer: x1.o_2): j2.q_2 {
    // The early return comes before any call on the composer, so that path opens nothing that
    // needs closing.
    if (this.f(j2.m_2.a)) return this

    composer.S(1219399079)
    val folder = a1.i0_2(composer, 13)
    val folded = this.a(j2.n_2.a, folder) as j2.q_2
    composer.p(false)
    return folded
}

/**
 * Wraps [ensureModifierApplied] in its own composer group.
 */
fun j2.q_2.composeModifierGroup(composer: x1.o_2): j2.q_2 {
    composer.R(439770924)
    val newModifier = ensureModifierApplied(composer)
    composer.p(false)
    return newModifier
}

/**
 * Example: width 100 and height 200 packed as (100 shl 32) or 200 give 200 for Vertical and 100
 * for any other orientation.
 */
fun f1.q_2.getMainAxisSize(orientation: a1.e1_2): Int {
    // The packed size keeps the height in the low 32 bits and the width in the high 32 bits
    return (if (orientation == a1.e1_2.Vertical) t and 0xffffffffL else t shr 32).toInt()
}

/**
 * Parses the given string as an HTTP content type.
 */
fun String.parseContentType(): x80.g_2 {
    // A blank string and a lone "*" both return the same value.
    if (this.isBlank()) return x80.g_2.f

    // Only the first item is used, and its parameters are passed on unchanged.
    val headerItem = om.c_2.h0(this).first() as x80.l_2
    val contentType = headerItem.a
    val parameters = headerItem.b

    // Both parts are trimmed before the checks. "text/html" passes. "text/" (empty name), "/html"
    // (empty type), "te xt/html" (inner space) and "a/b/c" (second slash) all throw with the whole
    // input, as does any string with no slash other than "*".
    val separator = contentType.indexOf('/')
    if (separator == -1) {
        if (contentType.trim() == "*") {
            return x80.g_2.f
        }

        throw a0.n_2(this, 11)
    }

    val type = contentType.substring(0, separator).trim()
    if (type.isEmpty()) {
        throw a0.n_2(this, 11)
    }

    val name = contentType.substring(separator + 1).trim()

    if (type.indexOf(' ') != -1 || name.indexOf(' ') != -1) {
        throw a0.n_2(this, 11)
    }

    if (name.isEmpty() || name.indexOf('/') != -1) {
        throw a0.n_2(this, 11)
    }
    return x80.g_2(type, name, parameters)
}

/**
 * Int arithmetic wraps on overflow, so the result can be any Int, including negative ones.
 * Example: mixHash(0) is 0.
 */
fun mixHash(hashCode: Int): Int {
    return Integer.rotateLeft(hashCode * -862048943, 15) * 461845907
}

/**
 * In Kotlin, hashCode() on null returns 0, so null hashes to 0.
 */
fun Any?.hashObject(): Int {
    return mixHash(hashCode())
}

fun throwPolymorphicSerializationError(serialName: String?, element: yd0.n_2): Nothing {
    val kind = ga0.l0_2.a.b(element.javaClass).c()
    throw zd0.m_2("Class with serial name $serialName cannot be serialized polymorphically because it is represented as $kind. Make sure that its JsonTransformingSerializer returns JsonObject, so class discriminator can be added to it.", 1)
}


/**
 * Stores the product's review metrics and ownership, deletes the given reviews, loads the page of
 * reviews for the product and passes the ids of those not among [ownIds] on to the DAO.
 *
 * Arguments:
 * dao: Review DAO used to refresh and query local review data.
 * metrics: review metrics for the product; also supplies the product id.
 * ownIds: reviews to delete, which are also left out of the loaded page.
 * favoriteIds: reviews to delete.
 * ownership: User review ownership state to store.
 * batchNumber: page of user reviews to load.
 */
suspend fun loadProductReviews(
    dao: ReviewDao,
    metrics: UserReviewProductMetricsEntity,
    ownIds: ArrayList<Any?>,
    favoriteIds: ArrayList<Any?>,
    ownership: UserReviewOwnershipEntity,
    batchNumber: Int
) {
    // Each call returns before the next one starts. The stores and both deletions therefore finish
    // before the page query runs, and the query sees their result.
    uv.e_2.K(dao.database, DaoTask(16, dao, metrics))
    uv.e_2.K(dao.database, DaoTask(17, dao, ownership))
    uv.e_2.K(dao.database, DeleteReviewsCallable(dao, ownIds, 0))
    uv.e_2.K(dao.database, DeleteReviewsCallable(dao, favoriteIds, 1))

    val productId = metrics.productId
    // The 2 matches the two `?` placeholders. Binding positions are 1-based: productId fills the
    // first, and batchNumber is passed with position 2 for the page.
    val query = a8.t_2.n(
        2,
        "\n            SELECT * FROM user_review\n            WHERE product_id = ?\n            AND page = ?\n        "
    )
    query.l(1, productId)
    val signal: CancellationSignal = a0.t_2.d(query, 2, batchNumber)
    val reviews = uv.e_2.L(dao.database, false, signal, ReviewQueryCallable(dao, query, 2)) as List<Any?>
    // Iterable.minus removes every page entry equal to some element of ownIds and keeps the rest
    // in their order. Matching uses equals, so only elements of ownIds that are equal to page
    // entries have any effect.
    val newReviews = reviews - ownIds.toSet()
    // When nothing is left after filtering, DaoTask 18 is not called at all, rather than being
    // called with an empty list.
    if (newReviews.isEmpty()) {
        return
    }
    // Every returned row must be a UserReviewEntity, or the cast throws ClassCastException.
    val ids = newReviews.map { (it as UserReviewEntity).reviewId }
    uv.e_2.K(dao.database, DaoTask(18, dao, ids))
}

/**
 * Returns the rounded bounds of the given points, mapped through [rotationMatrix] when one is given.
 */
fun getBoundingRect(corners: List<Point?>, rotationMatrix: Matrix?): Rect {
    // Every corner must be non-null, or !! throws. An empty list leaves left and top at
    // Int.MAX_VALUE and right and bottom at Int.MIN_VALUE, so the box is inverted.
    var left = Int.MAX_VALUE
    var top = Int.MAX_VALUE
    var right = Int.MIN_VALUE
    var bottom = Int.MIN_VALUE
    for (corner in corners) {
        left = min(left, corner!!.x)
        right = max(right, corner.x)
        top = min(top, corner.y)
        bottom = max(bottom, corner.y)
    }
    val boundingBox = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    // Android's mapRect replaces the box with the axis-aligned bounds of the mapped rectangle, so
    // a rotation can only make it larger.
    rotationMatrix?.mapRect(boundingBox)
    val boundingRect = Rect()
    // RectF.round rounds each edge to the nearest integer, so 10.5 becomes 11.
    boundingBox.round(boundingRect)
    return boundingRect
}

/**
 * Extracts the bounding box from the given [zbaaj] result.
 */
fun extractBoundingBox(result: zbaaj): zbpb {
  // The checks run in this order, and the first one that holds wins.
  return if (result.zbi()) {
      result.zbc().zbd()
  } else if (result.zbH()) {
      result.zbf().zbc()
  } else {
      result.zbe()
  }
}

/**
 * Get four corner points in the [zbpb]. If the object is rotated, the points are rotated as well. The
 * order is top-left, top-right, bottom-right, bottom-left.
 *
 * @return Four corner points in the [zbpb].
 */
fun getCornerPoints(boundingBox: zbpb): List<Point?> {
    // Worked example with origin (10, 20), zbf 100 and zbc 50. At angle 0 the corners are (10,
    // 20), (110, 20), (110, 70), (10, 70). At angle 90 they are (10, 20), (10, 120), (-40, 120),
    // (-40, 20).
    val points: Array<Point?> = arrayOfNulls(4)
    val angle = boundingBox.zba().toDouble()
    // The angle is read in degrees. Each toInt() below truncates toward zero rather than rounding,
    // so at 45 degrees a width of 10 adds 7 to x, not 7.07.
    val cosA = cos(Math.toRadians(angle))
    val sinA = sin(Math.toRadians(angle))
    // Point 0
    points[0] = Point(boundingBox.zbd(), boundingBox.zbe())
    // Point 1
    points[1] = Point(
        (boundingBox.zbd() + (boundingBox.zbf().toDouble() * cosA)).toInt(),
        (boundingBox.zbe() + (boundingBox.zbf().toDouble() * sinA)).toInt()
    )
    // Point 2
    points[2] = Point(
        (points[1]!!.x - (boundingBox.zbc().toDouble() * sinA)).toInt(),
        (points[1]!!.y + (boundingBox.zbc().toDouble() * cosA)).toInt()
    )
    // Point 3
    points[3] = Point(
        points[0]!!.x + points[2]!!.x - points[1]!!.x,
        points[0]!!.y + points[2]!!.y - points[1]!!.y
    )
    // The fourth corner is p0 + p2 - p1 computed in integers, so opposite sides stay exactly equal
    // after truncation. All four entries are non-null by this point.
    return listOf(*points)
}

/**
 * An oval icon tinted with [backgroundColor], followed by [text].
 */
fun IngredientOvalLabel(
    text: String?,
    backgroundColor: Long,
    modifier: j2.q_2,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-1663350524)
    val dirty = changed or (if (composer.f(text)) 4 else 2) or (if (composer.e(backgroundColor)) 32 else 16) or 0x180
    val usedModifier: j2.q_2
    // Skipping requires the low two bits of each of the three slots to be 10. Text gives 2,
    // backgroundColor gives 16, and the fixed 0x180 gives 128, which together make 146 under mask
    // 0x93.
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.L()
        usedModifier = modifier
    } else {
        val companion = j2.n_2.a
        val rowModifier = androidx.compose.foundation.layout.f_2.d(companion, 1.0f)
        val verticalAlignment = j2.b_2.Y
        val rowPolicy = d1.o1_2.b(d1.i.a, verticalAlignment, composer, 48)
        val compositeKey = composer.P
        val locals = composer.m()
        val materialized = rowModifier.composeModifierGroup(composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(rowPolicy, h3.j_2.f, composer)
        x1.p_2.j(locals, h3.j_2.e, composer)
        val setCompositeKey = h3.j_2.g
        if (composer.O || composer.H() != compositeKey) {
            s4.e_2.m(compositeKey, composer, compositeKey, setCompositeKey)
        }
        x1.p_2.j(materialized, h3.j_2.d, composer)
        s1.j1_2.a(
            m3.d_2.d0(R.drawable.ic_product_ingredient_oval, composer, 0), null, null, backgroundColor, composer,
            ((dirty shl 6) and 0x1c00) or 0x30, 4
        )
        val textModifier = androidx.compose.foundation.layout.a_2.l(companion, 6f, 0.0f, 0.0f, 0.0f, 14)
        usedModifier = companion
        val style = TextStyles.captionStyle
        s1.r5_2.b(
            text, textModifier, ColorPalette.primaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            style, composer, (dirty and 0xe) or 0x30, 0, 65528
        )
        composer.p(true)
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        IngredientOvalLabel(text, backgroundColor, usedModifier, nextComposer, changed or 1)
    }
}

/**
 * Header for a product ingredient.
 */
fun ProductIngredientHeader(changed: Int, modifier: j2.q_2, composer: x1.o_2) {
    composer.T(-1263473551)
    if ((changed and 3) == 2 && composer.y()) {
        composer.L()
    } else {
        Components.ContentBox(modifier, IngredientHeaderContent.content, composer, 54)
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ProductIngredientHeader(changed or 1, modifier, nextComposer)
    }
}

/**
 * Scaffold for the product screen. Without [onEvent] a remembered no-op handler is used.
 */
fun ProductScaffold(
    productState: ReviewState,
    onEvent: Function1<Any?, Unit>?,
    composer: x1.o_2,
    changed: Int,
    defaults: Int
) {
    composer.T(1159326827)
    val stateDirty = changed or (if (composer.f(productState)) 4 else 2)
    // Bit value 2 in defaults marks onEvent as omitted, and its slot is then forced to 0x30. The
    // no-op lambda is created only while the slot holds x1.l_2.a and is reused afterwards, so its
    // identity stays the same across calls.
    val defaultOnEvent = defaults and 2
    val dirty: Int
    var onEventUsed: Function1<Any?, Unit>?
    if (defaultOnEvent != 0) {
        dirty = stateDirty or 0x30
        onEventUsed = onEvent
    } else {
        onEventUsed = onEvent
        dirty = stateDirty or (if (composer.h(onEvent)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        if (defaultOnEvent != 0) {
            composer.R(-725095675)
            var remembered = composer.H()
            if (remembered === x1.l_2.a) {
                remembered = { _: Any? -> }
                composer.b0(remembered)
            }
            onEventUsed = remembered as Function1<Any?, Unit>
            composer.p(false)
        }
        s1.v3_2.a(
            null, f2.e_2.c(-521259217, SheetContentLambda(10, productState, onEventUsed), composer), null, null, null,
            0, 0L, 0L, null, f2.e_2.c(-559365510, ContentLambda(28, productState, onEventUsed), composer), composer,
            805306416, 509
        )
    }
    // The restart passes the chosen handler along with the same defaults, so an omitted onEvent
    // keeps using the stored no-op.
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ProductScaffold(productState, onEventUsed, nextComposer, changed or 1, defaults)
    }
}

/**
 * Handles the back press while [enabled], calling the latest [onNavigateBack].
 */
fun BackPressHandler(
    enabled: Boolean,
    onNavigateBack: Function0<Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-361453782)
    val dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
    if (((if ((changed and 0x30) == 0) dirty or (if (composer.f(onNavigateBack)) 32 else 16) else dirty) and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val currentOnBack = x1.u_2.A(onNavigateBack, composer)
        composer.S(-971159753)
        var callbackSlot = composer.H()
        val empty = x1.l_2.a
        if (callbackSlot === empty) {
            // The callback is built only when its slot is empty. Later values of enabled reach it
            // through the effect below, which is rebuilt when the callback or enabled changes.
            // Later handlers reach it through currentOnBack.
            callbackSlot = d.f_2(enabled, currentOnBack)
            composer.b0(callbackSlot)
        }
        val backCallback = callbackSlot as d.f_2
        composer.p(false)
        composer.S(-971159481)
        val callbackChanged = composer.f(backCallback) or composer.g(enabled)
        var effectSlot = composer.H()
        if (callbackChanged || effectSlot === empty) {
            effectSlot = d.d_2(backCallback, enabled, 0)
            composer.b0(effectSlot)
        }
        val enabledEffect = effectSlot as Function0<Unit>
        composer.p(false)
        x1.u_2.g(enabledEffect, composer)
        composer.S(-2068013981)
        var owner = composer.k(d.i.a) as c.h0_2?
        composer.S(1680121597)
        // Owners are looked up in order: the composition local first, then the view tree, then the
        // context chain. If all three fail, an IllegalStateException ends the call.
        if (owner == null) {
            val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
            owner = yc0.q_2.m(yc0.q_2.q(yc0.m_2.e(c.j0_2.b, view), c.j0_2.c)) as c.h0_2?
        }
        composer.p(false)
        if (owner == null) {
            // Walks the context wrappers until one of them owns a dispatcher
            var context = composer.k(AndroidCompositionLocals_androidKt.b) as Context?
            while (true) {
                // A context that is not a ContextWrapper ends the walk with null, even if that
                // context is itself a c.h0_2.
                if (context is ContextWrapper) {
                    if (context !is c.h0_2) {
                        context = context.baseContext
                        continue
                    }
                } else {
                    context = null
                }
                owner = context as c.h0_2?
                break
            }
        }
        composer.p(false)
        if (owner == null) {
            throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        }
        val dispatcher = owner.a()
        val lifecycleOwner = composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.u_2
        composer.S(-971159120)
        // The registration is rebuilt whenever the dispatcher, the lifecycle owner or the callback
        // instance changes.
        val registrationChanged = composer.f(dispatcher) or composer.f(lifecycleOwner) or composer.f(backCallback)
        var registrationSlot = composer.H()
        if (registrationChanged || registrationSlot === empty) {
            registrationSlot = a1.j_2(dispatcher, lifecycleOwner, backCallback, 3)
            composer.b0(registrationSlot)
        }
        val registration = registrationSlot as Function1<Any?, Any?>
        composer.p(false)
        x1.u_2.a(lifecycleOwner, dispatcher, registration, composer)
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        BackPressHandler(enabled, onNavigateBack, nextComposer, changed or 1)
    }
}

/**
 * The favorite button for the product.
 */
fun FavoriteButton(
    modifier: j2.q_2,
    isFavorite: Boolean,
    favoriteState: FavoriteStateUi,
    onEvent: Function1<Any?, Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-1034476936)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isFavorite)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(favoriteState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onEvent)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
    } else {
        composer.R(989313105)
        // The click lambda is rebuilt only when the isFavorite slot shows 32 or the onEvent slot
        // shows 2048. A new favoriteState on its own keeps the old lambda, which does not capture
        // it.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
        var clickSlot = composer.H()
        if (invalid || clickSlot === x1.l_2.a) {
            clickSlot = ToggleEventLambda(isFavorite, onEvent, 4)
            composer.b0(clickSlot)
        }
        val onClick = clickSlot as Function0<Unit>
        composer.p(false)
        s1.g1_2.d(
            onClick, modifier, false, null,
            f2.e_2.c(1026219963, FavoriteIconLambda(isFavorite, favoriteState, 1), composer), composer,
            ((dirty shl 3) and 0x70) or 0x30000, 28
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        FavoriteButton(modifier, isFavorite, favoriteState, onEvent, nextComposer, changed or 1)
    }
}

/**
 * The centered product name, at most two lines, styled for the device size.
 */
fun ProductNameText(productName: String, deviceSizeType: DeviceSizeType, composer: x1.o_2, changed: Int) {
    composer.T(-14239155)
    var dirty = if ((changed and 6) == 0) changed or (if (composer.f(productName)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(deviceSizeType)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val modifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.f_2.d(j2.n_2.a, 1.0f), 32f, 0.0f, 2
        )
        // Only SW0_5_COMPACT uses compactTitleStyle. Every other size type derives its style from
        // titleStyle.
        val style = when (deviceSizeType) {
            DeviceSizeType.SW0_5_COMPACT -> TextStyles.compactTitleStyle
            else -> q3.n0_2.a(TextStyles.titleStyle, 0L, a0.e_2.K(22), null, null, a0.e_2.K(0), 0L, null, 16777085)
        }
        s1.r5_2.b(
            productName, modifier, ColorPalette.primaryText, 0L, null, null, 0L, null, b4.g_2(3), 0L, 2, false, 2, 0,
            null, style, composer, (dirty and 0xe) or 0x30, 3120, 54776
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ProductNameText(productName, deviceSizeType, nextComposer, changed or 1)
    }
}

/**
 * A surface holding the sheet content for [productState]. Without [onProductAction] a remembered
 * no-op handler is used.
 */
fun SheetContainer(
    productState: ProductSheetState,
    onProductAction: Function1<Any?, Unit>?,
    composer: x1.o_2,
    changed: Int,
    defaults: Int
) {
    composer.T(-1265353973)
    val stateDirty = changed or (if (composer.f(productState)) 4 else 2)
    val defaultAction = defaults and 2
    val actionUsed: Function1<Any?, Unit>?
    if (((if (defaultAction != 0) stateDirty or 0x30 else stateDirty or (if (composer.h(onProductAction)) 32 else 16)) and 0x13) == 18 && composer.y()) {
        composer.L()
        actionUsed = onProductAction
    } else {
        // As in ProductScaffold, the no-op lambda is created only once and then reused for an
        // omitted onProductAction.
        if (defaultAction != 0) {
            composer.R(1832784934)
            var remembered = composer.H()
            if (remembered === x1.l_2.a) {
                remembered = { _: Any? -> }
                composer.b0(remembered)
            }
            actionUsed = remembered as Function1<Any?, Unit>
            composer.p(false)
        } else {
            actionUsed = onProductAction
        }
        s1.i4_2.a(
            null, null, 0L, 0L, 0.0f, 0.0f, null,
            f2.e_2.c(1620603302, SheetContentLambda(2, productState, actionUsed), composer), composer, 12582912, 127
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        SheetContainer(productState, actionUsed, nextComposer, changed or 1, defaults)
    }
}

/**
 * A row with the location place and a button to update the location, followed by a divider.
 * The button is enabled when the permission is granted, updating is enabled and nothing is loading.
 */
fun LocationPermissionCard(
    locationPlace: LocationPlaceUi,
    isPermissionGranted: Boolean,
    isLocationUpdateButtonEnabled: Boolean,
    isLoadingState: Boolean,
    onEvent: Function1<Any?, Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(1176658923)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(locationPlace) else composer.h(locationPlace)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isPermissionGranted)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(isLocationUpdateButtonEnabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(isLoadingState)) 2048 else 1024)
    }
    val fullDirty = if ((changed and 0x6000) == 0) dirty or (if (composer.h(onEvent)) 16384 else 8192) else dirty
    if ((fullDirty and 0x2493) == 9362 && composer.y()) {
        composer.L()
    } else {
        val spacing = 16f
        val companion = j2.n_2.a
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, spacing), composer)
        val rowModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.d(companion, 1.0f), 54f),
            spacing, 0.0f, 2
        )
        val verticalAlignment = j2.b_2.Y
        val rowPolicy = d1.o1_2.b(d1.i.f, verticalAlignment, composer, 54)
        val compositeKey = composer.P
        val locals = composer.m()
        val materialized = rowModifier.composeModifierGroup(composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(rowPolicy, h3.j_2.f, composer)
        x1.p_2.j(locals, h3.j_2.e, composer)
        val setCompositeKey = h3.j_2.g
        if (composer.O || composer.H() != compositeKey) {
            s4.e_2.m(compositeKey, composer, compositeKey, setCompositeKey)
        }
        x1.p_2.j(materialized, h3.j_2.d, composer)
        val placeText = UiHelpers.resolveText(locationPlace.place, composer)
        val style = TextStyles.compactTitleStyle
        val textColor = ColorPalette.primaryText
        // LayoutWeightElement takes a weight and a fill flag. While loading, fill is false, so the
        // text keeps its weight without being forced to fill the space.
        val fillWeight = !isLoadingState
        if (!(1.0f > 0.0f)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
        }
        s1.r5_2.b(
            placeText,
            CommonComponents.placeholder(
                LayoutWeightElement(1.0f, fillWeight), isLoadingState, q2.v_2.b(0.35f, ColorPalette.mutedColor),
                k1.e_2.a, 8
            ),
            textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55288
        )
        val buttonText = ga0.s_2.Q(R.string.uv_location_update_button, composer)
        val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 0.0f, 3)
        // All three conditions must hold for the button to be enabled. For example, granted and
        // enabled but still loading gives a disabled button.
        val isEnabled = isPermissionGranted && isLocationUpdateButtonEnabled && !isLoadingState
        composer.R(1322945655)
        // The click lambda is rebuilt only when the onEvent slot (0xe000) shows 16384.
        val invalid = (0xe000 and fullDirty) == 16384
        var clickSlot = composer.H()
        if (invalid || clickSlot === x1.l_2.a) {
            clickSlot = EventLambda(onEvent, 28)
            composer.b0(clickSlot)
        }
        val onClick = clickSlot as Function0<Unit>
        composer.p(false)
        Components.LoadingButton(
            buttonText, isEnabled, isLoadingState, 0L, null, 0.0f, contentPadding, null, 0.0f, 0L, null, onClick,
            composer, (fullDirty and 0x1c00) or 0xc00000, 0, 28532
        )
        composer.p(true)
        s40.b_2.g(0L, androidx.compose.foundation.layout.a_2.j(companion, spacing, 0.0f, 2), composer, 48, 1)
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        LocationPermissionCard(
            locationPlace, isPermissionGranted, isLocationUpdateButtonEnabled, isLoadingState, onEvent,
            nextComposer, changed or 1
        )
    }
}

/**
 * A view filling its container that shows [url], built for [webClientType].
 */
fun WebContentView(
    url: String?,
    webClientType: ActionsUi,
    onWebAction: Function1<Any?, Unit>,
    modifier: j2.q_2,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-2127040663)
    val dirty = changed or (if (composer.f(url)) 4 else 2) or (if (composer.h(onWebAction)) 256 else 128) or 0xc00
    val usedModifier: j2.q_2
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
        usedModifier = modifier
    } else {
        val configuration = composer.k(AndroidCompositionLocals_androidKt.a) as Configuration
        composer.R(553207019)
        // A single test on the onWebAction slot (256) gates both the effect and the factory.
        // webClientType is not part of dirty, so a new value on its own does not rebuild the
        // factory.
        val actionBits = dirty and 0x380
        val actionChanged = actionBits == 256
        var effectSlot = composer.H()
        val empty = x1.l_2.a
        if (actionChanged || effectSlot === empty) {
            effectSlot = WebEffectLambda(0, onWebAction, null)
            composer.b0(effectSlot)
        }
        val configurationEffect = effectSlot as Function2<Any?, Any?, Any?>
        composer.p(false)
        x1.u_2.e(configuration, configurationEffect, composer)
        val fillModifier = androidx.compose.foundation.layout.f_2.c
        composer.R(553211809)
        val factoryChanged = actionBits == 256
        var factorySlot = composer.H()
        if (factoryChanged || factorySlot === empty) {
            factorySlot = WebViewFactoryLambda(16, webClientType, onWebAction)
            composer.b0(factorySlot)
        }
        val factory = factorySlot as Function1<Any?, Any?>
        var releaseSlot = l1.o0_2.i(553270081, composer, false)
        if (releaseSlot === empty) {
            releaseSlot = ViewCallbackLambda(7)
            composer.b0(releaseSlot)
        }
        val onRelease = releaseSlot as Function1<Any?, Any?>
        composer.p(false)
        composer.R(553265729)
        // The update lambda is rebuilt only when the url slot shows 4. onRelease is built once and
        // then reused.
        val urlChanged = (dirty and 0xe) == 4
        var updateSlot = composer.H()
        if (urlChanged || updateSlot === empty) {
            updateSlot = UrlUpdateLambda(url, 8)
            composer.b0(updateSlot)
        }
        val update = updateSlot as Function1<Any?, Any?>
        composer.p(false)
        androidx.compose.ui.viewinterop.a_2.a(factory, fillModifier, onRelease, update, composer, 3072)
        usedModifier = j2.n_2.a
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        WebContentView(url, webClientType, onWebAction, usedModifier, nextComposer, changed or 1)
    }
}

/**
 * The surface of the product screen. The device size type defaults to the current local value.
 */
fun ProductSurface(
    productState: ProductScreenState,
    deviceSizeType: DeviceSizeType?,
    onEvent: Function1<Any?, Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(1803801716)
    val usedSizeType: DeviceSizeType?
    if (((changed or (if (composer.f(productState)) 4 else 2) or 0x10 or (if (composer.h(onEvent)) 256 else 128)) and 0x93) == 146 && composer.y()) {
        composer.L()
        usedSizeType = deviceSizeType
    } else {
        composer.N()
        // The passed deviceSizeType is kept only when bit 0 of changed is set and composer.x() is
        // false. Otherwise it is replaced by DeviceLocals.localDeviceSizeType, even when the
        // passed value is non-null.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
            usedSizeType = deviceSizeType
        } else {
            usedSizeType = composer.k(DeviceLocals.localDeviceSizeType) as DeviceSizeType
        }
        composer.q()
        s1.i4_2.a(
            androidx.compose.foundation.layout.f_2.c, null, 0L, 0L, 0.0f, 0.0f, null,
            f2.e_2.c(-766157639, StateContentLambda(6, productState, usedSizeType, onEvent), composer), composer,
            12582918, 126
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ProductSurface(productState, usedSizeType, onEvent, nextComposer, changed or 1)
    }
}

/**
 * Displays the product safety score on a background in the score's color.
 */
fun SafetyScoreLabel(
    modifier: j2.q_2,
    dalmeZoScoreUi: DalmeZoScoreUi,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(822499565)
    val dirty = if ((changed and 6) == 0) changed or (if (composer.f(modifier)) 4 else 2) else changed
    if (((if ((changed and 0x30) == 0) dirty or (if (composer.f(dalmeZoScoreUi)) 32 else 16) else dirty) and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val boxModifier = androidx.compose.foundation.a_2.b(
            m3.d_2.C(modifier, k1.e_2.a), dalmeZoScoreUi.color, q2.q0_2.a
        )
        val boxPolicy = d1.p_2.e(j2.b_2.e, false)
        val compositeKey = composer.P
        val locals = composer.m()
        val materialized = boxModifier.composeModifierGroup(composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(boxPolicy, h3.j_2.f, composer)
        x1.p_2.j(locals, h3.j_2.e, composer)
        val setCompositeKey = h3.j_2.g
        if (composer.O || composer.H() != compositeKey) {
            s4.e_2.m(compositeKey, composer, compositeKey, setCompositeKey)
        }
        x1.p_2.j(materialized, h3.j_2.d, composer)
        val text = ga0.s_2.R(R.string.safety_score_value, arrayOf<Any?>(dalmeZoScoreUi.value()), composer)
        val style = TextStyles.scoreValueStyle
        s1.r5_2.b(
            text, null, ColorPalette.onScoreText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 384, 1572864, 65530
        )
        composer.p(true)
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        SafetyScoreLabel(modifier, dalmeZoScoreUi, nextComposer, changed or 1)
    }
}

/**
 * A badge with the safety score value, a dot, an optional analyzing icon and the score label.
 * Without a shape, a rounded shape with small top and large bottom corners is used.
 */
fun SafetyScoreBadge(
    modifier: j2.q_2,
    shape: q2.v0_2?,
    dalmeZoScoreUi: DalmeZoScoreUi,
    composer: x1.o_2,
    changed: Int,
    defaults: Int
) {
    composer.T(-676841195)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    var usedShape: q2.v0_2? = shape
    if ((changed and 0x30) == 0) {
        val shapeBits = if ((defaults and 2) == 0 && composer.f(shape)) 32 else 16
        dirty = dirty or shapeBits
    }
    if (((if ((changed and 0x180) == 0) dirty or (if (composer.f(dalmeZoScoreUi)) 256 else 128) else dirty) and 0x93) == 146 && composer.y()) {
        composer.L()
    } else {
        composer.N()
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
        } else if ((defaults and 2) != 0) {
            val topRadius = 4f
            val bottomRadius = 24f
            usedShape = k1.e_2.b(topRadius, topRadius, bottomRadius, bottomRadius)
        }
        composer.q()
        val clipped = m3.d_2.C(modifier, usedShape)
        val background = dalmeZoScoreUi.color
        val rectangle = q2.q0_2.a
        val rowModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.a_2.b(clipped, background, rectangle), 0.0f, 13f, 1
        )
        val rowPolicy = d1.o1_2.b(d1.i.e, j2.b_2.Y, composer, 54)
        val compositeKey = composer.P
        val locals = composer.m()
        val materialized = rowModifier.composeModifierGroup(composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(rowPolicy, h3.j_2.f, composer)
        x1.p_2.j(locals, h3.j_2.e, composer)
        val setCompositeKey = h3.j_2.g
        if (composer.O || composer.H() != compositeKey) {
            s4.e_2.m(compositeKey, composer, compositeKey, setCompositeKey)
        }
        x1.p_2.j(materialized, h3.j_2.d, composer)
        // The safety score value
        val value = ga0.s_2.R(R.string.safety_score_value, arrayOf<Any?>(dalmeZoScoreUi.value()), composer)
        val valueStyle = TextStyles.scoreValueStyle
        val textColor = ColorPalette.onScoreText
        s1.r5_2.b(
            value, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer,
            384, 1572864, 65530
        )
        // Dot between the value and the label
        val dotPadding = 8f
        val companion = j2.n_2.a
        d1.p_2.a(
            0,
            androidx.compose.foundation.a_2.b(
                m3.d_2.C(
                    androidx.compose.foundation.layout.f_2.j(
                        androidx.compose.foundation.layout.a_2.j(companion, dotPadding, 0.0f, 2), 4f
                    ),
                    k1.e_2.a
                ),
                textColor, rectangle
            ),
            composer
        )
        composer.R(1657447739)
        // The icon appears only while isLoading() is true. The value, the dot and the label are
        // always drawn.
        if (dalmeZoScoreUi.isLoading()) {
            s1.j1_2.a(
                m3.d_2.d0(R.drawable.ic_analyzing, composer, 0), "Safety Score Icon",
                androidx.compose.foundation.layout.a_2.l(companion, 0.0f, 0.0f, dotPadding, 0.0f, 11), textColor,
                composer, 3504, 0
            )
        }
        composer.p(false)
        composer.R(1657459401)
        val labelRes = dalmeZoScoreUi.textRes
        // A null textRes is shown as "-".
        val label = if (labelRes != null) ga0.s_2.Q(labelRes, composer) else "-"
        composer.p(false)
        s1.r5_2.b(
            label, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyles.scoreLabelStyle, composer, 384, 1572864, 65530
        )
        composer.p(true)
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        SafetyScoreBadge(modifier, usedShape, dalmeZoScoreUi, nextComposer, changed or 1, defaults)
    }
}

/**
 * Section about a group of ingredients.
 */
fun AboutIngredientsSection(
    aboutGroupOfIngredients: ProductAboutGroupOfIngredientsUi,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-385234428)
    if ((((if (composer.f(aboutGroupOfIngredients)) 4 else 2) or changed) and 3) == 2 && composer.y()) {
        composer.L()
    } else {
        m3.d_2.c(
            null, null, null,
            f2.e_2.c(-2078578831, IngredientGroupContentLambda(aboutGroupOfIngredients, 5), composer), composer,
            3072, 7
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        AboutIngredientsSection(aboutGroupOfIngredients, nextComposer, changed or 1)
    }
}

/**
 * The product header, laid out as a transition between two constraint sets driven by [progress].
 */
fun ProductScoreHeader(
    progress: Float,
    isFavorite: Boolean,
    favoriteState: FavoriteStateUi,
    dalmeZoScore: DalmeZoScoreUi,
    onEvent: Function1<Any?, Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(2031730191)
    val dirty = changed or (if (composer.c(progress)) 4 else 2) or (if (composer.g(isFavorite)) 32 else 16) or
        (if (composer.f(favoriteState)) 256 else 128) or (if (composer.f(dalmeZoScore)) 2048 else 1024) or
        (if (composer.h(onEvent)) 16384 else 8192)
    if ((dirty and 0x2493) == 9362 && composer.y()) {
        composer.L()
    } else {
        composer.R(-938121579)
        val progressChanged = (dirty and 0xe) == 4
        var progressSlot = composer.H()
        val empty = x1.l_2.a
        // The progress state is rebuilt only when the progress slot shows 4. The two scenes, the
        // transition and the holder are each built once, when their slots are empty, and never
        // rebuilt.
        if (progressChanged || progressSlot === empty) {
            progressSlot = x1.u_2.w { progress }
            composer.b0(progressSlot)
        }
        val progressState = progressSlot as x1.f2_2
        composer.p(false)
        val background = ColorPalette.headerBackground
        val rectangle = q2.q0_2.a
        val layoutModifier = androidx.compose.foundation.layout.f_2.p(
            androidx.compose.foundation.a_2.b(j2.n_2.a, background, rectangle)
        )
        composer.R(-110343672)
        composer.R(1826023096)
        var startSlot = composer.H()
        if (startSlot === empty) {
            val constraints = HeaderConstraints(27)
            val scene = j4.m_2(constraints)
            composer.b0(scene)
            startSlot = scene
        }
        val startScene = startSlot as j4.m_2
        composer.p(false)
        composer.p(false)
        composer.R(-1599502911)
        composer.R(-36019388)
        var endSlot = composer.H()
        if (endSlot === empty) {
            val constraints = HeaderConstraints(28)
            val scene = j4.m_2(constraints)
            composer.b0(scene)
            endSlot = scene
        }
        val endScene = endSlot as j4.m_2
        composer.p(false)
        composer.p(false)
        composer.R(397661634)
        composer.R(546798573)
        var transitionSlot = composer.H()
        if (transitionSlot === empty) {
            transitionSlot = s40.b_2.m(HeaderConstraints(29))
            composer.b0(transitionSlot)
        }
        val transition = transitionSlot as j4.c0_2
        composer.p(false)
        composer.p(false)
        // currentProgress is read from progressState, not from progress directly.
        val currentProgress = (progressState.value as Number).toFloat()
        val invalidationStrategy = j4.b_2.b
        var remeasureSlot = composer.H()
        if (remeasureSlot === empty) {
            remeasureSlot = x1.u_2.z(Unit, x1.p0_2.c)
            composer.b0(remeasureSlot)
        }
        val remeasureState = remeasureSlot as x1.u0_2
        var holderSlot = composer.H()
        if (holderSlot === empty) {
            val holder = h3.m1_2()
            holderSlot = holder
            // A new holder starts out as j4.e_2.Unknown.
            holder.a = j4.e_2.Unknown
            composer.b0(holderSlot)
        }
        val layoutHolder = holderSlot as h3.m1_2
        fb0.h_2.e(
            startScene, endScene, transition, currentProgress, false, false, false, layoutModifier, remeasureState,
            layoutHolder, invalidationStrategy,
            f2.e_2.c(
                284503157,
                ProductHeaderContent(
                    remeasureState, invalidationStrategy, layoutHolder, isFavorite, favoriteState,
                    dalmeZoScore, onEvent
                ),
                composer
            ),
            composer, 24576
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ProductScoreHeader(progress, isFavorite, favoriteState, dalmeZoScore, onEvent, nextComposer, changed or 1)
    }
}

/**
 * Shows the resolved [message] in [style], animating it in only while it is not empty.
 */
fun AnimatedMessageText(message: TextSource, style: q3.n0_2, composer: x1.o_2, changed: Int) {
    composer.T(1874449312)
    if ((((if (composer.f(message)) 4 else 2) or changed or (if (composer.f(style)) 32 else 16)) and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val text = UiHelpers.resolveText(message, composer)
        // The content is shown only while the resolved text is non-empty, so an empty message
        // animates out.
        androidx.compose.animation.a_2.d(
            text.length > 0, null, w0.y.c(null, 3), w0.y.d(null, 3), null,
            f2.e_2.c(115105736, ContentLambda(5, text, style), composer), composer, 200064, 18
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        AnimatedMessageText(message, style, nextComposer, changed or 1)
    }
}

/**
 * An arrow icon tinted with the current content color.
 */
fun ArrowForwardIcon(changed: Int, composer: x1.o_2) {
    composer.T(-2084994473)
    // Any set bit in changed blocks the skip, including bit 0 added by the restart lambda, so a
    // restart always redraws.
    if (changed == 0 && composer.y()) {
        composer.L()
    } else {
        val painter = m3.d_2.d0(R.drawable.ic_arrow_right, composer, 0)
        val tint = (composer.k(s1.o0_2.a) as s1.m0_2).a
        a0.e_2.f(
            painter, "Arrow Forward Icon", null, null, null, 0.0f, q2.m_2(tint, 5, q2.n_2.a.a(tint, 5)), composer, 48,
            60
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ArrowForwardIcon(changed or 1, nextComposer)
    }
}

/**
 * The top bar for the product: background, back button, title, safety score, favorite button and divider,
 * each tagged with a layout id.
 */
fun ProductTopBar(
    isFavorite: Boolean,
    favoriteState: FavoriteStateUi,
    dalmeZoScore: DalmeZoScoreUi,
    onEvent: Function1<Any?, Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-555441780)
    val dirty = changed or (if (composer.g(isFavorite)) 4 else 2) or (if (composer.f(favoriteState)) 32 else 16) or
        (if (composer.f(dalmeZoScore)) 256 else 128) or (if (composer.h(onEvent)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
    } else {
        val companion = j2.n_2.a
        d1.p_2.a(
            6,
            androidx.compose.ui.layout.a_2.b(
                androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.d(companion, 1.0f), 72f),
                "product_top_bar_background"
            ),
            composer
        )
        // back icon
        val backModifier = androidx.compose.ui.layout.a_2.b(companion, "product_top_bar_back_button")
        composer.R(-901108432)
        val eventBits = dirty and 0x1c00
        val eventChanged = eventBits == 2048
        var backSlot = composer.H()
        if (eventChanged || backSlot === x1.l_2.a) {
            backSlot = BackEventLambda(onEvent, 2)
            composer.b0(backSlot)
        }
        val onBack = backSlot as Function0<Unit>
        composer.p(false)
        CommonComponents.BackButton(6, 2, backModifier, onBack, composer, false)
        // title
        val titleModifier = androidx.compose.ui.layout.a_2.b(companion, "product_top_bar_title")
        val title = ga0.s_2.Q(R.string.product_app_bar_title, composer)
        val titleStyle = TextStyles.titleStyle
        s1.r5_2.b(
            title, titleModifier, ColorPalette.primaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composer, 48, 0, 65528
        )
        // (dirty shr 3) and 0x70 moves dalmeZoScore from the third slot here to the second
        // slot of the callee, so 256 becomes 32. The value 6 fills the modifier slot.
        SafetyScoreLabel(
            androidx.compose.ui.layout.a_2.b(companion, "product_top_bar_score"), dalmeZoScore, composer,
            6 or ((dirty shr 3) and 0x70)
        )
        // favorite icon
        val favoriteModifier = androidx.compose.ui.layout.a_2.b(companion, "product_top_bar_favorite_icon")
        // Shifting by three moves isFavorite from the first slot to the second, and favoriteState
        // from the second to the third. This matches the callee's order after its modifier, so 4
        // becomes 32 and 32 becomes 256. onEvent already sits at 0x1c00 in both, so eventBits
        // passes on unchanged, and 6 fills the modifier slot.
        val shifted = dirty shl 3
        FavoriteButton(
            favoriteModifier, isFavorite, favoriteState, onEvent, composer,
            (shifted and 0x380) or ((shifted and 0x70) or 6) or eventBits
        )
        s40.b_2.g(0L, androidx.compose.ui.layout.a_2.b(companion, "product_top_bar_divider"), composer, 48, 1)
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ProductTopBar(isFavorite, favoriteState, dalmeZoScore, onEvent, nextComposer, changed or 1)
    }
}

/**
 * The location permission content: two description texts, the location card and, unless permission is
 * granted and the update button is enabled, the permission controls.
 */
fun LocationPermissionPrompt(
    locationPlace: LocationPlaceUi,
    isPermissionGranted: Boolean,
    isLoadingState: Boolean,
    isLocationUpdateButtonEnabled: Boolean,
    onEvent: Function1<Any?, Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-239887928)
    val dirty = changed or (if (composer.f(locationPlace)) 4 else 2) or (if (composer.g(isPermissionGranted)) 32 else 16) or
        (if (composer.g(isLoadingState)) 256 else 128) or (if (composer.g(isLocationUpdateButtonEnabled)) 2048 else 1024) or
        (if (composer.h(onEvent)) 16384 else 8192)
    if ((dirty and 0x2493) == 9362 && composer.y()) {
        composer.L()
    } else {
        val topSpacing = 20f
        val companion = j2.n_2.a
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, topSpacing), composer)
        val spacing = 16f
        // description text
        val firstModifier = androidx.compose.foundation.layout.a_2.j(companion, spacing, 0.0f, 2)
        val firstText = ga0.s_2.Q(R.string.uv_location_description_1, composer)
        val bodyStyle = TextStyles.bodyStyle
        val textColor = ColorPalette.primaryText
        s1.r5_2.b(
            firstText, firstModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
            composer, 48, 0, 65528
        )
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, spacing), composer)
        // description text
        val secondModifier = androidx.compose.foundation.layout.a_2.j(companion, spacing, 0.0f, 2)
        s1.r5_2.b(
            ga0.s_2.Q(R.string.uv_location_description_2, composer), secondModifier, textColor, 0L, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, TextStyles.captionStyle, composer, 48, 0, 65528
        )
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, spacing), composer)
        // The callee takes isLocationUpdateButtonEnabled before isLoadingState, so those two
        // three-bit slots swap places. 0x7e keeps the first two arguments as they are. The button
        // flag moves down from 0x1c00 to 0x380, and the loading flag moves up from 0x380 to
        // 0x1c00. onEvent stays at 0xe000. For example, a loading value of 256 becomes 2048.
        LocationPermissionCard(
            locationPlace, isPermissionGranted, isLocationUpdateButtonEnabled, isLoadingState, onEvent, composer,
            (dirty and 0x7e) or ((dirty shr 3) and 0x380) or ((dirty shl 3) and 0x1c00) or (dirty and 0xe000)
        )
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, spacing), composer)
        // permission state controller
        androidx.compose.animation.a_2.d(
            !isPermissionGranted || !isLocationUpdateButtonEnabled, null, w0.y.c(null, 3), w0.y.d(null, 3), null,
            f2.e_2.c(342518768, PermissionContentLambda(isLocationUpdateButtonEnabled, onEvent, 1), composer),
            composer, 200064, 18
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        LocationPermissionPrompt(
            locationPlace, isPermissionGranted, isLoadingState, isLocationUpdateButtonEnabled, onEvent,
            nextComposer, changed or 1
        )
    }
}

/**
 * Passes the token holder of the first registered auth provider of the given kind to the provider helper.
 */
fun processFirstAuthProvider(config: g80.c_2) {
    val providers = config.w.e(io.ktor.client.plugins.auth.h_2.d) as List<*>?
    val authProviders = (providers ?: emptyList<Any?>()).filterIsInstance<o80.j_2>()
    // A missing attribute becomes an empty list. first() then throws NoSuchElementException, just
    // as it does when no provider is an o80.j_2.
    o80.e_2.b(authProviders.first().c)
}

fun insertPair(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
    // Returns a new array and leaves the input unchanged. index must be in 0..size. Example: [a,
    // b, c] with index 1 gives [a, first, second, b, c].
    val result = arrayOfNulls<Any?>(array.size + 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index + 2, index, array.size)
    result[index] = first
    result[index + 1] = second
    return result
}

fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
    // index + 2 must not exceed the size. Example: [a, b, c, d] with index 1 gives [a, d].
    val result = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 2, array.size)
    return result
}

fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
    // index must be below the size. Example: [a, b, c] with index 1 gives [a, c].
    val result = arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 1, array.size)
    return result
}

/**
 * Returns the class discriminator declared on the descriptor, or the one configured in [json].
 */
fun discriminatorName(descriptor: vd0.g_2, json: yd0.d_2): String {
    // The first annotation of this type wins. The json setting is used only when no such
    // annotation is present.
    for (annotation in descriptor.annotations) {
        if (annotation is yd0.j_2) {
            return annotation.discriminator
        }
    }
    return json.a.h
}

/**
 * Orders packed values: those with non-zero low bits first, then by the float in the high bits.
 */
fun comparePackedValues(value: Long, other: Long): Int {
    val hasLowBits = (value and 0xffffffffL).toInt() != 0
    val otherHasLowBits = (0xffffffffL and other).toInt() != 0
    // The group decides before the floats do. A value with any non-zero low bit sorts before one
    // whose low 32 bits are all zero, whatever floats they hold.
    if (hasLowBits != otherHasLowBits) {
        if (hasLowBits) {
            return -1
        }
        return 1
    }
    // Here both values fall in the same group, so only the floats in the high 32 bits decide, and
    // the sign of their difference gives -1, 0 or 1. For example, high floats 2.0 and 1.0 give 1.
    // If either float is NaN, the difference is NaN and NaN.toInt() is 0, so the two values
    // compare as equal.
    return Math.signum(Float.fromBits((value shr 32).toInt()) - Float.fromBits((other shr 32).toInt())).toInt()
}

fun j2.q_2.thenElement(block: fa0.l_2): j2.q_2 {
    return this.i(j2.l_2(block))
}

/**
 * Builds the emoji font configuration from the first system-installed emoji font provider, or
 * returns null when there is none.
 */
fun createEmojiFontConfig(context: Context): g6.r_2? {
    val packageManager = context.packageManager
    fb0.h_2.z(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
    var info: ProviderInfo?
    while (true) {
        if (!iterator.hasNext()) {
            info = null
            break
        }
        // Entries without providerInfo are skipped. The first provider that belongs to a system
        // app wins. If none qualifies, info ends as null and the function returns null.
        info = iterator.next().providerInfo
        if (info == null) {
            continue
        }
        val applicationInfo = info.applicationInfo
        // Only providers of system apps are used
        if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
            break
        }
    }
    val fontRequest: dz.e2_2?
    if (info != null) {
        fontRequest = try {
            val authority = info.authority
            val packageName = info.packageName
            val signatures = packageManager.getPackageInfo(packageName, 64).signatures
            val certificates = ArrayList<ByteArray>()
            // signatures!! throws if the package info carries no signatures. Each signature
            // becomes one certificate, and all of them go into a single set.
            for (signature in signatures!!) {
                certificates.add(signature.toByteArray())
            }
            dz.e2_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        fontRequest = null
    }
    return if (fontRequest != null) g6.r_2(g6.q_2(context, fontRequest)) else null
}
