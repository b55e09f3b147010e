/*
 * Wraps Material 3's Card in the app's fixed look, a 16 dp rounded shape on the app's content
 * colour, and passes the caller's modifier and column content through unchanged.
 */
package card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.preview.AppColors

/** The app's content card: a rounded container on the content colour around [content]. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Elevation and border are not passed, so they stay at Card's defaults.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.contentColor),
        content = content,
    )
}
