package shared

import androidx.compose.ui.text.input.TextFieldValue
import app.login2.SkinHelperState
import app.skinhelper.SkinHelperViewModel
import kotlin.coroutines.Continuation

/**
 * The skin helper's user collector (kind 3, the one the view model builds): whether the user is signed in goes into
 * the chat's state.
 */
class SetupLambda(
    private val viewModel: SkinHelperViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            3 -> viewModel.updateState { state: SkinHelperState -> state.copy(isUserLoggedIn = value as Boolean) }
            else -> throw AssertionError(kind)
        }
    }
}

/**
 * The skin helper's state reducers (kind 25, the text field's change): the field shows [value] as typed; the send
 * button is enabled when the question it gives ([text]: trimmed, at most 700 characters) is not empty and no answer is
 * being waited for.
 */
class StateCopyLambda(
    private val kind: Int,
    private val value: TextFieldValue,
    private val text: String,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        25 -> (state as SkinHelperState).copy(
            textFieldText = value,
            isSendButtonEnabled = text.isNotEmpty() && !state.showLoading,
        )
        else -> throw AssertionError(kind)
    }
}
