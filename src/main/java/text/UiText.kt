package text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A text shown in the UI, given by its string resource. */
data class UiText(@StringRes val resId: Int) {
    @Composable
    fun asString(): String = stringResource(resId)
}
