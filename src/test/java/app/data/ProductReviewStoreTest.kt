package app.data

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.room.Room
import app.review.model.RatingGroupEmbedded
import app.review.model.SkinAge
import app.review.model.SkinGoal
import app.review.model.SkinProfile
import app.review.model.SkinType
import app.review.model.UserReviewEntity
import app.review.model.UserReviewProductEmbeddedEntity
import app.review.model.UserReviewProductMetricsEntity
import com.cyridex.database.OnSkinDatabase
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Product reviews, Room side: the review DAO stores a product's review metrics and a page of its reviews
 * (the author's skin profile, the star groups and the dates as their columns hold them), and its query callable
 * reads them back as they were stored.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class ProductReviewStoreTest {

    @Test
    fun storesMetricsAndAReviewPageAndReadsThemBack() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val reviews = database.getReviewDao()
            val metrics = UserReviewProductMetricsEntity(
                "p1",
                UserReviewProductEmbeddedEntity(false, "Hydra Cream", null, "https://img/p1.png", "Brand"),
                4.5,
                2,
                50,
                listOf(RatingGroupEmbedded(5, 50f, 1), RatingGroupEmbedded(4, 50f, 1)),
            )
            val written = OffsetDateTime.of(2024, 5, 1, 10, 0, 0, 0, ZoneOffset.ofHours(2))
            val review = UserReviewEntity(
                "r1", "p1", "Ann", null, 5, true, SkinProfile(SkinAge.B_21_30, SkinType.DRY, SkinGoal.FINE_LINES),
                false, written, written.plusDays(1), 0,
            )
            // A review row needs its product's metrics row first (its foreign key).
            (reviews.summaryQueries.a as InsertAdapter).insert(metrics)
            (reviews.reviewQueries.a as InsertAdapter).insert(review)

            val metricsQuery = a8.t_2.n(1, "SELECT * FROM user_review_product_metrics WHERE product_id = ?")
            metricsQuery.l(1, "p1")
            assertEquals(metrics, ReviewQueryCallable(reviews, metricsQuery, 5).call())

            val pageQuery = a8.t_2.n(2, "SELECT * FROM user_review WHERE product_id = ? AND page = ?")
            pageQuery.l(1, "p1")
            pageQuery.x(2, 0)
            assertEquals(listOf(review), ReviewQueryCallable(reviews, pageQuery, 2).call())
        } finally {
            database.close()
        }
    }
}
