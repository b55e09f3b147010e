package app.data

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.room.EntityInsertionAdapter
import androidx.room.Room
import app.review.model.EmptyProfile
import app.review.model.Expansion
import app.review.model.TranslationType
import app.review.model.UserReviewEntity
import app.review.model.UserReviewMessageEntity
import com.cyridex.database.OnSkinDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Read product reviews, Room side: a review's text is stored with its translation state (translated text,
 * which of "see translation" / "see original" it offers, shown in full or cut short), and ReviewDao gives each
 * requested review its own message back in that state.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class ReviewMessageStoreTest {

    @Test
    fun eachReviewGetsItsMessageWithItsTranslationState() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val dao = database.getReviewDao()
            val translated = UserReviewMessageEntity("r1", "Très doux", "Very gentle", Expansion.EXPANDED, TranslationType.SEE_ORIGINAL, false)
            val original = UserReviewMessageEntity("r2", "Sehr gut", null, Expansion.COLLAPSED, TranslationType.SEE_TRANSLATION, true)
            val at = OffsetDateTime.of(2026, 5, 1, 10, 0, 0, 0, ZoneOffset.UTC)
            @Suppress("UNCHECKED_CAST")
            val reviews = dao.reviewQueries.a as EntityInsertionAdapter<Any>
            // A message belongs to its review row, and the review to its product's metrics (the foreign keys).
            database.openHelper.writableDatabase.execSQL(
                "INSERT INTO user_review_product_metrics (product_id, rating, review_count, recommendation_percent, rating_group, " +
                    "product_info_name, product_info_brand_name, product_info_is_shampoo) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>("p1", 4.5, 2, 100, "[]", "Calm Cream", "Derma", 0),
            )
            listOf("r1", "r2").forEach { reviews.insert(UserReviewEntity(it, "p1", "Ann", null, 5, true, EmptyProfile, false, at, at, 1)) }
            @Suppress("UNCHECKED_CAST")
            val messages = dao.productQueries.a as EntityInsertionAdapter<Any>
            messages.insert(translated)
            messages.insert(original)

            val byReview = u0.e_2<String?, UserReviewMessageEntity?>(0).apply { put("r1", null); put("r2", null); put("r3", null) }
            dao.loadMessages(byReview)

            assertEquals(mapOf("r1" to translated, "r2" to original, "r3" to null), HashMap(byReview))
        } finally {
            database.close()
        }
    }
}
