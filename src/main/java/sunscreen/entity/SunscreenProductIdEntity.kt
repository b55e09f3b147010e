/*
 * Identifies a sunscreen entry by product id and timestamp, and equality compares both.
 */
package sunscreen.entity

public data class SunscreenProductIdEntity(
  public val productId: String,
  public val timestamp: Long,
)
