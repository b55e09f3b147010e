/*
 * Runs one of twenty-three short coroutine bodies, chosen by an integer kind, each of which pushes
 * a value into a view model, effect stream, saved state or request builder. A caller builds an
 * instance with the captured values. Coroutine machinery then calls create to get a copy with a
 * fresh completion, and invokeSuspend to run the body; invoke does both steps for a two-argument
 * call. For some kinds the value passed to create becomes input, while the other kinds keep the
 * captured input. No body keeps a label or checks for suspension, so each one returns Unit or a
 * builder result in a single pass.
 */
package app.coroutine6

import a20.CoroutineBuilders

import androidx.lifecycle.viewModelScope

import userreview.NavigateEvent
import userreview.ReviewLoadError

import app.actions2.MessageAction

import app.delegate2.ComponentDelegate

import app.network.AuthStateReducer

import app.barcode.camera.PermissionGrantedEvent
import app.barcode.camera.ScanResultEvent

import d20.PermissionHolder

import app.productreview.ReviewInput

import app.error.AppException

import app.dalmezo.SubmitUserReviewState

import app.questionnaire.CatalogResponse

import app.ingredient.state.CategoryStateReducer

import java.util.Objects
import java.util.concurrent.CancellationException

import onboarding.SessionState

import kotlin.text.a0_2

import app.content2.RequestBuilder

import me0.LogTree

import app.item2.Analytics

import app.auth.AuthState

import ra.PermissionChecks

import app.dispatch4.AppHelpers

import s30.RequestBuilderExtensions

import app.ui.nav.ProductStateReducer

import app.effects3.ProductViewModel

import app.myreview.AllMyReviewState
import app.myreview.ShowError

import kotlin.coroutines.Continuation

import startup.SessionViewModel

import product2.AppError
import product2.GenericError

import app.model.ui.RequestConfigHolder

import app.screen4.CommunityMessageViewModel

import app.coroutines4.SubmitProductCategoryViewModel

import app.productui2.CategorySelection

import app.chat.events.MessageError

import app.analytics.screen.ReviewStateReducer

import search.intent.ShowError as SearchShowError

import userreview.screen.ReviewComposable
import userreview.screen.ReviewViewModel

import coroutine3.SuspendLambda

import review.ui.ReviewError
import review.ui.ReviewSubmitted

import lookup.ListRefresher

import app.thread.RequestConfigProvider

import app.network5.CategoryFilterViewModel

import app.skinhelper3.ScreenState

import app.domain.Category
import app.domain.CategoryItem

import app.viewmodel2.AuthViewModel

import app.ui5.ScanResultHolder
import app.ui5.ScanViewModel

import app.flow7.ProfileStateReducer
import app.flow7.ProfileViewModel

import app.questions.CategoryFilterState

import app.product4.PendingNavigation
import app.product4.ProductReviewViewModel

/**
 * Several coroutine bodies sharing one class; [kind] selects the body that runs.
 * [input] is either a captured value or the lambda's receiver, [target] the captured owner.
 */
class MultiTaskSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in create and invokeSuspend. Any value above 21 falls to the final branch,
     * and create rewrites it to 22.
     */
    val kind: Int
    /**
     * Mutable because create sets it after construction for kinds 1, 3, 5, 8, 13, 14, 16 and 21.
     * For those kinds it holds the value passed to create rather than a captured one.
     */
    var input: Any? = null
    val target: Any?

    constructor(input: Any?, target: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.input = input
        this.target = target
    }

    /**
     * Used for kinds whose input only arrives through create; input stays null until create sets
     * it.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Always kind 1: the function is kept in target and is later called with input.
     */
    constructor(function: (Any?) -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 1
        this.target = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // For example, kind 5 called with value s yields a copy with the same target and input s.
        // Kind 4 copies both captured fields and ignores value.
        return when (kind) {
            0 -> MultiTaskSuspendLambda(input, target, continuation, 0)
            1 -> MultiTaskSuspendLambda(target as (Any?) -> Any?, continuation).also { it.input = value }
            2 -> MultiTaskSuspendLambda(input, target, continuation, 2)
            3 -> MultiTaskSuspendLambda(target, continuation, 3).also { it.input = value }
            4 -> MultiTaskSuspendLambda(input, target, continuation, 4)
            5 -> MultiTaskSuspendLambda(target, continuation, 5).also { it.input = value }
            6 -> MultiTaskSuspendLambda(input, target, continuation, 6)
            7 -> MultiTaskSuspendLambda(input, target, continuation, 7)
            8 -> MultiTaskSuspendLambda(target, continuation, 8).also { it.input = value }
            9 -> MultiTaskSuspendLambda(input, target, continuation, 9)
            10 -> MultiTaskSuspendLambda(input, target, continuation, 10)
            11 -> MultiTaskSuspendLambda(input, target, continuation, 11)
            12 -> MultiTaskSuspendLambda(input, target, continuation, 12)
            13 -> MultiTaskSuspendLambda(target, continuation, 13).also { it.input = value }
            14 -> MultiTaskSuspendLambda(target, continuation, 14).also { it.input = value }
            15 -> MultiTaskSuspendLambda(input, target, continuation, 15)
            16 -> MultiTaskSuspendLambda(target, continuation, 16).also { it.input = value }
            17 -> MultiTaskSuspendLambda(input, target, continuation, 17)
            18 -> MultiTaskSuspendLambda(input, target, continuation, 18)
            19 -> MultiTaskSuspendLambda(input, target, continuation, 19)
            20 -> MultiTaskSuspendLambda(input, target, continuation, 20)
            21 -> MultiTaskSuspendLambda(target, continuation, 21).also { it.input = value }
            else -> MultiTaskSuspendLambda(input, target, continuation, 22)
        }
    }

    /**
     * The work runs on a fresh copy, so this instance's input is not changed by a call. Unit is
     * passed as the first result because nothing has run yet.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MultiTaskSuspendLambda).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Every branch hands result to AppHelpers.throwIfFailure before touching its
                // owner.
                AppHelpers.throwIfFailure(result)
                // An AppException maps to the AppError variant, and any other input, null
                // included, maps to GenericError. Kinds 9 and 12 and the final branch apply the
                // same test with their own error types.
                val error = if (input is AppException) ShowError(AppError) else ShowError(GenericError)
                (target as UserReviewViewModel).showError(error)
                return Unit
            }
            1 -> {
                AppHelpers.throwIfFailure(result)
                (target as (Any?) -> Any?).invoke(input)
                return Unit
            }
            2 -> {
                val viewModel = target as ProductViewModel
                AppHelpers.throwIfFailure(result)
                // ACTIVE launches a refresh job in viewModelScope and stores it. Any other state
                // cancels the stored job, clears the field and reduces the state with
                // ProductStateReducer(15).
                if (input == ScreenState.ACTIVE) {
                    viewModel.refreshJob = CoroutineBuilders.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        ScopedTaskSuspendLambda(viewModel, SubmitUserReviewState.DEFAULT, null, 7),
                        3
                    )
                } else {
                    // If no job is stored, the null check skips cancel. Clearing the field
                    // afterwards means the stored reference never points at a cancelled job.
                    viewModel.refreshJob?.cancel(null)
                    viewModel.refreshJob = null
                    viewModel.updateState(ProductStateReducer(15))
                }
                return Unit
            }
            3 -> {
                AppHelpers.throwIfFailure(result)
                // The builder result becomes the lambda's return value, with true as the second
                // argument. Kind 13 makes the same call with false and a RequestConfigProvider's
                // config.
                return RequestBuilderExtensions.applyConfig(
                    input as RequestBuilder,
                    true,
                    (target as RequestConfigHolder).config,
                    null,
                    4
                )
            }
            4 -> {
                AppHelpers.throwIfFailure(result)
                // Refresh runs only when the state reports needsRefresh; otherwise the body does
                // nothing.
                if ((input as AllMyReviewState).needsRefresh) {
                    (target as ListRefresher).refresh()
                }
                return Unit
            }
            5 -> {
                AppHelpers.throwIfFailure(result)
                val newState = input as SessionState
                val stateFlow = (target as SessionViewModel).sessionState
                // Loops until compareAndSet succeeds against the value just read. Because newState
                // does not depend on current, the end result is that newState replaces whatever
                // value was present.
                do {
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, newState))
                return Unit
            }
            6 -> {
                AppHelpers.throwIfFailure(result)
                val error = input as Throwable
                // Cancellation is not shown to the user. Other throwables become AppError or
                // GenericError messages by the same AppException test used in kind 0.
                if (error !is CancellationException) {
                    val message = if (error is AppException) MessageError(AppError) else MessageError(GenericError)
                    (target as CommunityMessageViewModel).showError(message)
                }
                return Unit
            }
            7 -> {
                AppHelpers.throwIfFailure(result)
                val message = input as String
                // Messages over 750 characters are dropped with no state update. For example, a
                // 751-character text returns here, while a 750-character text goes on.
                if (message.length > 750) {
                    return Unit
                }
                val text = a0_2.x(750, message)
                (target as CommunityMessageViewModel).updateState(MessageAction(text, 13))
                return Unit
            }
            8 -> {
                AppHelpers.throwIfFailure(result)
                val query = input as String
                (target as SubmitProductCategoryViewModel).updateState(MessageAction(query, 14))
                return Unit
            }
            9 -> {
                AppHelpers.throwIfFailure(result)
                val error = if (input is AppException) SearchShowError(AppError) else SearchShowError(GenericError)
                (target as SubmitProductCategoryViewModel).showError(error)
                return Unit
            }
            10 -> {
                AppHelpers.throwIfFailure(result)
                (input as SubmitProductCategoryViewModel).savedState.save(target as String, "PRODUCT_CATEGORY_SEARCH_QUERY")
                return Unit
            }
            11 -> {
                AppHelpers.throwIfFailure(result)
                val composable = input as ReviewComposable
                // The flag is reset after sending, so a second run with an unchanged composable
                // sends nothing.
                if (composable.reviewSubmitted) {
                    (target as ReviewViewModel).sendEffect(ReviewSubmitted)
                    composable.reviewSubmitted = false
                }
                return Unit
            }
            12 -> {
                AppHelpers.throwIfFailure(result)
                val error = if (input is AppException) ReviewError(AppError) else ReviewError(GenericError)
                (target as ReviewViewModel).showError(error)
                return Unit
            }
            13 -> {
                AppHelpers.throwIfFailure(result)
                return RequestBuilderExtensions.applyConfig(
                    input as RequestBuilder,
                    false,
                    (target as RequestConfigProvider).config,
                    null,
                    4
                )
            }
            14 -> {
                AppHelpers.throwIfFailure(result)
                // A null response, data or items list yields an empty selection rather than an
                // error.
                val response = input as CatalogResponse?
                val viewModel = target as CategoryFilterViewModel
                val items = response?.data?.items ?: emptyList()
                val selectedItems = items.filter { it.isSelected }
                // Only selected items are kept, each turned into a Category from its id and name.
                // For example, items [A selected, B not] give [Category(A.id, A.name)].
                val categories = selectedItems.map {
                    val info = it.category
                    Category(info.id, info.name)
                }
                // Writes selectedCategories directly rather than through updateState; kind 15
                // compares new selections against this value.
                viewModel.selectedCategories.value = categories
                return Unit
            }
            15 -> {
                AppHelpers.throwIfFailure(result)
                val viewModel = input as CategoryFilterViewModel
                val items = (viewModel.currentState() as CategoryFilterState).categories.items
                val category = target as Category
                // A category that is not in the list leaves the state unchanged.
                val found = items.firstOrNull { it.category == category } ?: return Unit
                val index = items.indexOf(found)
                // Flips only the found item's selection, building a new item instead of editing
                // the list.
                val toggled = CategoryItem.withSelected(found, !found.isSelected)
                val updated: MutableList<CategoryItem>
                if (!(viewModel.currentState() as CategoryFilterState).multiSelect) {
                    // Single selection: every other item is cleared first.
                    updated = items.map { CategoryItem.withSelected(it, false) }.toMutableList()
                    updated[index] = toggled
                } else {
                    // With multiSelect, the other items keep their state. For example, with [A on,
                    // B off], toggling B gives [A on, B on], where single selection would give [A
                    // off, B on].
                    updated = items.toMutableList()
                    updated[index] = toggled
                }
                val selected = updated.filter { it.isSelected }.map { it.category }
                val anySelected = updated.any { it.isSelected }
                // The change check compares the new selected categories, and whether any item is
                // selected, against the current selectedCategories value.
                val hasChanges = CategorySelection.hasChanges(
                    selected,
                    anySelected,
                    viewModel.selectedCategories.value as List<Category>
                )
                viewModel.updateState(CategoryStateReducer(updated, hasChanges, 5))
                return Unit
            }
            16 -> {
                AppHelpers.throwIfFailure(result)
                val authState = input as AuthState
                // The logging calls run before the state is reduced with the new AuthState.
                Analytics.tag(LogTree, "AUTHORIZATION")
                Objects.toString(authState)
                ComponentDelegate.logDebug()
                (target as AuthViewModel).updateState(AuthStateReducer(authState, 1))
                return Unit
            }
            17 -> {
                AppHelpers.throwIfFailure(result)
                // The effect is sent only when the holder's status counts as granted; any other
                // status does nothing.
                if (PermissionChecks.isGranted((input as PermissionHolder).status())) {
                    (target as ScanViewModel).sendEffect(PermissionGrantedEvent)
                }
                return Unit
            }
            18 -> {
                AppHelpers.throwIfFailure(result)
                val holder = input as ScanResultHolder
                val pending = holder.pendingResult
                if (pending != null) {
                    (target as ScanViewModel).sendEffect(ScanResultEvent(pending))
                }
                // pendingResult is cleared whether or not it was set, so a later run without a new
                // result sends nothing.
                holder.pendingResult = null
                return Unit
            }
            19 -> {
                AppHelpers.throwIfFailure(result)
                val text = input as String
                // Text longer than 20 characters sets isTooLong, while exactly 20 characters does
                // not. The text is passed to the reducer either way.
                val isTooLong = text.length > 20
                (target as ProfileViewModel).updateState(ProfileStateReducer(text, 1, isTooLong))
                return Unit
            }
            20 -> {
                AppHelpers.throwIfFailure(result)
                // Roles are swapped here: input is the view model and target is the navigation
                // holder.
                val navigation = target as PendingNavigation
                (input as ProductReviewViewModel).sendEffect(NavigateEvent(navigation.argument))
                // The argument is reset after sending, so a later run sends a null argument
                // instead of repeating the last one.
                navigation.argument = null
                return Unit
            }
            21 -> {
                AppHelpers.throwIfFailure(result)
                val review = input as ReviewInput
                (target as ProductReviewViewModel).updateState(ReviewStateReducer(review, 29))
                return Unit
            }
            else -> {
                AppHelpers.throwIfFailure(result)
                // Covers kind 22 and any unknown kind, mapping errors by the same AppException
                // test as kinds 0, 9 and 12.
                val error = if (input is AppException) ReviewLoadError(AppError) else ReviewLoadError(GenericError)
                (target as ProductReviewViewModel).showError(error)
                return Unit
            }
        }
    }
}
