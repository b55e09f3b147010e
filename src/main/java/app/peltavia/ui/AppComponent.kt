/*
 * Renders the skin & hair profile details from a StepsAndAdvicesState and sends every tap (back,
 * an answer row, save) as a PeltaViaDetailsAction through dispatch, keeping no state of its own.
 * AppComponent stacks a header row, a scrolling middle and a full-width save button, and Section
 * draws one titled list of lines for the steps and for the advice. When progressState is not a
 * PeltaViaProfileSimplified, the middle stays empty while the header and save button still show.
 */
package app.peltavia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.markers.PeltaViaDetailsAction
import app.markers.StepsAndAdvicesState
import app.questionnaire.PeltaViaProfileSimplified
import app.ui.theme.AppColors
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The skin & hair profile's details: the answers given, one line a question, then the care steps and the
 * advice the backend sent for them, and the save button; back and save go to the view model.
 */
@Composable
fun AppComponent(state: StepsAndAdvicesState, dispatch: (PeltaViaDetailsAction) -> Unit) {
    // The safe cast yields null for any other kind of progress state, so an unloaded profile
    // leaves the middle blank instead of throwing.
    val profile = state.progressState as? PeltaViaProfileSimplified
    Column(Modifier.fillMaxSize().background(AppColors.Surface).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { dispatch(PeltaViaDetailsAction.OnBackClicked) }) { Text("<", color = AppColors.TextPrimary) }
            Text(stringResource(R.string.skin_and_hair_settings_toolbar_title), color = AppColors.TextPrimary, fontWeight = FontWeight.Bold)
        }
        // weight(1f) gives the scrolling list whatever height the header and button leave, so the
        // save button stays on screen however many answers there are.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Questions whose answers are null or empty are filtered out, so only answered ones
            // get a row, and the later answers!! never sees null; two skin concerns are joined
            // with ", " into a single line.
            if (profile != null) {
                // One row a question (its id as the interactor groups the answers); a tap edits that answer.
                listOf("skinType" to profile.skinType, "sex" to profile.sex, "age" to profile.age, "skinConcern" to profile.skinConcern,
                    "skinGoal" to profile.skinGoal, "hairType" to profile.hairType, "pregnancy" to profile.pregnancy)
                    .filter { !it.second.isNullOrEmpty() }
                    .forEach { (questionId, answers) ->
                        Text(answers!!.joinToString { it.title.value }, Modifier.fillMaxWidth().clickable { dispatch(PeltaViaDetailsAction.OnAnswerClicked(questionId)) },
                            color = AppColors.TextPrimary)
                    }
                // Steps and advice both come from profile.tips, and each goes to Section, which
                // draws nothing for an empty list.
                Section(stringResource(R.string.skin_and_hair_profile_steps_title), profile.tips.steps)
                Section(stringResource(R.string.skin_and_hair_profile_advices_title), profile.tips.advice)
            }
        }
        // Save is dispatched even when no profile is loaded; the view model decides what to do
        // with it.
        Button(onClick = { dispatch(PeltaViaDetailsAction.OnSaveClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.skin_and_hair_settings_save_button))
        }
    }
}

@Composable
private fun Section(title: String, lines: List<String>) {
    // Returning early keeps an empty list from leaving an orphan heading; with advice = [] only
    // the steps section appears.
    if (lines.isEmpty()) return
    Text(title, Modifier.padding(top = 16.dp), color = AppColors.TextPrimary, fontWeight = FontWeight.Bold, fontSize = 18.sp)
    lines.forEach { Text(it, color = AppColors.TextSecondary) }
}
