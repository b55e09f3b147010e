package app.compose

// NotificationContinuation's kinds 2 (swipe gestures) and 4 (category pick of the submit-category screen), which R8
// merged into it, moved here verbatim so that NotificationContinuation builds for the push service (kind 1); out of
// the build: kind 2's SuspendTask kind 12 is written nowhere, kind 4 waits on p02's app.coroutine6.MultiStateSuspendLambda,
// another version's SubmitProductCategoryViewModel (scanViewModel, updateState(event)) and p10's LocalStore / StoreTaskLambda.

import app.tasks2.LocalStore
import app.tasks2.StoreTaskLambda
import input.pointer.ForegroundScope
import d0.ArgumentValidator
import app.constraints.SuspendTask
import app.presenter.SwipeController
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.coroutine6.MultiStateSuspendLambda
import app.coroutines4.SubmitProductCategoryViewModel
import search.intent.Idle
import search.intent.OpenChildCategory
import app.category.CategoryUi
import product3.Category

class NotificationContinuationRest private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            2 -> {
                // The receiver must be a ForegroundScope, or this cast throws even when flag is
                // false.
                val scope = receiver as ForegroundScope
                if (flag) {
                    ArgumentValidator.execute(SuspendTask(scope, second as SwipeController, null, 12))
                }
            }
            else -> {
                val category = first as CategoryUi
                val viewModel = second as SubmitProductCategoryViewModel
                val scanViewModel = viewModel.scanViewModel
                val hasChildren = category.hasChildren
                // The selection is launched before the children check, so it runs for parent and
                // leaf categories alike.
                scanViewModel.scope.launch(
                    block = MultiStateSuspendLambda(scanViewModel, Category(category.id, category.name), null, 12)
                )
                // A parent category only opens its children and returns, skipping the store work
                // and reload below.
                if (hasChildren) {
                    viewModel.updateState(OpenChildCategory(category.id, category.name))
                    return
                }
                val store = scanViewModel.store as LocalStore
                // withContext suspends until the store task finishes on the IO dispatcher, so
                // reload sees its result.
                withContext(store.ioDispatcher, StoreTaskLambda(store, null, 11))
                scanViewModel.reload()
                viewModel.updateState(Idle)
            }
        }
    }
}
