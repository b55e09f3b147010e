/*
 * Moves user review data between app models, a Firebase data source and a Room DAO, all reached
 * through the injected service. syncMessages converts messages and saves them remotely.
 * deleteReviews and loadReviews work on local rows through CoroutinesRoom.execute.
 */
package app.tasks2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.data.DeleteReviewsCallable
import app.data.ReviewQueryCallable
import app.review.ReviewContent
import app.review.ReviewId
import app.review.firebase.FirebaseUserReviewMessage
import app.review.mapping.mapReviewMessage
import app.review.message.UserReviewMessage
import app.review.model.UserReviewMessageEntity
import app.sql.QueryHelpers
import app.text.TextBuilder
import app.util.AppHelpers
import com.google.firebase.messaging.UserReviewFirebaseOperationsService

class ReviewMessageSyncer(
    private val firebaseService: UserReviewFirebaseOperationsService
) {
    suspend fun syncMessages(messages: List<UserReviewMessage>) {
        val firebaseMessages = messages.map {
            // Fields are copied one to one, except the review id, which is turned into a string.
            FirebaseUserReviewMessage(
                it.id,
                it.reviewId.toString(),
                it.userId,
                it.userName,
                it.text,
                it.imageUrl,
                it.createdAt,
                it.updatedAt,
                it.isRead
            )
        }
        firebaseService.firebaseDataSource.saveUserReviewMessages(firebaseMessages)
    }

    suspend fun deleteReviews(reviews: List<ReviewContent>) {
        val dataSource = firebaseService.dataSource
        val entities = reviews.map { AppHelpers.toReviewEntity(it) }
        val dao = dataSource.dao
        // The delete callable runs inside a Room transaction.
        CoroutinesRoom.execute(dao.db, true, DeleteReviewsCallable(dao, entities, 1))
    }

    suspend fun loadReviews(reviewIds: List<ReviewId>) = firebaseService.dataSource.let { dataSource ->
        val ids = reviewIds.map { it.value }
        val dao = dataSource.dao
        // The IN list is built at run time because its length follows reviewIds. For example, two
        // ids yield two placeholders, which are bound at indexes 1 and 2 below.
        val builder = TextBuilder.create("\n            SELECT * FROM user_review_message\n            WHERE message_review_id IN (")
        val size = ids.size
        QueryHelpers.appendPlaceholders(size, builder)
        val sql = builder.append(")").append("\n").append("        ").toString()
        // The argument count passed here is the number of placeholders just appended.
        val query = AppHelpers.acquireQuery(size, sql)
        // Binding starts at 1 because SQLite parameter indexes are 1-based.
        var index = 1
        for (id in ids) {
            query.bindString(index, id)
            index++
        }
        val signal = CancellationSignal()
        val entities: List<UserReviewMessageEntity> =
            CoroutinesRoom.execute(dao.db, false, signal, ReviewQueryCallable(dao, query, 4))
        // The read runs outside a transaction, and each entity is mapped to a message in query
        // order.
        entities.map { mapReviewMessage(it) }
    }
}
