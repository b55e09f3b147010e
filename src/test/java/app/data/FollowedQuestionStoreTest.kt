/*
 * Uses an in-memory Room database to check two CommunityDao reads. loadFollowedQuestions takes a
 * map from requested question ids to null and sets the entry of each followed question to its
 * stored row, leaving the others null. The second test inserts one discussion anchor and one
 * thread anchor, both carrying the value 2 that is later passed to the loads, and reads each back.
 * Each test builds and closes its own database.
 */
package app.data

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.room.Room
import anchor.DiscussionMessage
import app.community.model.DiscussionAnchor
import app.community5.CommunityFollowedQuestionEntity
import app.model.ui.MessageType
import collection.LongKeyMap
import com.cyridex.database.OnSkinDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Community tab, Saved segment, Room side: the questions the user follows are stored in
 * community_followed_question, and CommunityDao marks exactly those of the requested questions as followed.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class FollowedQuestionStoreTest {

    @Test
    fun onlyTheFollowedQuestionsAreMarkedFollowed() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val follows = EntityInsertAdapter(database, 9)
            // Questions 11 and 33 are followed; 22 is requested below but never stored.
            follows.insert(CommunityFollowedQuestionEntity(11))
            follows.insert(CommunityFollowedQuestionEntity(33))

            val questions = LongKeyMap<CommunityFollowedQuestionEntity?>(null)
            // Every requested id is put in first with null, and the load only overwrites the
            // entries of followed ids.
            listOf(11L, 22L, 33L).forEach { questions.put(it, null) }
            database.getCommunityDao().loadFollowedQuestions(questions)

            assertEquals(11, questions.get(11L)?.questionId)
            assertNull(questions.get(22L))
            assertEquals(33, questions.get(33L)?.questionId)
            // Size stays 3: the load neither adds nor removes keys.
            assertEquals(3, questions.size())
        } finally {
            database.close()
        }
    }

    @Test
    fun theAnchorsOfTheAskedPageAreRead() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val dao = database.getCommunityDao()
            val discussionAnchor = DiscussionAnchor(1, 5L, 50, MessageType.POPULAR, 2, 0)
            dao.convertingInsertAdapter0.insert(discussionAnchor)
            val threadAnchor = DiscussionMessage(7L, 50, 70, 2, 0)
            dao.insertAdapter18.insert(threadAnchor)

            // Each query returns exactly the row inserted above, compared by equality with the
            // inserted object.
            assertEquals(listOf(discussionAnchor), dao.loadDiscussionAnchors(2))
            assertEquals(listOf(threadAnchor), dao.loadThreadAnchors(2))
        } finally {
            // Closed in finally so that a failing assertion still releases the in-memory database.
            database.close()
        }
    }
}
