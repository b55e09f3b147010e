/*
 * Holds a product match type together with the display text describing it.
 */
package app.productmatch

import matching.ProductMatchType
import text.DisplayText

public data class ProductMatchTypeExplanationState(
  public val matchType: ProductMatchType,
  public val matchTypeDescription: DisplayText,
)
