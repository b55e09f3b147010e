package skeleton

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.preview.AppColors
import app.ui.placeholder.placeholder

/** A loading placeholder: an empty block in the placeholder colour, sized by [modifier]. */
@Composable
fun SkeletonBox(modifier: Modifier = Modifier) {
    Box(modifier.placeholder(true, AppColors.placeholderBase.copy(alpha = 0.1f), RoundedCornerShape(8.dp)))
}
