package app.skinhelper

import skinstate.Dismissed

/** Actions the chat screen's effects hand back to its view model: the all-suggestions dialog closed ([Dismissed]). */
object SkinHelperIntent {
    @JvmField
    val SkinHelperAllSuggestionsDialogClosed = Dismissed
}
