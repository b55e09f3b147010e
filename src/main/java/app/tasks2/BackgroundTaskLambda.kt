package app.tasks2

import account.AccountInfo
import android.location.Location
import android.os.Build
import com.appsflyer.internal.k_2
import db.DbUtil
import event.PageScrolled
import app.location2.Coordinates
import app.location2.CurrentCoordinatesWithPlace
import app.location2.GeocodedAddress
import geo.LocationUnavailable
import app.ingredient.state.ProductViewModel
import app.inject.IoContextHolder
import interaction.InteractionEmitter
import interaction.PressCancel
import interaction.PressRelease
import interaction.PressStart
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.location.GeocodeCallback
import app.location.LocationProvider
import logging.Logger
import logtag.LogTags
import logtree.LogTree
import motion.MotionSpec
import app.product.ProductRequestReject
import app.product.ProductScore
import app.product.RejectProduct
import app.product.ScoredProduct
import app.product.UvIndexHigherWarning
import app.product.UvIndex as UvIndexWarning
import app.product.ViralProduct
import app.product.ViralProduct2
import pager.PagerController
import product.ProductUpdateStatus
import push.NotificationType
import session.SessionEntity
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import state.MutableValueHolder
import state.ValueHolder
import app.sync.DaoCallable
import ui.ProgressAnimator
import ui.ProgressCallback
import units.ScreenDensity
import util.LocationUtils

/**
 * Mode picks one task, and context, source and payload are cast to whatever that task expects, so
 * a wrong type throws ClassCastException. The anonymous flag means something different in each
 * task.
 */
class BackgroundTaskLambda(
    val mode: Int,
    val anonymous: Boolean,
    var context: Any?,
    val source: Any?,
    val payload: Any?,
) {
    // mode selects which of the background tasks this instance runs
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (mode) {
        0 -> saveSession()
        1 -> buildNotification()
        2 -> animateProgress()
        3 -> refreshRequestState()
        4 -> releasePress()
        5 -> syncLocation()
        else -> scrollIfNeeded()
    }

    suspend fun saveSession() {
        val repository = (context as SessionStore).repository
        val account = source as AccountInfo
        val userId = payload as String
        // The anonymous flag chooses the stored session kind.
        val session = SessionEntity(
            userId,
            if (anonymous) "ANONYMOUS" else "LOGGED_IN",
            account.primary,
            account.secondary,
        )
        val dao = repository.dao
        DbUtil.performSuspending(dao.database, DaoCallable(5, dao, session))
    }

    suspend fun buildNotification(): Any? {
        val helper = context as IoContextHolder
        val body = source as Map<String, String>
        val imageUrl = body["image"]
        // The image is loaded on the helper's dispatcher before any key is checked, so it is
        // fetched even when the notification is then dropped.
        val image = withContext(helper.dispatcher) { helper.loadImage(imageUrl) }

        return when (payload as NotificationType) {
            is ProductRequestReject -> {
                // A missing required key, or a numeric key that does not parse, returns null and
                // no notification is built.
                val requestId = body["product_request.product_request_id"] ?: return null
                val title1 = helper.context.getString(R.string.product_rejected_rating_update_title)
                val bodyText = body["body"] ?: return null
                // Equal request ids give equal notification ids.
                RejectProduct(
                    title = title1,
                    body = bodyText,
                    id = requestId.hashCode(),
                    bitmap = image,
                    anonymous = anonymous,
                    productRequestId = requestId,
                )
            }

            is ProductScore -> {
                val title1 = helper.context.getString(R.string.product_scored_rating_update_title)
                val bodyText = body["body"] ?: return null
                val requestId = body["product_request.product_request_id"] ?: return null
                val productId = body["product.product_id"]?.toIntOrNull() ?: return null
                ScoredProduct(
                    title = title1,
                    body = bodyText,
                    id = productId,
                    bitmap = image,
                    anonymous = anonymous,
                    productRequestId = requestId,
                )
            }

            is ViralProduct -> {
                val title1 = body["title"] ?: return null
                val bodyText = body["body"] ?: return null
                val productId = body["product.product_id"]?.toIntOrNull() ?: return null
                val score = body["product.score"]?.toIntOrNull() ?: return null
                val brand = body["product.brand_name"] ?: return null
                val name = body["product.name"] ?: return null
                val image1 = body["product.image"] ?: return null
                ViralProduct2(
                    title = title1,
                    message = bodyText,
                    productId = productId,
                    anonymous = anonymous,
                    brand = brand,
                    title2 = name,
                    image = image1,
                    score = score,
                    bitmap = image,
                )
            }

            is UvIndexWarning -> {
                val title1 = body["title"] ?: return null
                val bodyText = body["body"] ?: return null
                // Each UV warning gets a random id, so two warnings rarely share one.
                UvIndexHigherWarning(
                    id = Random.nextInt(),
                    title = title1,
                    body = bodyText,
                    anonymous = anonymous,
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun animateProgress() {
        val animator = context as ProgressAnimator
        try {
            // With the flag set, the progress restarts from 0 instead of animating from its
            // current value.
            if (anonymous) {
                animator.progress.snapTo(0f)
            }
            animator.progress.animateTo(
                1f,
                source as MotionSpec<Float>,
                block = ProgressCallback(payload as ScreenDensity, animator, 0),
            )
        } finally {
            // Runs on cancellation or failure too, so the animating flag is always cleared.
            animator.setAnimating(false)
        }
    }

    suspend fun refreshRequestState() {
        val viewModel = context as ProductViewModel
        val requestId = source as String?
        val repository = viewModel.repository
        when (viewModel.currentStatus()) {
            is ProductUpdateStatus.Rejected -> {
                // A rejection is acted on only when the flag is set and a request id is present.
                // It is then remembered, cleared from the repository and dropped from history.
                if (anonymous && requestId != null) {
                    (viewModel.store as PreferenceStore).rememberRejected(requestId)
                    repository.clearRequest(requestId)
                    viewModel.history.removeRequest(requestId)
                }
            }

            is ProductUpdateStatus.Scored -> {
                if (requestId != null) {
                    val scored = viewModel.currentStatus() as ProductUpdateStatus.Scored
                    // Ingredients are shown first, then saved on the repository's dispatcher.
                    viewModel.showIngredients(scored.items, null)
                    val items = scored.items
                    withContext(repository.dispatcher) { repository.saveIngredients(items) }
                }
            }

            ProductUpdateStatus.Idle -> {}

            else -> throw NoWhenBranchMatchedException()
        }
        // With the flag set, status returns to Idle after any branch, including Idle itself.
        if (anonymous) {
            viewModel.status.value = ProductUpdateStatus.Idle
        }
    }

    suspend fun releasePress() {
        val pressState = source as MutableValueHolder<PressStart?>
        val value = pressState.value
        // Nothing happens without a pending press. The flag picks release over cancel, and the
        // pending press is cleared even when no emitter is given.
        if (value != null) {
            val emitter = payload as InteractionEmitter?
            val interaction = if (anonymous) PressRelease(value) else PressCancel(value)
            if (emitter != null) {
                emitter.emit(interaction)
            }
            pressState.value = null
        }
    }

    suspend fun syncLocation() {
        val location = source as Location?
        val provider = payload as LocationProvider
        val state = provider.state
        // Without a fix, the flag asks for a new one. Otherwise the state records whether location
        // is enabled and permitted.
        if (location == null) {
            LogTags.tag(Logger.tree, "LOCATION")
            LogTree.log()
            if (anonymous) {
                provider.requestCurrentLocation()
                return
            }
            val enabled = LocationUtils.isLocationEnabled(provider.locationManager.value)
            val permitted = LocationUtils.hasLocationPermission(provider.context)
            // Retries until the swap lands, replacing whatever state was current.
            do {
                val current = state.value
            } while (!state.compareAndSet(current, LocationUnavailable(enabled, permitted)))
            return
        }
        val tree = Logger.tree
        LogTags.tag(tree, "LOCATION")
        LogTree.log()
        val latitude = location.latitude
        val longitude = location.longitude
        val coordinates = Coordinates(latitude, longitude)
        LogTags.tag(tree, "LOCATION")
        LogTree.log()
        val geocoder = provider.geocoder
        LogTags.tag(tree, "LOCATION")
        LogTree.log()
        // On API 33 and above the geocoder answers asynchronously and resumes through the
        // callback. Older versions block in getFromLocation on the calling thread and ask for one
        // result.
        val place = suspendCancellableCoroutine<GeocodedAddress> { continuation ->
            if (Build.VERSION.SDK_INT >= 33) {
                k_2.k(geocoder.value, latitude, longitude, GeocodeCallback(continuation))
            } else {
                // older platforms only offer the blocking lookup; any failure yields no addresses
                val fromLocation = try {
                    // A null result is treated like no addresses.
                    geocoder.value.getFromLocation(latitude, longitude, 1) ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                }
                LogTags.tag(Logger.tree, "LOCATION")
                LogTree.log()
                continuation.resume(LocationUtils.toPlace(fromLocation))
            }
        }
        LogTags.tag(Logger.tree, "LOCATION")
        LogTree.log()
        // Coordinates and place are published together, only after the lookup resumes.
        state.value = CurrentCoordinatesWithPlace(coordinates, place)
    }

    suspend fun scrollIfNeeded() {
        val onEvent = source as (PageScrolled) -> Unit
        // With the flag set and a page past 2, the pager moves back to page 2 before the event is
        // sent.
        if ((payload as ValueHolder<Int>).value > 2 && anonymous) {
            (context as PagerController).scrollToPage(2)
            onEvent(PageScrolled)
        }
    }
}
