package app.scoring.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.scoring.ScoringMethodLambda

/**
 * The scoring-method entry: ScoringMethodLambda's title row (with its arrow) and description as one
 * clickable block; onClick is where the caller opens the about-scoring page.
 */
@Composable
internal fun ScoringMethodButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().clickable(onClick = onClick)) {
        ScoringMethodLambda.scoringMethodContent()
    }
}
