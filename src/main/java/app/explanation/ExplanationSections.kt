package app.explanation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.match.HitOrMiss
import app.match.Match
import app.match.MatchState
import app.match.NotMatch
import app.productmatch.ProductMatchTypeExplanationState
import app.text2.HtmlTextUi
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The sections of the match-type explanation dialog. [ResultSection], in compiled form: the product's match
 * result (its icon in the result's colour and its name; none while the state is still Idle) above the explanation
 * text, which comes as HTML (the skin match's explanation, the hair match's header).
 */
object ExplanationSections {
    private val resultSection: @Composable (ProductMatchTypeExplanationState) -> Unit = { state -> Result(state) }

    @JvmStatic
    fun ResultSection(state: ProductMatchTypeExplanationState, composer: Composer, changed: Int) {
        x1.cast<Function3<Any?, Composer, Int, Any?>>(resultSection)(state, composer, changed)
    }

    /** The name of a match result; null for Idle (no result yet). */
    private fun titleOf(matchType: MatchState): Int? = when (matchType) {
        is Match -> R.string.match_skin_type_title
        is HitOrMiss -> R.string.hit_or_miss_skin_type_title
        is NotMatch -> R.string.not_match_skin_type_title
        else -> null
    }

    @Composable
    private fun Result(state: ProductMatchTypeExplanationState) {
        val matchType = state.matchType
        val colour = Color(matchType.durationMillis.toULong())
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val title = titleOf(matchType)
            if (title != null) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (matchType.iconRes != -1) {
                        Icon(painterResource(matchType.iconRes), contentDescription = null, tint = colour)
                    }
                    Text(stringResource(title), color = colour, style = MaterialTheme.typography.titleMedium)
                }
            }
            Text(HtmlTextUi(state.matchTypeDescription.value).toSpanned(), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
