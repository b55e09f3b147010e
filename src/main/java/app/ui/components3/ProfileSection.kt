package app.ui.components3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text2.HtmlText

/**
 * A titled, numbered list of the profile's HTML texts (care steps or advices): the title [titleRes] and the
 * numbers in the section's [accent] colour (a packed Compose colour).
 */
@Composable
fun ProfileSection(titleRes: Int, accent: Long, items: List<HtmlText>) {
    val accentColor = Color(accent.toULong())
    Column {
        Text(text = stringResource(titleRes), style = MaterialTheme.typography.titleMedium, color = accentColor)
        items.forEachIndexed { index, item ->
            Spacer(Modifier.height(12.dp))
            Row {
                Text(text = "${index + 1}.", color = accentColor, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.width(8.dp))
                Text(text = item.toSpanned(), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(end = 8.dp))
            }
        }
    }
}
