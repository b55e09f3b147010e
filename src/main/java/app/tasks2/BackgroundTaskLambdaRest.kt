/*
 * Runs one small suspend task chosen by mode, reading its inputs by casting the untyped context,
 * source and payload fields to the types that task expects, so a caller must pair each mode with
 * matching arguments or the first cast throws ClassCastException. The anonymous flag means
 * something different in each task: the session status written, whether progress restarts from
 * zero, whether a rejected request is cleared and the status reset, release versus cancel of a
 * press, and whether the pager may scroll. Modes 0, 2, 3 and 4 are matched directly, and every
 * other mode value runs scrollIfNeeded.
 */
package app.tasks2

// BackgroundTaskLambda's modes other than 1 (the push message parser), which R8 merged into it, moved here verbatim
// so that BackgroundTaskLambda builds for the push service; out of the build: they wait on ~30 names written nowhere
// (account.AccountInfo, session.SessionEntity, the Room cluster's SessionStore, ui.ProgressAnimator, motion.MotionSpec,
// app.ingredient.state.ProductViewModel, product.ProductUpdateStatus, interaction.*, state.*, pager.PagerController,
// event.PageScrolled); mode 5 (syncLocation) is moved into BackgroundTaskLambda.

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
import interaction.InteractionEmitter
import interaction.PressCancel
import interaction.PressRelease
import interaction.PressStart
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.location.GeocodeCallback
import app.location.LocationProvider
import logging.Logger
import logtag.LogTags
import logtree.LogTree
import motion.MotionSpec
import pager.PagerController
import product.ProductUpdateStatus
import session.SessionEntity
import state.MutableValueHolder
import state.ValueHolder
import app.sync.DaoCallable
import ui.ProgressAnimator
import ui.ProgressCallback
import units.ScreenDensity
import util.LocationUtils

class BackgroundTaskLambdaRest(
    val mode: Int,
    val anonymous: Boolean,
    var context: Any?,
    val source: Any?,
    val payload: Any?,
) {
    // mode selects which of the background tasks this instance runs
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (mode) {
        0 -> saveSession()
        2 -> animateProgress()
        3 -> refreshRequestState()
        4 -> releasePress()
        else -> scrollIfNeeded()
    }

    /**
     * Builds the session row from payload as the user id, a status of "ANONYMOUS" or "LOGGED_IN"
     * taken from the anonymous flag, and the account's primary and secondary values, then hands it
     * to DaoCallable kind 5, run by DbUtil.performSuspending against the dao's own database.
     */
    suspend fun saveSession() {
        val repository = (context as SessionStore).repository
        val account = source as AccountInfo
        val userId = payload as String
        val session = SessionEntity(
            userId,
            if (anonymous) "ANONYMOUS" else "LOGGED_IN",
            account.primary,
            account.secondary,
        )
        val dao = repository.dao
        DbUtil.performSuspending(dao.database, DaoCallable(5, dao, session))
    }

    suspend fun animateProgress() {
        val animator = context as ProgressAnimator
        // The finally block clears the animating flag even when the animation is cancelled or
        // throws, so the animator is not left marked as running.
        try {
            // When anonymous is false there is no snap, and the animation runs toward 1 from
            // whatever value progress already holds.
            if (anonymous) {
                animator.progress.snapTo(0f)
            }
            animator.progress.animateTo(
                1f,
                source as MotionSpec<Float>,
                block = ProgressCallback(payload as ScreenDensity, animator, 0),
            )
        } finally {
            animator.setAnimating(false)
        }
    }

    suspend fun refreshRequestState() {
        val viewModel = context as ProductViewModel
        val requestId = source as String?
        val repository = viewModel.repository
        // Rejected cleans up only when anonymous is set and an id is given, Scored acts whenever
        // an id is given, Idle does nothing, and any other status throws
        // NoWhenBranchMatchedException.
        when (viewModel.currentStatus()) {
            is ProductUpdateStatus.Rejected -> {
                if (anonymous && requestId != null) {
                    (viewModel.store as PreferenceStore).rememberRejected(requestId)
                    repository.clearRequest(requestId)
                    viewModel.history.removeRequest(requestId)
                }
            }

            is ProductUpdateStatus.Scored -> {
                if (requestId != null) {
                    val scored = viewModel.currentStatus() as ProductUpdateStatus.Scored
                    viewModel.showIngredients(scored.items, null)
                    val items = scored.items
                    // The ingredients are shown first on the caller's context, and only the save
                    // is moved onto the repository's dispatcher.
                    withContext(repository.dispatcher) { repository.saveIngredients(items) }
                }
            }

            ProductUpdateStatus.Idle -> {}

            else -> throw NoWhenBranchMatchedException()
        }
        // This reset runs after every branch that did not throw, including Idle, so with anonymous
        // set the status always ends as Idle.
        if (anonymous) {
            viewModel.status.value = ProductUpdateStatus.Idle
        }
    }

    suspend fun releasePress() {
        val pressState = source as MutableValueHolder<PressStart?>
        val value = pressState.value
        // Acts only while a press is pending; clearing the holder afterwards means a second call
        // emits nothing.
        if (value != null) {
            val emitter = payload as InteractionEmitter?
            val interaction = if (anonymous) PressRelease(value) else PressCancel(value)
            // With no emitter the interaction is dropped, but the pending press is still cleared
            // below.
            if (emitter != null) {
                emitter.emit(interaction)
            }
            pressState.value = null
        }
    }

    suspend fun scrollIfNeeded() {
        val onEvent = source as (PageScrolled) -> Unit
        // Both conditions must hold: with the holder at 3 and anonymous set, the pager goes to
        // page 2 and PageScrolled is reported; at 2 or below, or without anonymous, nothing
        // happens.
        if ((payload as ValueHolder<Int>).value > 2 && anonymous) {
            (context as PagerController).scrollToPage(2)
            onEvent(PageScrolled)
        }
    }
}
