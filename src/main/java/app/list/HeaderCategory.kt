package app.list

/** Kind of a row of the manual search list: the "recent" header, a recent product or a query result. */
enum class HeaderCategory { RECENT_HEADER, RECENT_PRODUCT, QUERY_PRODUCT }

/** The rows' kind under the names the search rows and the product click use. */
typealias SearchCategory = HeaderCategory
typealias SearchItemsContentType = HeaderCategory
