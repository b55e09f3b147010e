/*
 * Room result of one product row and all join rows with the same productId, giving that product's
 * ingredient ids.
 */
package productentity

import androidx.room.Embedded
import androidx.room.Relation

data class ProductWithIngredientsEntity(
    @Embedded
    val product: ProductEntity,

    @Relation(
        entity = ProductAndIngredientsEntity::class,
        parentColumn = "productId",
        entityColumn = "productId"
    )
    val ingredients: ArrayList<ProductAndIngredientsEntity>
)
