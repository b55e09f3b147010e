package toggles

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The review form's toggles in compiled form (app.ui.review.ToggleContent replays them). */
object ToggleComponents {
    /** The recommend-this-product row: checked state [checked], read-only while [isLoading]; [onChange] gets the new Boolean. */
    @JvmStatic
    fun ToggleOption(modifier: Modifier?, checked: Boolean, isLoading: Boolean, onChange: Function1<*, *>, composer: Composer, changed: Int) {
        app.ui.review.recommendationToggle(modifier, checked, isLoading, onChange, composer)
    }
}
