package app.community6

data class CommunityQuestionLoading @JvmOverloads constructor(
    val questionId: Int,
    // Placeholder question shown until the real one is loaded.
    val question: CommunityQuestionUi = DefaultConfigs.DEFAULT,
) : ItemLayoutSpec() {
    override fun getLayout(): CommunityQuestionUi =
        question

    /**
     * As in Loaded, depth is the question id, so both states share it.
     */
    override fun getDepth(): Int =
        questionId

    override fun toString(): String = "Loading(questionId=$questionId, question=$question)"
}
