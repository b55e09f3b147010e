/*
 * Groups a product's rating, review count text, recommendation percentage and star-group rows for
 * display.
 */
package app.productreview

import app.rows.ProductRowCollection
import app.text2.FromString
import app.text2.TextSource

data class MetricsUi(
  val rating: Float,
  val reviewCount: TextSource,
  val recommendationPercent: FromString,
  val group: ProductRowCollection
)
