/*
 * Builds Room insert statements for five product match tables, with one class serving all of them
 * and the constructor's variant picking the table. Room's EntityInsertionAdapter asks createQuery
 * for the SQL, then calls bind once per entity, so bind must take the same branch as createQuery
 * and receive an entity of that branch's type. Match rate types and scores are written as text
 * through converters reached via the ProductDao held in converters.
 */
package app.data

import androidx.room.EntityInsertionAdapter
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

// variant selects the product match table this adapter inserts into
class ProductMatchInsertAdapter(
    val converters: ProductDao,
    database: RoomDatabase,
    val variant: Int,
) : EntityInsertionAdapter<Any>(database) {

    /**
     * Values 0 to 3 each name one table, and every other value, including negative ones, falls to
     * the ingredient table. The column order in each statement sets the placeholder positions that
     * bind fills for the same variant.
     */
    override fun createQuery(): String {
        return when (variant) {
            0 -> "INSERT INTO `product_skin_match` (`product_id`,`explanation`,`match_rate_type`) VALUES (?,?,?)"
            1 -> "INSERT INTO `product_skin_match_tag` (`parent_product_id`,`name`,`short_description`,`match_rate_type`,`description`) VALUES (?,?,?,?,?)"
            2 -> "INSERT INTO `product_hair_match` (`product_id`,`match_rate_type`,`header`,`recommendation`) VALUES (?,?,?,?)"
            3 -> "INSERT INTO `product_hair_match_group` (`group_product_id`,`group_name`,`description`,`match_rate_type`) VALUES (?,?,?,?)"
            else -> "INSERT INTO `product_hair_match_ingredient` (`ingredient_id`,`parent_group_name`,`parent_product_id`,`name`,`index`,`score`) VALUES (?,?,?,?,?,?)"
        }
    }

    /**
     * Placeholders are filled by position, starting at 1, in the column order of createQuery's
     * statement. The cast at the top of each branch throws ClassCastException when the entity does
     * not fit the variant, before any value is bound.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (variant) {
            0 -> {
                val value = entity as Explanation
                statement.bindString(1, value.productId)
                statement.bindString(2, value.explanation)
                statement.bindString(3, ProductDao.matchRateTypeToString(converters, value.matchRateType))
            }
            1 -> {
                val value = entity as ProductSkinMatchTag
                statement.bindString(1, value.parentProductId)
                statement.bindString(2, value.name)
                statement.bindString(3, value.shortDescription)
                statement.bindString(4, ProductDao.matchRateTypeToString(converters, value.matchRateType))
                statement.bindString(5, value.description)
            }
            2 -> {
                val value = entity as ProductRenraTorEntity
                statement.bindString(1, value.productId)
                statement.bindString(2, ProductDao.matchRateTypeToString(converters, value.matchRateType))
                statement.bindString(3, value.header)
                // The whole recommendations list goes into the single `recommendation` column as
                // one string, built with the recommendation entity's serializer.
                statement.bindString(4, d_2.d.d(td0.a_2.of(c_2(ProductRenraTorRecommendationEntity.serializer(), 0)), value.recommendations))
            }
            3 -> {
                val value = entity as ProductRenraTorGroupEntity
                statement.bindString(1, value.productId)
                statement.bindString(2, value.groupName)
                statement.bindString(3, value.description)
                statement.bindString(4, ProductDao.matchRateTypeToString(converters, value.matchRateTypeEntity))
            }
            else -> {
                val value = entity as ProductRenraTorIngredientEntity
                statement.bindLong(1, value.ingredientId)
                statement.bindString(2, value.parentGroupName)
                statement.bindString(3, value.parentProductId)
                statement.bindString(4, value.name)
                // index is an Int widened to a long because SupportSQLiteStatement binds integers
                // only as longs, so 3 is stored as 3.
                statement.bindLong(5, value.index.toLong())
                statement.bindString(6, ProductDao.renraTorScoreToString(converters, value.score))
            }
        }
    }
}

/** This adapter as ProductDao names it. */
typealias MatchInsertAdapter = ProductMatchInsertAdapter
