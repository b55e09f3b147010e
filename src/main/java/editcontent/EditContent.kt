/*
 * Draws the screen for editing the answer to one profile question from a PeltaViaEditState and
 * reports each user action (close, an answer tapped, save) to onAction as a PeltaViaEditAction. It
 * keeps no state of its own, so the selection it shows changes only when the caller passes in a
 * new state.
 */
package editcontent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import shared.LoadingIndicator
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import skinandhairstate.PeltaViaEditAction
import skinandhairstate.PeltaViaEditState

/** The profile answer edit's content. */
object EditContent {
    /** The question (its number, title and answers; a tap hands AnswerClicked on), close and save; a spinner while it loads. */
    @Composable
    fun PeltaViaEditContent(state: PeltaViaEditState, onAction: (PeltaViaEditAction) -> Unit) {
        Column(Modifier.fillMaxSize().background(AppColors.Surface).padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The header shows only the question number, and its weight pushes the close
                // button to the right end of the row.
                Text("${state.questionNumber}", Modifier.weight(1f), color = AppColors.TextSecondary)
                TextButton(onClick = { onAction(PeltaViaEditAction.Close) }) { Text("X", color = AppColors.TextPrimary) }
            }
            val question = state.question
            // While the state has no question yet, a spinner fills the remaining height and
            // return@Column ends the column there, so the title, answers and save button are not
            // drawn.
            if (question == null) {
                Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) { LoadingIndicator(3.dp) }
                return@Column
            }
            Text(question.question.title.value, color = AppColors.TextPrimary, fontSize = 22.sp)
            question.question.subTitle?.let { Text(it.value, color = AppColors.TextSecondary) }
            LazyColumn(Modifier.weight(1f).padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Keying rows by answer id keeps each row's identity when the selection changes,
                // and every id must be unique within the list.
                items(question.answers, key = { it.id.answerId.value }) { answer ->
                    val shape = RoundedCornerShape(12.dp)
                    // A selected answer gets the skin-match background and a primary-coloured
                    // border, and the others keep the surface colour and the plain border.
                    Text(
                        answer.title.value,
                        Modifier.fillMaxWidth()
                            .background(if (answer.isSelected) AppColors.skinMatchBackground else AppColors.Surface, shape)
                            .border(1.dp, if (answer.isSelected) AppColors.Primary else AppColors.Border, shape)
                            .clickable { onAction(PeltaViaEditAction.AnswerClicked(answer)) }
                            .padding(16.dp),
                        color = AppColors.TextPrimary,
                    )
                }
            }
            // Save stays disabled until at least one answer is selected, so an empty answer list
            // keeps it disabled.
            Button(onClick = { onAction(PeltaViaEditAction.Save) }, modifier = Modifier.fillMaxWidth(), enabled = question.answers.any { it.isSelected }) {
                Text(stringResource(R.string.skin_and_hair_settings_save_button))
            }
        }
    }
}
