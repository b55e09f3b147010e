@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package pager

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PageEvent
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator

/** A pager of the user's stored reviews: pages from [sourceFactory], fetched by [mediator] first. */
@OptIn(ExperimentalPagingApi::class)
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <V : Any> ReviewPager(sourceFactory: () -> PagingSource<Int, V>, config: PagingConfig, mediator: Any): Pager<Int, V> =
    Pager(config, null, mediator as RemoteMediator<Int, V>, sourceFactory)

/** A page event of a list that never loads (paging's PageEvent.StaticList): the empty list before the first page. */
@Suppress("FunctionName")
fun StaticPage(data: List<Any>): Any = PageEvent.StaticList(data)

/** Paging data's cached first page, none for a static list. */
object PageHints {
    @JvmField
    val DEFAULT: () -> Any? = { null }
}
