package app.dorbelor.profile

import androidx.annotation.StringRes

/**
 * One step of the skin-and-hair analyzer's progress list: its label, whether it is the current step, finishing
 * or done, and its progress from 0 to 1. [id] is also the step's index in the list.
 */
data class FilterItem(
    val id: Int,
    @StringRes val labelRes: Int,
    val isSelected: Boolean,
    val isFinalizing: Boolean,
    val isCompleted: Boolean,
    val progress: Float,
)
