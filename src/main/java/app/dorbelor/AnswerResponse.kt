/*
 * Holds one answer option read from the JSON keys id, text and description, where a missing
 * description becomes null; equality, hashing and toString are written by hand over all three
 * values.
 */
package app.dorbelor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An answer option of a question.
 */
@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.skin_hair.questions.AnswerResponse")
class AnswerResponse(
    @SerialName("id")
    val id: String,
    @SerialName("text")
    val title: String,
    @SerialName("description")
    val subTitle: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerResponse) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null subTitle adds 0; keep these fields in step with equals so that equal answers
        // always share a hash.
        result = result * 31 + title.hashCode()
        result = result * 31 + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AnswerResponse(id=$id, title=$title, subTitle=$subTitle)"
}
