/*
 * Draws the skin and hair analyzer screen: a title row whose close button sends Dismiss, then one
 * step per entry in state.analyzingItems, in list order. Each step reports the progress its bar
 * shows back through onAction as StepProgressChanged. A step that is not finalizing shows and
 * reports item.progress as given. A finalizing step instead runs its own one-second animation to
 * full and reports every frame of it.
 */
package analyzercontent

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import analyzerui.AnalyzerAction
import analyzerui.Dismiss
import analyzerui.StepProgressChanged
import app.dorbelor.profile.FilterItem
import app.dorbelor.profile.State
import app.ui.theme.AppColors
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The skin & hair analyzer's content: its steps, each with its label and progress bar, and a close button. Each
 * progress shown is reported back as StepProgressChanged; a finalizing step's bar runs to the end on its own.
 */
@Composable
fun ProductRenraTorIngredientsContent(state: State, onAction: (AnalyzerAction) -> Unit) {
    Column(Modifier.fillMaxSize().background(AppColors.Surface).padding(24.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.skin_and_hair_profile_toolbar_title),
                Modifier.weight(1f),
                color = AppColors.TextPrimary,
                fontWeight = FontWeight.Bold,
            )
            TextButton(onClick = { onAction(Dismiss) }) { Text("X", color = AppColors.TextPrimary) }
        }
        state.analyzingItems.forEach { item -> AnalyzerStep(item, onAction) }
    }
}

@Composable
private fun AnalyzerStep(item: FilterItem, onAction: (AnalyzerAction) -> Unit) {
    // Keyed on item.id so that a different step drawn in this slot gets a fresh animation at 0
    // instead of inheriting another step's value.
    val finishing = remember(item.id) { Animatable(0f) }
    // Restarts whenever isFinalizing flips; turning it off cancels a running animation and does
    // nothing else.
    LaunchedEffect(item.isFinalizing) {
        if (item.isFinalizing) {
            // Snapping first lets the bar continue from where the step was: with progress 0.4 it
            // runs 0.4 to 1 linearly over 1000 ms, and every frame's value is reported.
            finishing.snapTo(item.progress)
            finishing.animateTo(1f, tween(1000, easing = LinearEasing)) { onAction(StepProgressChanged(item.id, value)) }
        }
    }
    // While finalizing, only the animation decides what the bar shows; item.progress is just its
    // starting point.
    val progress = if (item.isFinalizing) finishing.value else item.progress
    LaunchedEffect(item.progress) {
        // Skipped while finalizing, so that the animation's frames are the only progress reported
        // for that step.
        if (!item.isFinalizing) onAction(StepProgressChanged(item.id, item.progress))
    }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The label stays in the secondary colour until the step has any progress above 0.
        Text(stringResource(item.labelRes), color = if (progress > 0f) AppColors.TextPrimary else AppColors.TextSecondary)
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth(), color = AppColors.Primary)
    }
}
