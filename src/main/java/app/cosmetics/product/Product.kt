/*
 * Holds one product's 13 properties. Its secondary constructor rebuilds a Product from decoded
 * values plus a seen mask and requires all 13 bits, and childSerializers supplies the one list
 * serializer.
 */
package app.cosmetics.product

import app.serialization3.e_2
import xd0.c_2
import xd0.o1_2

@e_2
data class Product(
  val productId: Int,
  val name: String,
  val brandId: Int,
  val brandName: String,
  val image: String?,
  val thumbnail: String?,
  val categoryId: String,
  val categoryFullName: List<String>,
  val isNotCosmetic: Boolean,
  val productRating: Int?,
  val intermittentRating: Int?,
  val hairLabIsAvailable: Boolean,
  val skinMatchIsAvailable: Boolean,
) {
  /**
   * Parameters come in a different order from the properties and are matched by name. 8191 is
   * 0x1FFF, bits 0 to 12. A mask of 0x1FFE, for example, misses bit 0 and goes to x80.i.h with
   * GetProductRequestResponseProductSerializer's descriptor. A null name, brandName, categoryId or
   * categoryFullName fails its cast.
   */
  constructor(
    seen: Int,
    productId: Int,
    brandId: Int,
    productRating: Int?,
    intermittentRating: Int?,
    name: String?,
    brandName: String?,
    image: String?,
    thumbnail: String?,
    categoryId: String?,
    categoryFullName: List<String>?,
    isNotCosmetic: Boolean,
    hairLabIsAvailable: Boolean,
    skinMatchIsAvailable: Boolean,
  ) : this(
    productId = kotlin.run {
      // every element has to be decoded
      if (8191 != (seen and 0x1fff)) {
        x80.i.h(seen, 8191, GetProductRequestResponseProductSerializer.descriptor)
      }
      productId
    },
    name = name as String,
    brandId = brandId,
    brandName = brandName as String,
    image = image,
    thumbnail = thumbnail,
    categoryId = categoryId as String,
    categoryFullName = categoryFullName as List<String>,
    isNotCosmetic = isNotCosmetic,
    productRating = productRating,
    intermittentRating = intermittentRating,
    hairLabIsAvailable = hairLabIsAvailable,
    skinMatchIsAvailable = skinMatchIsAvailable,
  )

  companion object {
    // Thirteen slots in property order; only slot 7 (categoryFullName, the sole list property)
    // holds a serializer.
    @JvmField
    val childSerializers: Array<kotlinx.serialization.KSerializer<*>?> = arrayOf(
      null, null, null, null, null, null, null, c_2(o1_2.a, 0).k(), null, null,
      null, null, null,
    )
  }
}
