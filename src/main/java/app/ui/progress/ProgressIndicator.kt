package app.ui.progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An indeterminate circular progress indicator; a null [modifier] means none. */
@Composable
fun ProgressIndicator(modifier: Modifier?) {
    CircularProgressIndicator(modifier ?: Modifier)
}
