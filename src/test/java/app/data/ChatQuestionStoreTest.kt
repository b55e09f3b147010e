package app.data

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.room.EntityUpsertionAdapter
import androidx.room.Room
import app.chat.ChatConversationEntity
import app.chat.ChatQuestionEntity
import chat.ChatQuestion
import collection.LongKeyMap
import com.cyridex.database.OnSkinDatabase
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Skin helper chat, Room side: OnSkinDatabase opens with its schema, and the chat DAO (ChatQuestionLoader)
 * stores a conversation, a question asked in it and, once it comes, the question's answer, then loads the
 * conversation's questions back.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class ChatQuestionStoreTest {

    @Test
    fun storesAQuestionAndItsAnswerInTheConversation() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val chat = database.getChatQuestionLoader()
            @Suppress("UNCHECKED_CAST")
            (chat.questionFlow as EntityUpsertionAdapter<Any>).upsert(ChatConversationEntity(7))
            val asked = Instant.ofEpochMilli(1_700_000_000_000)
            // A question not sent yet gets its row id from the insert (id 0 asks for a new one).
            val id = (chat.ioDispatcher as InsertAdapter)
                .insertAndReturnId(ChatQuestionEntity(0, "Is niacinamide safe?", null, true, 1, asked))
            (chat.localDataSource as UpdateAdapter)
                .handle(ChatQuestionEntity(id, "Is niacinamide safe?", "Yes, for most skin types.", false, 1, asked))

            val byConversation = LongKeyMap<ArrayList<ChatQuestion>>(null)
            byConversation.put(1L, ArrayList())
            byConversation.put(2L, ArrayList())
            chat.loadQuestions(byConversation)

            assertEquals(
                listOf(ChatQuestion(id, "Is niacinamide safe?", "Yes, for most skin types.", false, 1, asked)),
                byConversation.get(1L),
            )
            assertEquals(emptyList<ChatQuestion>(), byConversation.get(2L))
        } finally {
            database.close()
        }
    }
}
