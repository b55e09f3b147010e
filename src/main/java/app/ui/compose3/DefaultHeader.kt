package app.ui.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dialog.ContentSpec
import app.preview.ColorPalette

/**
 * The header of a bottom-sheet dialog [spec] that has none of its own: the sheet's drag handle, a short rounded bar
 * centred at the top.
 */
@Composable
fun DefaultHeader(spec: ContentSpec) {
    Box(Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp), contentAlignment = Alignment.Center) {
        Box(
            Modifier.size(width = 36.dp, height = 4.dp)
                .background(Color(ColorPalette.BORDER.toULong()), RoundedCornerShape(2.dp))
        )
    }
}
