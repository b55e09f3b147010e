/*
 * Paging source that loads integer-keyed pages from one of two remote sources, chosen by which
 * constructor built it and recorded in mode. Mode 0 fetches brands, drops blank names, groups them
 * by upper-cased first letter and inserts a LetterHeader only the first time a letter appears,
 * using the extra list as memory across loads of this instance. Mode 1 fetches categories for the
 * extra category id. Both attach case-insensitive match highlights, emit log tags, and turn a
 * failed fetch into LoadResult.Error.
 */
package paging

import amplitude.identity.BarcodeUploader
import app.delegate2.ComponentDelegate
import app.item2.Analytics
import app.ui.compose6.LoadParams
import app.ui.compose6.LoadResult
import app.ui.compose6.PagingSource
import app.ui.compose6.PagingState
import items.BrandHighlight
import items.BrandItem
import items.CategoryHighlight
import items.CategoryItem
import items.LetterHeader
import java.io.Serializable
import logging.LogSink

class ProductPagingSource : PagingSource<Int, Any> {

    /**
     * Either a BarcodeUploader or a ComponentDelegate; load casts it according to mode, so the two
     * must stay paired.
     */
    private val remoteDataSource: Any

    /**
     * Sent with every request; in mode 0 it is also the text highlighted in brand names, and null
     * means no highlight.
     */
    private val query: String?

    /**
     * 0 -> BrandRemoteDataSource
     * 1 -> ProductRemoteDataSource
     */
    private val mode: Int

    /**
     * Mode 0: mutable list of letters that already got a header. Mode 1: String passed as
     * categoryId and also used as the highlight text.
     */
    private val extra: Serializable?

    constructor(brandRemoteDataSource: BarcodeUploader, query: String?) {
        // Starts with an empty header list, so a new source emits headers afresh from its first
        // page.
        mode = 0
        this.remoteDataSource = brandRemoteDataSource
        this.query = query
        this.extra = arrayListOf<String>()
    }

    constructor(productRemoteDataSource: ComponentDelegate, query: String?, extra: String?) {
        mode = 1
        this.remoteDataSource = productRemoteDataSource
        this.query = query
        this.extra = extra
    }

    /**
     * Picks the key to reload around the anchor from the nearest page: prevKey + 1 when a previous
     * key exists, else nextKey - 1. A page with prevKey 2 gives 3; the first page with prevKey
     * null and nextKey 1 gives 0. No anchor or no page gives null.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return if (anchorPage?.prevKey != null && anchorPage != null) {
            anchorPage.prevKey!! + 1
        } else if (anchorPage != null) {
            anchorPage.nextKey?.minus(1)
        } else {
            null
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return when (mode) {
            0 -> {
                // A null key means the initial load, which starts at page 0.
                val nextPageNumber = params.key ?: 0
                Analytics.tag(LogSink.instance, "PAGING_BRAND")
                ComponentDelegate.log()
                Analytics.tag(LogSink.instance, "PAGING_BRAND")
                ComponentDelegate.log()
                Analytics.tag(LogSink.instance, "PAGING_BRAND")
                ComponentDelegate.log()
                // getOrElse returns from load with an Error result on failure, so nothing below
                // runs and the header list is untouched.
                val response = (remoteDataSource as BarcodeUploader).getBrands(
                    p = nextPageNumber,
                    size = params.loadSize,
                    query = query
                ).getOrElse { return LoadResult.Error(it) }
                // Header emission depends on load order: a letter seen on an earlier page gets no
                // header on later pages.
                val alreadyFoundIndexes = extra as ArrayList<String>

                val brands = response.pagingData
                    // Skip all records with a blank name
                    .filter { !it.name.isBlank() }
                    // Group data by alphabet
                    .groupBy { it.name.first().uppercase() }
                    // Add alphabet groups separators headers
                    .flatMap { entry ->
                        // Don't add alphabet header twice
                        val letterHeader = if (!alreadyFoundIndexes.contains(entry.key)) {
                            // Recorded before emitting so the same letter on a later page is
                            // skipped; within one page groupBy already makes keys unique.
                            alreadyFoundIndexes += entry.key
                            listOf(LetterHeader(entry.key))
                        } else {
                            listOf()
                        }
                        // Brands per alphabet group
                        val filteredBrands = entry.value.mapTo(
                            destination = ArrayList(),
                            transform = { brandResponse ->
                                val brandItem = BrandItem(
                                    brandId = brandResponse.id,
                                    name = brandResponse.name,
                                    nameHighlight = query?.let {
                                        // Both searches are the same case-insensitive lookup, so
                                        // start matches the found position; query "nik" in "Nike"
                                        // gives start 0, length 3.
                                        val indexOfQuery = brandResponse.name.indexOf(
                                            string = query,
                                            startIndex = 0,
                                            ignoreCase = true
                                        )
                                        brandResponse.name.indexOf(
                                            string = query,
                                            startIndex = 0,
                                            ignoreCase = true
                                        ).takeIf { it != -1 }?.let {
                                            BrandHighlight(
                                                start = indexOfQuery,
                                                length = query.length,
                                                query = query
                                            )
                                        }
                                    }
                                )
                                brandItem.nameHighlight?.let {
                                    Analytics.tag(LogSink.instance, "PAGING_BRAND")
                                    ComponentDelegate.log()
                                }
                                brandItem
                            }
                        )
                        // The header, if any, precedes its group's brands, and groups keep the
                        // order in which their first letter appears in the response.
                        letterHeader + filteredBrands
                    }
                // Page 0 has no previous page; page 3 gives prevKey 2.
                val prevKey = if (nextPageNumber == 0) null else nextPageNumber - 1
                // An empty response ends paging; otherwise the key is the reported nextPage, so
                // nextPage 4 gives 4.
                val nextKey = if (response.pagingData.isEmpty()) {
                    null
                } else {
                    response.pagesInfo.nextPage
                }
                val page: LoadResult<Int, Any> = LoadResult.Page(
                    data = brands,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
                Analytics.tag(LogSink.instance, "PAGING_BRAND")
                ComponentDelegate.log()
                Analytics.tag(LogSink.instance, "PAGING_BRAND")
                ComponentDelegate.log()
                Analytics.tag(LogSink.instance, "PAGING_BRAND")
                ComponentDelegate.log()
                page
            }

            else -> {
                // Mode 1 also starts at page 0 and uses the same prevKey and nextKey rules as mode
                // 0.
                val nextPageNumber = params.key ?: 0
                Analytics.tag(LogSink.instance, "PAGING_CATEGORY")
                ComponentDelegate.log()
                Analytics.tag(LogSink.instance, "PAGING_CATEGORY")
                ComponentDelegate.log()
                Analytics.tag(LogSink.instance, "PAGING_CATEGORY")
                ComponentDelegate.log()
                Analytics.tag(LogSink.instance, "PAGING_CATEGORY")
                ComponentDelegate.log()
                // extra is passed as categoryId; a failed request returns an Error result right
                // away.
                val response = (remoteDataSource as ComponentDelegate).requestRangeCoroutine(
                    p = nextPageNumber,
                    size = params.loadSize,
                    query = query,
                    categoryId = extra as String?
                ).getOrElse { return LoadResult.Error(it) }
                // Highlights search for extra, not query; extra "sho" in "Shoes" gives start 0,
                // length 3, while a null extra or no match leaves nameHighlight null.
                val categories = response.pagingData.map { productCategoryResponse ->
                    CategoryItem(
                        categoryId = productCategoryResponse.categoryId,
                        name = productCategoryResponse.name,
                        hasChildren = productCategoryResponse.hasChildren,
                        parent = productCategoryResponse.parent,
                        nameHighlight = (extra as String?)?.let { categoryText ->
                            productCategoryResponse.name.indexOf(
                                string = categoryText,
                                startIndex = 0,
                                ignoreCase = true
                            ).takeIf { it != -1 }?.let {
                                CategoryHighlight(
                                    start = it,
                                    length = categoryText.length,
                                    query = categoryText
                                )
                            }
                        }
                    )
                }

                // Logs one tag per highlighted category, after all items are mapped.
                categories.forEach { categoryItem ->
                    categoryItem.nameHighlight?.let {
                        Analytics.tag(LogSink.instance, "PAGING_CATEGORY")
                        ComponentDelegate.log()
                    }
                }
                val prevKey = if (nextPageNumber == 0) null else nextPageNumber - 1
                val nextKey = if (response.pagingData.isEmpty()) {
                    null
                } else {
                    response.pagesInfo.nextPage
                }
                LoadResult.Page(
                    data = categories,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
        }
    }
}
