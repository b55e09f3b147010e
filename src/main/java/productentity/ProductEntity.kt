/*
 * Room row of the product table, keyed by productId. searchId, brandId, about, image URLs, both
 * scores and userRating are nullable, so a product can be stored without them.
 */
package productentity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "product")
data class ProductEntity(
    @PrimaryKey
    @ColumnInfo(index = true)
    val productId: String,
    val searchId: String?,
    val name: String,
    val brandName: String,
    val brandId: Int?,
    val categoryName: String,
    val about: String?,
    val status: ProductStatus,
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val isNotCosmetics: Boolean,
    val safetyScore: Int?,
    val intermittentScore: Int?,
    val matchType: MatchType,
    val userRating: Double?,
)
