/*
 * Handles text-field changes: each branch stores the new text in the shared textState, then
 * forwards it to onValueChange, either as a bare string or wrapped in an action or intent type
 * chosen by kind.
 */
package brandlist

import androidx.compose.runtime.MutableState
import app.model.UpdateSearchQueryAction
import app.ui.base.UpdateSearchQuery
import app.state3.UpdateProductName
import app.brand2.UpdateBrandName
import search.intent.UpdateSearchQuery as UpdateSearchQueryIntent

class TextChangeListener(
    private val onValueChange: (Any) -> Unit,
    private val textState: MutableState<String>,
    private val kind:Int
) :(String) -> Unit{
    /**
     * Writing textState before calling onValueChange means the callback, and anything reading the
     * state, already sees the new text.
     */
    override fun invoke(newValue: String) {
        when(kind){
            0 ->{
                textState.value = newValue
                val action = UpdateSearchQueryAction(textState.value)
                onValueChange(action)
            }
            // Kinds 1 and 2 behave the same and pass the bare string.
            1 ->{
                textState.value = newValue
                onValueChange(textState.value)
            }
            2 ->{
                textState.value = newValue
                onValueChange(textState.value)
            }
            3 ->{
                textState.value = newValue
                // This UpdateSearchQuery is the app.ui.base type, not the intent type used in the
                // else branch.
                val searchQuery = UpdateSearchQuery(textState.value)
                onValueChange(searchQuery)
            }
            4 ->{
                textState.value = newValue
                val action = UpdateProductName(textState.value)
                onValueChange(action)
            }
            5 ->{
                textState.value = newValue
                val action = UpdateBrandName(textState.value)
                onValueChange(action)
            }
            else ->{
                // Any kind outside 0 to 5 lands here; for example, kind 9 sends an
                // UpdateSearchQueryIntent.
                textState.value = newValue
                val intent = UpdateSearchQueryIntent(textState.value)
                onValueChange(intent)
            }
        }
    }
}
