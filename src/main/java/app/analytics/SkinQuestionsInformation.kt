package app.analytics

data class SkinQuestionsInformation(
    val id: Int,
    val source: Route?,
    val tag: LabeledValue,
    val answer: List<Int>?,
) {
    // id and answer are printed in their wrapped forms
    override fun toString(): String {
        // A null answer prints as plain null, not wrapped in Answer(ids=...).
        val answerText = if (answer == null) "null" else "Answer(ids=$answer)"
        return "SkinQuestionsInformation(id=Id(value=$id), source=$source, tag=$tag, answer=$answerText)"
    }
}
