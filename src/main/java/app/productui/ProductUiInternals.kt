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
 * Example: width 100 and height 200 packed as (100 shl 32) or 200 give 200 for Vertical and 100
 * for any other orientation.
 */
fun f1.q_2.getMainAxisSize(orientation: a1.e1_2): Int {
    // The packed size keeps the height in the low 32 bits and the width in the high 32 bits
    return (if (orientation == a1.e1_2.Vertical) t and 0xffffffffL else t shr 32).toInt()
}

fun throwPolymorphicSerializationError(serialName: String?, element: yd0.n_2): Nothing {
    val kind = ga0.l0_2.a.b(element.javaClass).c()
    throw zd0.m_2("Class with serial name $serialName cannot be serialized polymorphically because it is represented as $kind. Make sure that its JsonTransformingSerializer returns JsonObject, so class discriminator can be added to it.", 1)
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
