package help

import product2.ErrorDialogType2

/** What the help screen asks its host to do: show a community topic's description, or close with an error sheet. */
sealed class HelpEffect {
    data class ShowTopicDescription(val topic: Int) : HelpEffect()

    data class CloseScreen(val error: ErrorDialogType2) : HelpEffect()
}
