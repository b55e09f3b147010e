package support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** String resources read from compiled-form composables (stringResource with an explicit composer). */
object ResourceStrings {
    private val resource: @Composable (Int) -> String = { id -> stringResource(id) }

    @JvmStatic
    fun string(id: Int, composer: Composer): String = x1.cast<Function3<Int, Composer, Int, String>>(resource)(id, composer, 0)
}
