/*
 * Packs several unrelated Compose, networking, consent and billing callbacks into one function
 * object. Four untyped slots hold the captured values, and mode picks the branch that casts those
 * slots and the argument back to concrete types. The secondary constructors fill the slots in the
 * order their branches read them, so changing a slot order means changing both places. Each branch
 * returns either Unit, a Boolean, a delegated result or an updated SettingsUiState.
 */
package app.account

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import ads.AdsManager
import app.billing3.BillingManager
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.android.ump.ConsentInformation
import common.onTemperatureReady
import components.productSections
import config.ScanSettings
import consent.ConsentLoadState
import io.ktor.client.plugins.SocketTimeoutException
import io.ktor.client.request.HttpRequestData
import kotlinx.coroutines.job
import listing.ListScope
import privacy.GdprOption
import privacy.RegulationType
import region.UserRegion
import repository.IngredientRepository
import repository.ProductRepository
import settings.SettingsUiState
import timber.log.Timber
import app.login.OnUpdateUserName
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// One callback type shared by several screens; [mode] selects the behaviour.
class BillingActionHandler(
    val data: Any?,
    val cb: Any?,
    val values: Any?,
    val state: Any?,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Stores previous in values and current in state, which is the order mode 4 reads them.
     */
    constructor(
        listState: LazyListState,
        offset: MutableState<Float>,
        current: State<Int>,
        previous: MutableState<Int>
    ) : this(listState, offset, previous, current, 4)

    /**
     * Stores the item in state, where mode 1 uses it only for logging.
     */
    constructor(
        item: Any?,
        onRemove: (Any?) -> Unit,
        isRemoved: MutableState<Boolean>,
        currentItem: MutableState<Any?>
    ) : this(onRemove, isRemoved, currentItem, item, 1)

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?): Any? {
		// A mode outside 0–6 falls through to the subscription-replacement branch.
		return when (mode) {
			0 -> {
				val onEvent = data as (OnUpdateUserName) -> Unit
				val skipNextChange = cb as MutableState<Boolean>
				val textFieldValue = values as MutableState<TextFieldValue>
				val cursorPosition = state as MutableState<Int>
				val newValue = p1 as TextFieldValue
				// When skipNextChange is set, the incoming value is dropped once and the whole
				// text is selected instead. The flag is then cleared, so the next change is
				// applied normally.
				if (skipNextChange.value) {
					skipNextChange.value = false
					textFieldValue.value = textFieldValue.value.copy(
						selection = TextRange(0, textFieldValue.value.text.length)
					)
				} else {
					cursorPosition.value = newValue.selection.end
					textFieldValue.value = newValue
				}

				// Runs on both paths, so a skipped change still reports the current text.
				onEvent(OnUpdateUserName(textFieldValue.value.text))
				Unit
			}

			// Returning true confirms a swipe dismissal and returning false rejects it.
			1 -> {
				val onRemove = data as (Any?) -> Unit
				val isRemoved = cb as MutableState<Boolean>
				val currentItem = values as State<Any?>
				val dismissValue = p1 as SwipeToDismissBoxValue
				Timber.tag("qa_SWIPE_TO_REMOVE").d("$dismissValue $state")
				when (dismissValue) {
					SwipeToDismissBoxValue.StartToEnd, SwipeToDismissBoxValue.EndToStart -> {
						// The isRemoved guard makes onRemove run at most once, even if the dismiss
						// callback fires again.
						if (!isRemoved.value) {
							onRemove(currentItem.value)
							isRemoved.value = true
						}
						true
					}

					SwipeToDismissBoxValue.Settled -> false
				}
			}

			2 -> {
				productSections(
					data as ProductRepository,
					cb as ArrayList<*>,
					values as ArrayList<*>,
					state as ArrayList<*>,
					p1 as ListScope
				)
			}

			3 -> {
				onTemperatureReady(
					data as IngredientRepository,
					cb as ScanSettings,
					values as ArrayList<*>,
					state as ArrayList<*>,
					p1 as ListScope
				)
			}

			// Example: with offset 0, current 40 and previous 0, the offset becomes 40 and
			// translationY becomes 10.
			4 -> {
				val listState = data as LazyListState
				val offset = cb as MutableState<Float>
				val current = state as State<Int>
				val previous = values as MutableState<Int>
				val graphicsLayer = p1 as GraphicsLayerScope
				// Parallax: the layer follows a quarter of the accumulated scroll delta
				offset.value = offset.value + (current.value - previous.value)
				graphicsLayer.translationY = offset.value * 0.25f
				// The baseline comes from the list's live scroll offset, not from current.
				previous.value = listState.firstVisibleItemScrollOffset
				Unit
			}

			5 -> {
				val lastRead = data as Ref.IntRef
				val channel = cb as ReadableByteChannel
				val requestData = values as HttpRequestData
				val context = state as CoroutineContext
				val buffer = p1 as ByteBuffer
				// ReadableByteChannel.read returns the number of bytes read, or -1 at end of
				// stream.
				val read = try {
					channel.read(buffer)
				} catch (e: Throwable) {
					// Prefer the job's cancellation cause over the read failure
					val error = runCatching { context.job.getCancellationException() }.getOrNull() ?: e
					// If the job lookup fails, the read error itself is used. A java.net timeout
					// is wrapped in Ktor's timeout type together with the request.
					throw if (error is java.net.SocketTimeoutException) SocketTimeoutException(requestData, error) else error
				}
				// Passes the byte count to the caller through the shared IntRef.
				lastRead.element = read
				Unit
			}

			6 -> {
				val region = data as UserRegion
				val consentForm = cb
				val loadState = values as ConsentLoadState
				val adsManager = state as AdsManager
				val uiState = p1 as SettingsUiState

				val regulationType = when (region) {
					is UserRegion.Eea -> RegulationType.Gdpr
					is UserRegion.Other -> RegulationType.NotApplicable
				}

				val hasOptions = consentForm != null

				// GDPR options count as available whenever a consent form exists. Otherwise the
				// result depends on whether consent loading failed.
				val gdprOptionType = if (consentForm == null) {
					when (loadState) {
						ConsentLoadState.Failed -> GdprOption.Unavailable
						ConsentLoadState.Loaded -> GdprOption.Available
					}
				} else {
					GdprOption.Available
				}

				// Returns a new state rather than changing uiState. The privacy-options flag is
				// true only when the consent SDK reports REQUIRED.
				uiState.copy(
					regulationType = regulationType,
					hasConsentForm = hasOptions,
					gdprOption = gdprOptionType,
					isPrivacyOptionsRequired = adsManager.consentManager.repository.source.consentInformation
						.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
				)
			}

			else -> {
				val oldPurchaseToken = data as String
				val billingManager = cb as BillingManager
				val activity = values as Activity
				val productId = state as String?
				val details = p1 as ProductDetails?

				if (details != null) {
					// Only the first subscription offer is used, and its token is set only when
					// one exists.
					val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
					val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
						.setProductDetails(details)
						.apply {
							if (offerToken != null) {
								setOfferToken(offerToken)
							}
						}
						.build()
					val productDetailsParamsList = listOf(productDetailsParams)

					// The new subscription replaces the purchase identified by oldPurchaseToken,
					// using CHARGE_FULL_PRICE as the replacement mode.
					val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
						.setOldPurchaseToken(oldPurchaseToken)
						.setSubscriptionReplacementMode(
							BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE
						)
						.build()

					val billingFlowParams = BillingFlowParams.newBuilder()
						.setProductDetailsParamsList(productDetailsParamsList)
						.setSubscriptionUpdateParams(subscriptionUpdateParams)
						.build()

					billingManager.billingClient.launchBillingFlow(activity, billingFlowParams)
				} else {
					// Missing product details are reported through purchaseCallback with the
					// product id. If no callback is set, nothing happens.
					billingManager.purchaseCallback
						?.onFailure(
							Throwable(
								"Could not find product details for $productId"
							)
						)
				}
				Unit
			}
		}
	}
}
