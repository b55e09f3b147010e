/*
 * Immutable state pairing title and subtitle text sources with product rows.
 */
package scanresult

import app.rows.ProductRowList
import app.text2.TextSource

public data class ImageResultState(
    val matchedResultTextTitle: TextSource,
    val matchedResultTextSubtitle: TextSource,
    val productItems: ProductRowList,
)
