package app.peltavia.details

/** What the skin & hair profile details view model asks its screen to do. */
sealed interface PeltaViaDetailsEvent {
    /** Leave the details screen (the screen pops it or replaces the stack, by how it was opened). */
    data object NavigateBack : PeltaViaDetailsEvent

    /** Open the edit of one answer (the first commit's OpenEditQuestionAnswerScreen, pushed as EditScreen). */
    data class OpenEditAnswer(val questionId: String) : PeltaViaDetailsEvent
}
