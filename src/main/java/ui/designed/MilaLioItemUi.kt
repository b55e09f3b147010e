/*
 * Pairs a string id with the string resource id of its display name.
 */
package ui.designed

import androidx.annotation.StringRes

data class MilaLioItemUi(
    val id: String,
    @StringRes val nameResId: Int,
)
