package entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Row of table product_and_ingredients: links a stored product to one of its ingredients
 * (ProductSyncRepository.importProducts writes one per ingredient of a fetched product).
 */
@Entity(tableName = "product_and_ingredients", primaryKeys = ["product_id", "ingredient_id"])
data class AddProductAndIngredientsEntity(
    @ColumnInfo(name = "product_id")
    val productId: String,
    @ColumnInfo(name = "ingredient_id", index = true)
    val ingredientId: Int,
)
