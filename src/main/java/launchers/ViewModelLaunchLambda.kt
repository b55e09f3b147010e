package launchers

import app.analytics.AnalyticsEvent
import app.analytics.SkinHelperCategory
import androidx.compose.ui.text.input.TextFieldValue
import app.login2.SkinHelperState
import app.questionnaire.items.DefaultQuestionSource
import app.skinhelper.SkinHelperViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import questions.SendTrigger

/**
 * The skin helper view model's launched jobs: kind 0 runs an action ([action], a compiled suspend lambda that takes
 * its continuation, see runAction); kind 28 follows a send: a question sent from the text field ([trigger]
 * DefaultQuestionSource) empties the field, and the send (with what sent it) is tracked in the skin helper's analytics
 * category.
 */
class ViewModelLaunchLambda private constructor(
    private val viewModel: SkinHelperViewModel,
    private val action: Function1<Any?, Any?>?,
    private val trigger: SendTrigger?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: SkinHelperViewModel, action: Function1<Any?, Any?>, completion: Continuation<*>?) :
        this(viewModel, action, null, 0)

    constructor(viewModel: SkinHelperViewModel, trigger: SendTrigger, completion: Continuation<*>?, kind: Int) :
        this(viewModel, null, trigger, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> action!!.invoke(continuation) }
            28 -> {
                // A question sent from the text field empties it (and the text kept for a recreated view model).
                if (trigger == DefaultQuestionSource) {
                    viewModel.savedStateHandle["message"] = ""
                    viewModel.updateState { state: SkinHelperState -> state.copy(textFieldText = TextFieldValue(), isSendButtonEnabled = false) }
                }
                viewModel.analyticsRepository.trackEvent(
                    AnalyticsEvent("Skin helper question sent", mapOf("source" to trigger.toString())), SkinHelperCategory.INSTANCE,
                )
            }
            else -> throw AssertionError(kind)
        }
    }
}
