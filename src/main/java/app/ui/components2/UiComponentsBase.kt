package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The base of an image size dimension (ui.dimension.PixelDimension holds a pixel count, UndefinedDimension stands
 * for "no constraint"); it has no members of its own.
 */
abstract class UiComponents {
    /** Common composables in compiled form (explicit composer, changed flags) that compiled-form code calls on UiComponents. */
    companion object {
        /** The review form's share-my-skin-profile row (job 30): checked [checked], read-only while [isLoading]; [onChange] gets the new Boolean. */
        @JvmStatic
        fun SkinCareTip(modifier: Modifier?, checked: Boolean, isLoading: Boolean, onChange: Function1<*, *>, composer: Composer, changed: Int) {
            app.ui.review.shareProfileToggle(modifier, checked, isLoading, onChange, composer)
        }
    }
}
