/*
 * Runs one of two suspendable background tasks chosen by mode: turning a push message's string map
 * into a typed notification model, or turning a Location into the location provider's published
 * state. Inputs arrive as untyped fields (context, source, payload) that each task casts to the
 * types it needs, so the mode must be paired with matching arguments or the cast throws. The
 * notification task loads the image first and then picks the model by the notification's subtype.
 * The location task either records why no location is available or geocodes the coordinates and
 * stores them with a place.
 */
package app.tasks2

import app.inject.IoContextHolder
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.product.ProductRequestReject
import app.product.ProductScore
import app.product.RejectProduct
import app.product.ScoredProduct
import app.product.UvIndexHigherWarning
import app.product.UvIndex as UvIndexWarning
import app.product.ViralProduct
import app.product.ViralProduct2
import push.NotificationType
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import kotlin.coroutines.Continuation
import android.location.Location
import android.os.Build
import com.appsflyer.internal.k_2
import app.location2.Coordinates
import app.location2.CurrentCoordinatesWithPlace
import app.location2.GeocodedAddress
import app.location2.TryToUseCachedLocation as LocationUnavailable
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.location.GeocodeCallback
import app.location.LocationProvider
import logging.Logger
import logging.tags.LogTags
import logtree.LogTree
import util.LocationUtils
import location.UnknownPlace

/**
 * Instances are suspend function values over a CoroutineScope, so they can be handed to
 * withContext directly; neither task reads the scope argument.
 */
class BackgroundTaskLambda(
    val mode: Int,
    val anonymous: Boolean,
    var context: Any?,
    val source: Any?,
    val payload: Any?,
) : suspend (CoroutineScope) -> Any? {
    /** The compiled form withContext is given (the push service's parse, mode 1): the completion is unused. */
    constructor(context: Any?, source: Any?, payload: Any?, anonymous: Boolean, completion: Continuation<*>?, mode: Int) :
        this(mode, anonymous, context, source, payload)

    // mode selects which of the background tasks this instance runs
    override suspend operator fun invoke(scope: CoroutineScope): Any? = when (mode) {
        1 -> buildNotification()
        5 -> syncLocation()
        // The other modes' tasks stand in BackgroundTaskLambdaRest (out of the build); a mode not in this build fails
        // with its number.
        else -> throw AssertionError(mode)
    }

    /**
     * Returns null as soon as a field the chosen subtype needs is absent or, for numeric fields,
     * not an integer; for example, a product.product_id of "12a" makes toIntOrNull yield null, so
     * the whole call returns null.
     */
    suspend fun buildNotification(): Any? {
        val helper = context as IoContextHolder
        val body = source as Map<String, String>
        val imageUrl = body["image"]
        // The image is fetched on the holder's IO dispatcher before any field is checked, so it is
        // loaded even when a missing field later makes the result null.
        val image = withContext(helper.ioDispatcher) { helper.loadImage(imageUrl) }

        return when (payload as NotificationType) {
            is ProductRequestReject -> {
                // The notification id is the request id's hashCode, so every message for the same
                // request id gets the same id.
                val requestId = body["product_request.product_request_id"] ?: return null
                val title1 = helper.context.getString(R.string.product_rejected_rating_update_title)
                val bodyText = body["body"] ?: return null
                RejectProduct(
                    title = title1,
                    description = bodyText,
                    id = requestId.hashCode(),
                    image = image,
                    isActionFromBackground = anonymous,
                    requestId = requestId,
                )
            }

            is ProductScore -> {
                // Reject and scored notifications take their title from a string resource, not
                // from the message.
                val title1 = helper.context.getString(R.string.product_scored_rating_update_title)
                val bodyText = body["body"] ?: return null
                val requestId = body["product_request.product_request_id"] ?: return null
                val productId = body["product.product_id"]?.toIntOrNull() ?: return null
                ScoredProduct(
                    title = title1,
                    description = bodyText,
                    id = productId,
                    image = image,
                    isActionFromBackground = anonymous,
                    requestId = requestId,
                )
            }

            is ViralProduct -> {
                // Viral notifications require all six message fields plus the title, and keep both
                // the image URL and the loaded bitmap.
                val title1 = body["title"] ?: return null
                val bodyText = body["body"] ?: return null
                val productId = body["product.product_id"]?.toIntOrNull() ?: return null
                val score = body["product.score"]?.toIntOrNull() ?: return null
                val brand = body["product.brand_name"] ?: return null
                val name = body["product.name"] ?: return null
                val image1 = body["product.image"] ?: return null
                ViralProduct2(
                    title = title1,
                    description = bodyText,
                    id = productId,
                    isActionFromBackground = anonymous,
                    brandName = brand,
                    productName = name,
                    imageUrl = image1,
                    score = score,
                    imageBitmap = image,
                )
            }

            is UvIndexWarning -> {
                val title1 = body["title"] ?: return null
                val bodyText = body["body"] ?: return null
                // The id is drawn at random on each call, so two warnings with identical text
                // still get different ids.
                UvIndexHigherWarning(
                    id = Random.nextInt(),
                    title = title1,
                    description = bodyText,
                    isActionFromBackground = anonymous,
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A null location means no fix is available: anonymous callers trigger a fresh request, while
     * the others record whether location is enabled and permitted.
     */
    suspend fun syncLocation() {
        val location = source as Location?
        val provider = payload as LocationProvider
        val state = provider.state
        if (location == null) {
            LogTags.tag(Logger.tree, "LOCATION")
            LogTree.log()
            if (anonymous) {
                provider.requestCurrentLocation()
                return
            }
            val enabled = LocationUtils.isLocationEnabled(provider.locationManager.value as android.location.LocationManager)
            val permitted = LocationUtils.hasLocationPermission(provider.context)
            // Reads the current state and retries until it is swapped for the unavailable marker
            // without another writer changing it in between.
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
        val geocoder = provider.geocoder.value as android.location.Geocoder
        LogTags.tag(tree, "LOCATION")
        LogTree.log()
        // Suspends until an address or null is delivered; on API 33 and above, the result comes
        // through a GeocodeCallback that wraps this continuation.
        val place = suspendCancellableCoroutine<GeocodedAddress?> { continuation ->
            if (Build.VERSION.SDK_INT >= 33) {
                k_2.k(geocoder, latitude, longitude, GeocodeCallback(continuation))
            } else {
                // older platforms only offer the blocking lookup; any failure yields no addresses
                val fromLocation = try {
                    // At most one address is asked for, and a null list is treated as empty.
                    geocoder.getFromLocation(latitude, longitude, 1) ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                }
                LogTags.tag(Logger.tree, "LOCATION")
                LogTree.log()
                continuation.resume(locationutil.toLocation(fromLocation))
            }
        }
        LogTags.tag(Logger.tree, "LOCATION")
        LogTree.log()
        // A null place is replaced by UnknownPlace, so the stored state always carries a place
        // next to the coordinates.
        state.value = CurrentCoordinatesWithPlace(coordinates, place ?: UnknownPlace)
    }
}
