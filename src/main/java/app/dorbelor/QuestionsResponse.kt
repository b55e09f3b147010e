/*
 * Holds one question read from the JSON keys id, text, comment, multiple_choice and choices, with
 * choices decoded as a list of AnswerResponse and a missing comment becoming null. Equality and
 * hashing cover every field, and the answers list compares element by element through
 * AnswerResponse.equals, so both order and content matter.
 */
package app.dorbelor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A question with its answer options.
 */
@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.skin_hair.questions.QuestionsResponse")
class QuestionsResponse(
    @SerialName("id")
    val id: String,
    @SerialName("text")
    val title: String,
    @SerialName("comment")
    val subTitle: String? = null,
    @SerialName("multiple_choice")
    val multipleChoice: Boolean,
    @SerialName("choices")
    val answers: List<AnswerResponse>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionsResponse) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (multipleChoice != other.multipleChoice) return false
        if (answers != other.answers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (subTitle?.hashCode() ?: 0)
        result = result * 31 + multipleChoice.hashCode()
        // The list hash folds in each AnswerResponse.hashCode in order, which matches how equals
        // compares the lists.
        result = result * 31 + answers.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuestionsResponse(id=$id, title=$title, subTitle=$subTitle, multipleChoice=$multipleChoice, answers=$answers)"
    }
}
