package dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.login2.SkinHelperState
import app.questionnaire.items.AnswerItemUi
import app.questionnaire.items.QuestionItemUi
import app.questionnaire.items.SuggestionUi
import app.theme.AppTypography
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import skinstate.ItemClicked
import skinstate.ResendClicked
import skinstate.SendClicked
import skinstate.Started
import skinstate.Stopped
import skinstate.TextChanged

/**
 * The skin helper's chat, as its tab shows it: the rows of [state] (the helper's messages on the left, the
 * user's questions on the right; a question that was not sent offers to send it again), a wait indicator while an
 * answer is awaited, the suggestions while the chat has no question, and the question's text field with its send
 * button. What the user does goes to [onIntent] (the view model's actions); [dispatcher] scrolls the rows.
 */
@Composable
fun ActionDispatcher(state: SkinHelperState, dispatcher: LazyListState, onIntent: (Any?) -> Unit) {
    DisposableEffect(Unit) {
        onIntent(Started)
        onDispose { onIntent(Stopped) }
    }
    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxWidth().weight(1f), state = dispatcher) {
            itemsIndexed(state.questions) { _, row ->
                when (row) {
                    is QuestionItemUi -> Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalAlignment = Alignment.End) {
                        Text(row.text, style = AppTypography.body, textAlign = TextAlign.End)
                        if (row.notSent) TextButton(onClick = { onIntent(ResendClicked(row)) }) { Text(stringResource(R.string.skin_helper_send)) }
                    }
                    is AnswerItemUi -> Text(row.text, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), style = AppTypography.body)
                }
            }
            if (state.showLoading) item { CircularProgressIndicator(Modifier.padding(16.dp)) }
        }
        if (state.showSuggestionBlock && state.suggestions.isNotEmpty()) {
            Text(stringResource(R.string.skin_helper_suggestion_title), Modifier.padding(horizontal = 16.dp), style = AppTypography.label)
            state.suggestions.forEach { suggestion ->
                suggestion as SuggestionUi
                TextButton(onClick = { onIntent(ItemClicked(suggestion)) }, Modifier.padding(horizontal = 8.dp)) { Text(suggestion.text) }
            }
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(value = state.textFieldText, onValueChange = { onIntent(TextChanged(it)) }, modifier = Modifier.weight(1f))
            Button(onClick = { onIntent(SendClicked) }, enabled = state.isSendButtonEnabled) { Text(stringResource(R.string.skin_helper_send)) }
        }
    }
}
