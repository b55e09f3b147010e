/*
 * Pairs one page of community questions with its paging info;
 * GetCommunityQuestionsPagingResponseSerializer reads the companion table here to get the
 * serializer for the list.
 */
package app.serial2

import app.network.model.PagesInfo
import app.serial.GetCommunityQuestionsResponse
import app.serial.GetCommunityQuestionsResponseSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GetCommunityQuestionsPagingResponseSerializer::class)
data class GetCommunityQuestionsPagingResponse(
    @SerialName(value = "pages_info")
    @JvmField
    val pagesInfo: PagesInfo,
    @SerialName(value = "data")
    @JvmField
    val data: List<GetCommunityQuestionsResponse>,
) {
    companion object {
        /**
         * Slot 0 is null because the pages_info serializer is used directly, while slot 1 must
         * stay non-null because the serializer dereferences it with !!.
         */
        internal val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, ListSerializer(GetCommunityQuestionsResponseSerializer.k()))
    }
}
