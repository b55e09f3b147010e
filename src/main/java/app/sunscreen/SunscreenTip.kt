package app.sunscreen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One sunscreen tip of the tips dialog: its picture, title and text as resources. */
data class SunscreenTip(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
)
