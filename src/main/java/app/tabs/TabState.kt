package app.tabs

import app.data.sources.SourceType
import app.rows.ProductRowCollection

/** State of the community tab's segment row: the segments in order, the one selected, and whether a badge shows. */
data class TabState(
    val tabs: ProductRowCollection,
    val selectedTab: SourceType,
    val showBadge: Boolean,
)
