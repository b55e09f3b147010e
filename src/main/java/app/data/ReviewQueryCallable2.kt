/*
 * Runs one my_review query on the DAO holder's database and maps each row to a MyReviewEntity. The
 * cursor is closed through use, also when a row fails to map.
 */
package app.data

import androidx.room.RoomSQLiteQuery
import app.review.translation.storedReviewDate
import java.util.concurrent.Callable
import review.MyReviewEntity

/** Runs a my_review query of [daoHolder]'s database (kind 1: its rows, as stored) for a Room table flow. */
class ReviewQueryCallable2(private val daoHolder: DaoHolder, private val query: RoomSQLiteQuery, private val kind: Int) :
    Callable<List<MyReviewEntity>> {
    /**
     * Any kind other than 1 throws an AssertionError that carries the kind.
     */
    override fun call(): List<MyReviewEntity> = when (kind) {
        // The column lambda looks up each index by name again for every row. created_at and
        // updated_at are turned back into dates by storedReviewDate.
        1 -> daoHolder.database.query(query).use { c ->
            val column = { name: String -> c.getColumnIndexOrThrow(name) }
            buildList {
                while (c.moveToNext()) {
                    add(
                        MyReviewEntity(
                            c.getString(column("review_id")), c.getString(column("product_id")), c.getString(column("product_name")),
                            c.getString(column("thumbnail_url")), c.getString(column("image_url")), c.getString(column("brand_name")),
                            c.getInt(column("rating")), storedReviewDate(c.getString(column("created_at"))),
                            storedReviewDate(c.getString(column("updated_at"))),
                        ),
                    )
                }
            }
        }
        else -> throw AssertionError(kind)
    }
}
