package app.markers

import app.text2.HtmlText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The skin-and-hair profile's care steps and advices (HTML texts) with the profile they were made for
 * ([progressState], as the profile interactor emits it). The sections show once there is something to show.
 */
data class StepsAndAdvicesState(
    val steps: ImmutableList<HtmlText> = persistentListOf(),
    val advices: ImmutableList<HtmlText> = persistentListOf(),
    val progressState: Any? = null,
) {
    val isVisible: Boolean get() = steps.isNotEmpty() || advices.isNotEmpty()
}
