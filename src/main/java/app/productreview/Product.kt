/*
 * List row for the reviewed product, pairing its summary item with rating metrics.
 */
package app.productreview

import product.ui.SimpleProductItemUi

data class Product(
  override val id: String,
  val isLoading: Boolean,
  val simpleProductItem: SimpleProductItemUi,
  val metrics: MetricsUi,
) : ListItem(id = id)
