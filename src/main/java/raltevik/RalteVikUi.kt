/*
 * Wraps a paged stream of untyped items as a single UI value.
 */
package raltevik

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

data class RalteVikUi(val ralteVik: Flow<PagingData<Any>>)
