/*
 * Runs a screen listing the user's own reviews. onAction turns each MyReviewAction into a state
 * change (reduce), a one-off event (sideEffect) or a launched coroutine. At construction,
 * pagedReviews builds a paged flow from the interactor's reviewSource and exposes it as a state
 * flow in the b1_2.b(this) scope. init then starts two collectors in that scope: one on the
 * my_review table and one on the work infos of the unique "DeleteMyUserReviewWorker" work.
 * reviewJob and pendingReview coordinate swipe removal, so a second swipe first commits the
 * removal still waiting from the earlier one.
 */
package app.coroutine6

import app.item2.Analytics

import androidx.lifecycle.b1_2

import app.viewmodel.EventSink

import app.delegate2.ComponentDelegate

import app.data.DaoHolder
import app.data.ReviewQueryCallable2
import dao.WorkQueryFactory

import dispatch.ContinuationHandle
import dispatch.IoDispatcher

import errors.UnexpectedBranchException

import filters.FilterFlow

import flags.FlagReducer

import app.coroutines.DelayedCollector
import flow.LatestTransformFlow

import app.util3.AwaitAllHelper

import flowops.FlowAdapter
import flowops.FlowMapper
import flowops.FlowOperator
import flowops.ReviewMediatorClear
import flowops.ReviewMediatorInit
import flowops.ReviewMediatorLoad
import flowops.ReviewMediatorStore
import flowops.ReviewPagingSourceFactory

import app.review2.TaggedWrapper

import java.util.Objects

import launcher.CoroutineLauncher

import logging.LogForest

import mediator.ReviewMediator

import app.review.MyReviewItem

import app.ui.compose6.IngredientFlow
import app.ui.compose6.hintReceiver
import app.ui.compose6.uiReceiver
import pager.PageHints
import pager.ReviewPager
import pager.StaticPage

import pagingconfig.PageConfig

import query.QueryFlows

import reducers.StateReducer

import repository.AnalyticsRepository

import restore.RemoveReviewLambda

import reviewdata.DeleteReviewLambda
import app.review.translation.ReviewTranslationManager
import reviewdata.SwipeRemoveLambda

import app.myreview.AllMyReviewState
import reviewui.ClickAddReview
import reviewui.ClickImage
import reviewui.HandleError
import app.myreview.MyReviewAction
import reviewui.NavigateToAddReview
import app.myreview.OpenGallery
import app.myreview.PagingMyReviewUi
import reviewui.RefreshReviews
import reviewui.SelectReview
import reviewui.ShowSnackBar
import reviewui.SwipeToRemove

import snackbar.SnackBarReducer

import source.SourceFactoryLambda

import sql.SqlDatabase

import steps.ReviewFlowStep

import support.QueryFactory
import support.WorkInfoSource

import app.productui2.ProductUtils

import workflow.WorkInfoFlow

class UserReviewViewModel(
    val userReviewInteractor: ReviewTranslationManager,
    val analyticsRepository: AnalyticsRepository,
    val defaultDispatcher: IoDispatcher,
) : EventSink<AllMyReviewState, MyReviewAction, Any>(getInitialUiState()) {

    /**
     * Holds only the job started by the last SwipeToRemove; RefreshReviews cancels and clears it
     * but does not store its own job.
     */
    var reviewJob: ContinuationHandle? = null
    /**
     * Compared by reviewId against a new swipe to ignore a repeat, and committed through
     * commitRemoval or DeleteReviewLambda before it is cleared.
     */
    var pendingReview: MyReviewItem? = null
    val pendingItems = ArrayList<Any>()

    /**
     * Built once while the view model is constructed; the paging chain and the later transform
     * both run off the main thread, and the result is held as a state flow for the view model
     * scope's lifetime.
     */
    val pagedReviews = run {
        val reviewSource = userReviewInteractor.reviewSource
        val config = PageConfig(20, 20)
        // All four mediator parts share the same reviewSource, so loading, storing and clearing
        // act on one source.
        val mediator = ReviewMediator(
            ReviewMediatorInit(reviewSource, null, 0),
            ReviewMediatorLoad(reviewSource, null, 0),
            ReviewMediatorStore(reviewSource, null),
            ReviewMediatorClear(reviewSource, null, 2),
        )
        val sourceFactory = ReviewPagingSourceFactory(reviewSource, 0)
        val pagingFlow = ReviewPager(SourceFactoryLambda(sourceFactory, null, 1), config, mediator).flow
        // flowOn moves the pager and FlowOperator work onto the reviewSource.a dispatcher, and
        // distinctUntilChanged is applied to what comes out.
        val reviewPages = AwaitAllHelper.distinctUntilChanged(
            AwaitAllHelper.flowOn(FlowOperator(pagingFlow, 5), reviewSource.a as IoDispatcher)
        )
        val reviewSteps = ReviewFlowStep(reviewPages, 20)
        // The transformed steps run on defaultDispatcher, then are turned into a state flow in the
        // view model scope.
        ProductUtils.toStateFlow(
            AwaitAllHelper.flowOn(
                LatestTransformFlow(AddMyReviewCoroutine(this, null, 1), reviewSteps),
                defaultDispatcher
            ),
            b1_2.b(this)
        )
    }


    init {
        // This reducer is applied before any collector starts, so it sees the initial state first.
        reduce(StateReducer(this, 12))

        val reviewSource = userReviewInteractor.reviewSource
        val daoHolder = (reviewSource.d as TaggedWrapper).wrapped as DaoHolder
        // The query takes no bind arguments (count 0) and returns rows newest first by updated_at.
        val query = QueryFactory.acquire(
            0,
            "\n            SELECT * FROM my_review\n            ORDER BY updated_at DESC\n        "
        )
        // The flow is tied to the my_review table, so it is built to emit again as that table
        // changes.
        val myReviews = QueryFlows.createFlow(
            daoHolder.database as SqlDatabase,
            false,
            arrayOf("my_review"),
            ReviewQueryCallable2(daoHolder, query, 1)
        )
        val myReviewsOnDispatcher = AwaitAllHelper.flowOn(FlowAdapter(myReviews, 24), reviewSource.a as IoDispatcher)
        // Collected in the view model scope by ReviewObserverLambda variant 1, so collection stops
        // when that scope ends.
        AwaitAllHelper.launchIn(
            DelayedCollector(ReviewFlowStep(myReviewsOnDispatcher, 16), ReviewObserverLambda(this, null, 1), 0),
            b1_2.b(this)
        )

        // Only work enqueued under this unique name is watched, and its results go to
        // ReviewObserverLambda variant 0 below.
        val workInfos = (userReviewInteractor.workManager.delegate as WorkInfoSource)
            .getWorkInfosFlow(WorkQueryFactory.uniqueWork("DeleteMyUserReviewWorker"))
        val deleteResults = AwaitAllHelper.distinctUntilChanged(
            FilterFlow(FlowOperator(FlowMapper(WorkInfoFlow(workInfos, 2), 25), 28), 3)
        )
        AwaitAllHelper.launchIn(
            DelayedCollector(deleteResults, ReviewObserverLambda(this, null, 0), 0),
            b1_2.b(this)
        )
    }


    companion object {
        /**
         * Starts with an empty static page, a null first field and both flags false, before the
         * real paged data arrives.
         */
        private fun getInitialUiState() = AllMyReviewState(
            null,
            PagingMyReviewUi(
                FlowMapper(
                    IngredientFlow(
                        FlowMapper(StaticPage(emptyList()), 9),
                        IngredientFlow.uiReceiver,
                        IngredientFlow.hintReceiver,
                        PageHints.DEFAULT,
                    ),
                    9
                )
            ),
            false,
            false,
        )
    }


    /**
     * A removal still waiting is committed in interactor.scope rather than in the view model
     * scope, then pendingReview is cleared.
     */
    override fun onViewModelCleared() {
        pendingReview?.let {
            val interactor = userReviewInteractor
            CoroutineLauncher.launch(
                interactor.scope,
                null,
                null,
                DeleteReviewLambda(interactor, it.productId, it.reviewId, it.rating, null),
                3
            )
        }
        pendingReview = null
    }

    override fun onAction(action: MyReviewAction) {
        when (action) {
            ClickAddReview -> sideEffect(NavigateToAddReview)
            ShowSnackBar -> reduce(SnackBarReducer(5))
            RefreshReviews -> {
                // Any running swipe job is cancelled first, so a refresh does not run alongside an
                // unfinished removal.
                reviewJob?.cancel(null)
                reviewJob = null

                CoroutineLauncher.launch(
                    b1_2.b(this),
                    defaultDispatcher,
                    null,
                    AddMyReviewCoroutine(this, null, 0),
                    2
                )
            }
            is HandleError -> {
                // Error handling runs as a coroutine in the view model scope with the action's
                // throwable.
                CoroutineLauncher.launch(
                    b1_2.b(this),
                    null,
                    null,
                    ReviewErrorLambda(action.throwable, this, null, 0),
                    3
                )
            }

            is SwipeToRemove -> {
                val review = action.review
                val job = reviewJob
                // The earlier removal is only committed while its job is still active; otherwise
                // the new swipe just starts its own job.
                if (job != null && job.isActive) {
                    val pending = pendingReview
                    // Swiping the same review again while its job runs is ignored; for example, a
                    // pending review with reviewId 7 and a swipe on id 7 returns here.
                    if (pending != null && pending.reviewId == review.id) {
                        return
                    }
                    Analytics.tag(LogForest.instance, "SWIPE_TO_REMOVE")
                    Objects.toString(pendingReview)
                    ComponentDelegate.log()
                    // A removal still waiting is finished before the new swipe starts its own
                    pendingReview?.let {
                        commitRemoval(it)
                        pendingReview = null
                        reduce(FlagReducer(18, false))
                        // The earlier job is cancelled only after its removal has been committed,
                        // so its deletion is not lost.
                        reviewJob?.cancel(null)
                        reviewJob = null
                    }
                }
                // Each swipe that reaches this point replaces reviewJob with its own job, which
                // later swipes and refreshes check.
                reviewJob = CoroutineLauncher.launch(
                    b1_2.b(this),
                    null,
                    null,
                    SwipeRemoveLambda(review, this, null, 3),
                    3
                )
            }
            is ClickImage -> {
                // primaryId is used first and secondaryId second; if both are null, no gallery
                // event is sent.
                action.image.let {
                    (it.primaryId ?: it.secondaryId)?.let { id ->
                        sideEffect(OpenGallery(id))
                    }
                }
            }
            is SelectReview -> {
                CoroutineLauncher.launch(
                    b1_2.b(this),
                    null,
                    null,
                    EditProductReviewCoroutine(this, action.review, null, 0),
                    3
                )
            }
            else -> throw UnexpectedBranchException(0)
        }
    }


    /**
     * Launches removal in the view model scope and deletion by product id, review id and rating in
     * the interactor's scope.
     */
    fun commitRemoval(
       myReview: MyReviewItem
    ) {
        CoroutineLauncher.launch(
            b1_2.b(this),
            null,
            null,
            RemoveReviewLambda(this, myReview, null, 29),
            3
        )
        val interactor = userReviewInteractor
        CoroutineLauncher.launch(
            interactor.scope,
            null,
            null,
            DeleteReviewLambda(interactor, myReview.productId, myReview.reviewId, myReview.rating, null),
            3
        )
    }
}
