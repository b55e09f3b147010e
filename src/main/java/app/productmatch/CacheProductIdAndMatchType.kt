/*
 * Pairs a product id with its match type, both kept as plain strings.
 */
package app.productmatch

public data class CacheProductIdAndMatchType(
  public val productId: String,
  public val matchType: String,
)
