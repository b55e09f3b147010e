package app.ui.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.questionnaire.items.QuestionItemUi
import theme.AppColors

/** The user's question in the chat: a bubble on the end side; a question that was not sent is drawn faded. */
@Composable
fun QuestionItem(modifier: Modifier = Modifier, item: QuestionItemUi) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        Text(
            text = item.text,
            style = MaterialTheme.typography.bodyMedium,
            color = Color.White,
            modifier = Modifier
                .background(Color(AppColors.accent.toULong()).copy(alpha = if (item.notSent) 0.5f else 1f), RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
        )
    }
}
