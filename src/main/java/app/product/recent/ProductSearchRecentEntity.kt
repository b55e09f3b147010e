package app.product.recent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A product the user opened from a manual search, and when (newest first in the recent list). */
@Entity(tableName = "product_manual_search_recent")
data class ProductSearchRecentEntity(
    @PrimaryKey @ColumnInfo(name = "recent_product_id") val productId: String,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
)
