package app.network.model

/** A list page as the repositories hand it on: the paging details next to the items, without the wire envelope. */
data class PagingResponse<DATA : Any>(
    val pagesInfo: PagesInfo,
    val data: List<DATA>,
) {
    val pagingData: List<DATA> get() = data
}

/** Like [PagingResponse] for an endpoint whose data is one object rather than a list. */
data class PagingObjectResponse<DATA>(
    val pagesInfo: PagesInfo,
    val data: DATA,
) {
    val pagingData: DATA get() = data
}
