/*
 * Handles a notification click as a suspending callback on the main view model: case 0 casts the
 * captured values to the click action and the view model, then branches on the action's type. A
 * viral product click, or a rejected or scored product click, becomes a repository record written
 * on the repository's dispatcher. A UV index warning click instead requests navigation, resets the
 * location state, reloads the chat question loader and launches a refresh. After the branch, the
 * status bar notification matching the click's kind is cancelled.
 */
package app.notification3

import androidx.lifecycle.viewModelScope
import product3.BrandName
import product3.ImageUrl
import product3.ProductId
import product3.ProductImage
import product3.ProductScoreValue
import app.item2.Analytics
import app.delegate2.LogTree
import me0.LogSink
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.LocationProvider
import app.location2.LocationIdle
import app.navigation5.UvIndexScreen
import app.notification2.NotificationGroupId
import app.notification2.Reject
import app.notification2.Scored
import app.notification2.ViralProduct
import app.product.GroupId
import product.NotificationClickAction
import app.product.ProductBase
import app.product.ProductLeaf
import app.product.RejectedProductClickAction
import app.product.ScoredProductClickAction
import app.product.UvIndexWarningClickAction
import app.product.ViralProductClickAction

class SuspendActionHandlerLambda(
    private val env: Any?,
    private val second: Any?,
    private var case: Int,
) : suspend (Any?) -> Unit {

    /**
     * This constructor leaves env null, so case 0 built this way sees a null click: it matches no
     * branch, and because click?.kind() is null, nothing is cancelled.
     */
    constructor(second: Any?, case: Int) : this(null, second, case)

    // Cases 3 to 6 take the invocation argument, the others work on the captured values.
    override suspend fun invoke(argument: Any?) {
        // A captured value of the wrong type fails its cast with ClassCastException.
        when (case) {
            0 -> handleNotificationClick(env as NotificationClickAction?, second as MainViewModel)
            // Cases 1 to 11 (compose internals, the profile's sign-in and the scanner's camera switch, which R8
            // merged into this class) are in SuspendActionHandlerRest.kt, out of the build.
            else -> throw IllegalStateException("case $case")
        }
    }

    private suspend fun handleNotificationClick(click: NotificationClickAction?, viewModel: MainViewModel) {
        val chatQuestionLoader = viewModel.chatQuestionLoader
        val notificationRepository = viewModel.notificationRepository
        Analytics.tag(LogSink.logger, "NOTIFICATION")
        click.toString()
        LogTree.log()
        when (click) {
            is ProductBase -> when (click) {
                is ViralProductClickAction -> {
                    val viralProduct = ViralProduct(
                        ProductId(click.productId),
                        BrandName(click.brandName),
                        app.productui2.ProductName(click.productName),
                        ProductScoreValue(click.score),
                        ProductImage(ImageUrl(click.image), null),
                        click.isActionFromBackground,
                    )
                    // withContext suspends until the insert returns, so the notification below is
                    // only cancelled after the viral product is stored.
                    withContext(notificationRepository.dispatcher) {
                        notificationRepository.insertViralProduct(viralProduct)
                    }
                }
                is UvIndexWarningClickAction -> {
                    // Navigation is requested first. The location state is then set to
                    // LocationIdle, so it is already idle when reload() runs.
                    viewModel.navigationRequests.request.value = UvIndexScreen.INSTANCE
                    (chatQuestionLoader.locationProvider as LocationProvider).state.value = LocationIdle
                    chatQuestionLoader.reload()
                    // The refresh is launched in viewModelScope and not awaited, so the handler
                    // goes on to cancel the notification while the refresh may still be running.
                    viewModel.viewModelScope.launch { viewModel.refresh() }
                }
            }
            is ProductLeaf -> {
                // A ProductLeaf that is neither rejected nor scored throws here, so no event is
                // stored and no notification is cancelled.
                val event = when (click) {
                    is RejectedProductClickAction -> Reject(
                        click.isActionFromBackground,
                        click.groupId?.let { NotificationGroupId(it.value) },
                        ProductId(click.productRequestId),
                    )
                    is ScoredProductClickAction -> Scored(
                        click.isActionFromBackground,
                        click.groupId?.let { NotificationGroupId(it.value) },
                        ProductId(click.productId),
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                // As with the viral product, the event is written on the repository's dispatcher
                // before the cancellation below runs.
                withContext(notificationRepository.dispatcher) {
                    notificationRepository.insertEvent(event)
                }
            }
            else -> Unit
        }

        // The clicked notification is removed from the status bar.
        val notificationGroupId = click?.kind()?.let { NotificationGroupId(it.value) }
        // The group id's value doubles as the notification id passed to cancel. A click whose
        // kind() is null leaves the notification in place.
        val groupId = notificationGroupId?.let { GroupId(it.value) }
        if (groupId != null) {
            notificationRepository.notificationHelper.notificationManager.cancel(groupId.value)
        }
    }
}
