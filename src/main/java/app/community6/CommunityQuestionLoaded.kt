/*
 * Wraps a loaded question as an ItemLayoutSpec, where getLayout returns the question and getDepth
 * returns its questionId.
 */
package app.community6

data class CommunityQuestionLoaded(
    val questionId: Int,
    val question: CommunityQuestionUi,
) : ItemLayoutSpec() {
    override fun getLayout(): CommunityQuestionUi =
        question

    override fun getDepth(): Int =
        questionId

    override fun toString(): String = "Loaded(questionId=$questionId, question=$question)"
}
