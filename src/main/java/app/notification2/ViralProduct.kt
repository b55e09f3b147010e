/*
 * Notification payload that carries one product's id, brand, name, score and image, together with
 * the isActionFromBackground flag.
 */
package app.notification2

import product3.BrandName
import product3.ProductName
import product3.ProductId
import product3.ProductImage
import product3.ProductScoreValue

public data class ViralProduct(
  public val productId: ProductId,
  public val brandName: BrandName,
  public val productName: ProductName,
  public val score: ProductScoreValue,
  public val image: ProductImage,
  public val isActionFromBackground: Boolean,
) : NotificationPayload
