/*
 * Drives a product's user-review screen by turning the product id in saved state into a paged,
 * translated review list, a login flag and an idle result, all kept in screen state. The init
 * block builds three pipelines from the same saved-state id and then publishes the paged flow into
 * state. handleAction maps each UI action to a state copy, a navigation event or a launched call
 * on ReviewTranslationManager. onClear passes translation cancellation and cache clearing to the
 * manager's own scope.
 */
package app.product4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.productreview.IdleResult
import app.productreview.PagingUserReviewUi
import productreview.UserReviewTranslationButtonState
import productreview.UserReviewUi
import result.ResultStatus
import app.review.translation.ReviewTranslationManager
import userreview.BackClick
import userreview.DismissClick
import userreview.MoreButtonClick
import userreview.NavigateBack
import userreview.OnLoginResult
import userreview.OnSendError
import userreview.RefreshClick
import userreview.ReloadLoginState
import userreview.RetryClick
import userreview.SeeAllOriginalClick
import userreview.SeeOriginalClick
import userreview.SeeTranslationClick
import userreview.ReviewListState as State
import userreview.TranslateAllClick
import userreview.UserReviewAction
import app.viewmodel.EventSink

@OptIn(ExperimentalCoroutinesApi::class)
class ProductReviewViewModel(
  internal val savedStateHandle: SavedStateHandle,
  internal val productId: String,
  private val userReviewInteractor: ReviewTranslationManager,
  defaultDispatcher: CoroutineDispatcher
) : EventSink<State, UserReviewAction, Any>(
  State(
    notLoggedIn = false,
    userReviewTranslationButtonState = UserReviewTranslationButtonState.SEE_TRANSLATION,
    userReviewUi = PagingUserReviewUi(flowOf(PagingData.empty())),
    idleResult = IdleResult.IDLE
  )
) {
  // Job started after a successful login result; cancelled on dismiss.
  private var collectionJob: Job? = null

  private val userReviews: Flow<PagingData<UserReviewUi>>

  init {
    // Only non-empty ids pass, and a repeated id is dropped, so it does not restart the
    // flatMapLatest queries downstream.
    val productIdFlow = savedStateHandle.getStateFlow("PRODUCT_ID", "")
      .filter { it.isNotEmpty() }
      .distinctUntilChanged()
    // A new id cancels the previous review query through flatMapLatest. Raw pages are cached in
    // viewModelScope before translations are applied and cached again afterwards, so a
    // re-collection reuses loaded pages. The mapping to UI models and the upstream work run on
    // defaultDispatcher.
    userReviews = productIdFlow
      .flatMapLatest { userReviewInteractor.getUserReviews(it) }
      .cachedIn(viewModelScope)
      .flatMapLatest { userReviewInteractor.applyTranslations(it) }
      .cachedIn(viewModelScope)
      .map { pagingData -> pagingData.map { review -> review.toUi() } }
      .flowOn(defaultDispatcher)
    // This is the first login check. notLoggedIn is the inverse of the manager's answer, and it is
    // recomputed by ReloadLoginState and by a successful OnLoginResult.
    viewModelScope.launch {
      val loggedIn = userReviewInteractor.isLoggedIn()
      setState { it.copy(notLoggedIn = !loggedIn) }
    }
    // Null results are skipped, so state keeps its previous idle result (IDLE at start) until the
    // manager emits a value for the current id.
    productIdFlow
      .flatMapLatest { userReviewInteractor.observeIdleResult(it) }
      .filterNotNull()
      .onEach { idleResult -> setState { it.copy(idleResult = idleResult) } }
      .launchIn(viewModelScope)
    // Replaces the empty placeholder paging flow from the initial state with the live review flow.
    setState { it.copy(userReviewUi = PagingUserReviewUi(userReviews)) }
  }

  /**
   * Both calls run as separate coroutines in the manager's coroutineScope, not in viewModelScope,
   * with no ordering between them.
   */
  override fun onClear() {
    val interactor = userReviewInteractor
    interactor.coroutineScope.launch { interactor.cancelTranslations() }
    interactor.coroutineScope.launch { interactor.clearCache() }
  }

  override fun handleAction(action: UserReviewAction) {
    when (action) {
      BackClick -> {
        sendEvent(NavigateBack)
      }
      // The two bulk toggles only flip the screen-wide button state. Per-review states go through
      // updateButtonState further down.
      TranslateAllClick -> {
        setState { it.copy(userReviewTranslationButtonState = UserReviewTranslationButtonState.SEE_ORIGINAL) }
      }
      SeeAllOriginalClick -> {
        setState { it.copy(userReviewTranslationButtonState = UserReviewTranslationButtonState.SEE_TRANSLATION) }
      }
      RetryClick -> {
        viewModelScope.launch {
          userReviewInteractor.retry(productId)
        }
      }
      ReloadLoginState -> {
        viewModelScope.launch {
          val loggedIn = userReviewInteractor.isLoggedIn()
          setState { it.copy(notLoggedIn = !loggedIn) }
        }
      }
      // Resets the idle result and cancels any pending post-login job. If that job has not yet
      // run, its login-state update is skipped.
      DismissClick -> {
        setState { it.copy(idleResult = IdleResult.IDLE) }
        collectionJob?.cancel()
        collectionJob = null
      }
      RefreshClick -> {
        viewModelScope.launch {
          userReviewInteractor.refresh(productId)
        }
      }
      is MoreButtonClick -> {
        viewModelScope.launch {
          userReviewInteractor.updateButtonState(action.reviewId, UserReviewTranslationButtonState.MORE)
        }
      }
      is OnSendError -> {
        viewModelScope.launch {
          userReviewInteractor.handleError(action.throwable)
        }
      }
      is OnLoginResult -> {
        // Only SUCCESS triggers a recheck. Any other result leaves notLoggedIn unchanged.
        if (action.result == ResultStatus.SUCCESS) {
          collectionJob = viewModelScope.launch {
            val loggedIn = userReviewInteractor.isLoggedIn()
            setState { it.copy(notLoggedIn = !loggedIn) }
          }
        }
      }
      is SeeTranslationClick -> {
        viewModelScope.launch {
          userReviewInteractor.updateButtonState(action.reviewId, UserReviewTranslationButtonState.SEE_TRANSLATION)
        }
      }
      is SeeOriginalClick -> {
        viewModelScope.launch {
          userReviewInteractor.updateButtonState(action.reviewId, UserReviewTranslationButtonState.SEE_ORIGINAL)
        }
      }
    }
  }
}
