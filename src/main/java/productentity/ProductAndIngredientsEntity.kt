/*
 * Room join row linking one product to one ingredient; the pair is the primary key.
 */
package productentity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["productId", "ingredientId"])
data class ProductAndIngredientsEntity(
    @ColumnInfo(index = true)
    val productId: String,
    @ColumnInfo(index = true)
    val ingredientId: Int,
)
