/*
 * Wraps a Flow of paged brand list items; Flow is imported as i.
 */
package app.search.brand

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow as i

data class PagingBrandUi(
    val pagingBrand: i<PagingData<BrandListItem>>
)
