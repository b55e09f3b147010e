/*
 * Builds Room update statements for the same five product match tables, with the variant choosing
 * the table. Each statement sets every column and then finds the row by its key in the WHERE
 * clause, so bind writes the key values twice: first as new values, then at the end as the match.
 * Because each key is set to the value it is matched on, an update can change the other columns
 * but never moves a row to a new key. An entity whose key matches no row changes nothing.
 */
package app.data

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.hair.match.ProductRenraTorEntity
import app.hair.match.ProductRenraTorGroupEntity
import app.hair.match.ProductRenraTorIngredientEntity
import app.hair.match.ProductRenraTorRecommendationEntity
import app.skin.match.Explanation
import app.skin.match.ProductSkinMatchTag
import xd0.c_2
import app.serialization5.d_2
import app.serialization5.d

// variant selects the product match table this adapter updates
class ProductMatchUpdateAdapter(
    val converters: ProductDao,
    database: RoomDatabase,
    val variant: Int,
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    /**
     * The row is found by product_id for the two single-product tables, by parent_product_id plus
     * name for tags, by group_product_id plus group_name for groups, and by ingredient_id for
     * ingredients. Any variant outside 0 to 3 updates ingredients.
     */
    override fun createQuery(): String {
        return when (variant) {
            0 -> "UPDATE `product_skin_match` SET `product_id` = ?,`explanation` = ?,`match_rate_type` = ? WHERE `product_id` = ?"
            1 -> "UPDATE `product_skin_match_tag` SET `parent_product_id` = ?,`name` = ?,`short_description` = ?,`match_rate_type` = ?,`description` = ? WHERE `parent_product_id` = ? AND `name` = ?"
            2 -> "UPDATE `product_hair_match` SET `product_id` = ?,`match_rate_type` = ?,`header` = ?,`recommendation` = ? WHERE `product_id` = ?"
            3 -> "UPDATE `product_hair_match_group` SET `group_product_id` = ?,`group_name` = ?,`description` = ?,`match_rate_type` = ? WHERE `group_product_id` = ? AND `group_name` = ?"
            else -> "UPDATE `product_hair_match_ingredient` SET `ingredient_id` = ?,`parent_group_name` = ?,`parent_product_id` = ?,`name` = ?,`index` = ?,`score` = ? WHERE `ingredient_id` = ?"
        }
    }

    /**
     * The first positions follow the SET list in the same order as the insert adapter, and the
     * last ones fill the WHERE clause. Changing a key column means changing both places, or the
     * statement will look for the wrong row.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (variant) {
            0 -> {
                val value = entity as Explanation
                statement.bindString(1, value.productId)
                statement.bindString(2, value.explanation)
                statement.bindString(3, ProductDao.matchRateTypeToString(converters, value.matchRateType))
                statement.bindString(4, value.productId)
            }
            1 -> {
                val value = entity as ProductSkinMatchTag
                statement.bindString(1, value.parentProductId)
                statement.bindString(2, value.name)
                statement.bindString(3, value.shortDescription)
                statement.bindString(4, ProductDao.matchRateTypeToString(converters, value.matchRateType))
                statement.bindString(5, value.description)
                // Tags need both key values. Matching on the product id alone would overwrite
                // every tag of that product with this one.
                statement.bindString(6, value.parentProductId)
                statement.bindString(7, value.name)
            }
            2 -> {
                val value = entity as ProductRenraTorEntity
                statement.bindString(1, value.productId)
                statement.bindString(2, ProductDao.matchRateTypeToString(converters, value.matchRateType))
                statement.bindString(3, value.header)
                statement.bindString(4, d_2.d.d(td0.a_2.of(c_2(ProductRenraTorRecommendationEntity.serializer(), 0)), value.recommendations))
                statement.bindString(5, value.productId)
            }
            3 -> {
                val value = entity as ProductRenraTorGroupEntity
                statement.bindString(1, value.productId)
                statement.bindString(2, value.groupName)
                statement.bindString(3, value.description)
                statement.bindString(4, ProductDao.matchRateTypeToString(converters, value.matchRateTypeEntity))
                // group_product_id and group_name together pick the row and are bound in WHERE
                // order after the four SET values.
                statement.bindString(5, value.productId)
                statement.bindString(6, value.groupName)
            }
            else -> {
                val value = entity as ProductRenraTorIngredientEntity
                statement.bindLong(1, value.ingredientId)
                statement.bindString(2, value.parentGroupName)
                statement.bindString(3, value.parentProductId)
                statement.bindString(4, value.name)
                statement.bindLong(5, value.index.toLong())
                statement.bindString(6, ProductDao.renraTorScoreToString(converters, value.score))
                // The ingredient row is matched by id only, so the parent names in positions 2 and
                // 3 can change in an update.
                statement.bindLong(7, value.ingredientId)
            }
        }
    }
}

/** This adapter as ProductDao names it. */
typealias MatchUpdateAdapter = ProductMatchUpdateAdapter
