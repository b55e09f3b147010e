/*
 * Renders the skin and hair questionnaire from one SkinAndHairProfileState and reports each tap as
 * a SkinAndHairProfileAction through onAction. It keeps no state of its own, so what shows next
 * depends on the state the caller passes back in. The toolbar and progress bar are drawn in every
 * case. Below them sits either a centered spinner or the question at currentIndex, with its answer
 * cards and the main button. The button follows each answer's own isSelected flag; the state's
 * selections list is not read here.
 */
package profileui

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
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import profilecontract.ProfileButtonType
import profilecontract.SkinAndHairProfileAction
import profilecontract.SkinAndHairProfileState
import shared.LoadingIndicator
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The skin & hair questionnaire's content: back and close, the progress bar, the current question with its answers
 * (tapping one hands AnswerSelected on) and the main button (next, or save on the last question); a spinner while the
 * questions load.
 */
@Composable
fun ProfileLoadingContent(state: SkinAndHairProfileState, onAction: (SkinAndHairProfileAction) -> Unit) {
    Column(Modifier.fillMaxSize().background(AppColors.Surface).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onAction(SkinAndHairProfileAction.Back) }) { Text("<", color = AppColors.TextPrimary) }
            Text(
                stringResource(R.string.skin_and_hair_profile_toolbar_title),
                Modifier.weight(1f),
                color = AppColors.TextPrimary,
                fontWeight = FontWeight.Bold,
            )
            TextButton(onClick = { onAction(SkinAndHairProfileAction.Close) }) { Text("X", color = AppColors.TextPrimary) }
        }
        // The progress is passed as a lambda, so the indicator reads state.progress when it draws.
        LinearProgressIndicator(progress = { state.progress }, modifier = Modifier.fillMaxWidth(), color = AppColors.Primary)
        // getOrNull turns an index outside the list into null rather than throwing, for example
        // index 0 with the default empty questions list.
        val question = state.questions.getOrNull(state.currentIndex)
        // Either condition shows the spinner: the default state (isLoading true, no questions), or
        // a loaded state whose currentIndex is 3 with only 3 questions.
        if (state.isLoading || question == null) {
            Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) { LoadingIndicator(3.dp) }
            // Returning from the Column lambda leaves out the title, answers and main button, so
            // only back and close can be tapped until a question is available.
            return@Column
        }
        Text(question.question.title.value, Modifier.padding(top = 24.dp), color = AppColors.TextPrimary, fontSize = 22.sp)
        question.question.subTitle?.let { Text(it.value, color = AppColors.TextSecondary) }
        LazyColumn(Modifier.weight(1f).padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each card is keyed on its answer id's value, so it keeps its identity as selections
            // change; two answers with the same id value would break LazyColumn's unique-key rule.
            items(question.answers, key = { it.id.answerId.value }) { answer ->
                val shape = RoundedCornerShape(12.dp)
                // The fill and border both switch on answer.isSelected. A tap hands the answer on
                // unchanged, and the highlight moves only when new state arrives with updated
                // flags.
                Column(
                    Modifier.fillMaxWidth()
                        .background(if (answer.isSelected) AppColors.skinMatchBackground else AppColors.Surface, shape)
                        .border(1.dp, if (answer.isSelected) AppColors.Primary else AppColors.Border, shape)
                        .clickable { onAction(SkinAndHairProfileAction.AnswerSelected(answer)) }
                        .padding(16.dp),
                ) {
                    Text(answer.title.value, color = AppColors.TextPrimary)
                    answer.subTitle?.let { Text(it.value, color = AppColors.TextSecondary, fontSize = 13.sp) }
                }
            }
        }
        // The button is enabled only while some answer of the shown question is selected; a
        // question with no answers leaves it disabled.
        Button(
            onClick = { onAction(SkinAndHairProfileAction.ButtonClick) },
            modifier = Modifier.fillMaxWidth(),
            enabled = question.answers.any { it.isSelected },
        ) {
            // NEXT shows the next label; any other button type shows the save label.
            Text(
                stringResource(
                    if (state.buttonType == ProfileButtonType.NEXT) R.string.submit_product_basic_information_next_button
                    else R.string.skin_and_hair_settings_save_button
                )
            )
        }
    }
}
