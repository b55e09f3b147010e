/*
 * Holds one loaded page's keys, end flag and items, printed under the GetCommunityPagingDataDto
 * label.
 */
package community.paging

data class CommunityPagingResponse(
    val prevKey: Int?,
    val nextKey: Int?,
    val isEnd: Boolean,
    val response: List<Any>
) {
    override fun toString(): String =
        "GetCommunityPagingDataDto(prevKey=$prevKey, nextKey=$nextKey, isEnd=$isEnd, response=$response)"
}
