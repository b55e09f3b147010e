package app.data

import app.community5.CommunityQuestionEntity
import app.content2.CommunityQuestions
import app.content2.QuestionId
import app.network3.QuestionRepository
import com.cyridex.database.OnSkinDatabase
import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The slots hold different types for each constructor. Each method only works on an instance from
 * the constructor whose types it casts to.
 */
class DataCoordinator {
	@JvmField
	val first: Any?
	
	@JvmField
	val second: Any?
	
	@JvmField
	var third: Any? = null
	
	
	constructor(database: OnSkinDatabase) {
		first = database
		val insertQuery = InsertQuery(this, database, 24)
		val updateQuery = UpdateQuery(this, database, 23)
		second = UpsertAdapter(insertQuery, updateQuery)
		val secondInsertQuery = InsertQuery(database, 25)
		val secondUpdateQuery = UpdateQuery(database, 24)
		third = UpsertAdapter(secondInsertQuery, secondUpdateQuery)
	}
	/**
	 * The community question repository (app.community3.CommunityQuestionViewModel): the backend client in first,
	 * the saved-question store in second, the dispatcher its local work runs on in third.
	 */
	constructor(client: HttpClient, questionDao: FollowedQuestionDao, ioDispatcher: CoroutineDispatcher) {
		first = client
		second = questionDao
		third = ioDispatcher
	}
	
	val ioDispatcher: CoroutineDispatcher get() = third as CoroutineDispatcher
	
	val questionDao: FollowedQuestionDao get() = second as FollowedQuestionDao
	
	private val remote: QuestionRepository get() = QuestionRepository(first as HttpClient)
	
	/** The questions the user follows (saved), first page, from the backend (GET v1/questions/?status=1). */
	suspend fun fetchLocal(): Result<List<CommunityQuestions>> =
		remote.fetchQuestionsPageByStatus(1, 0).map { page ->
			page.data.map {
				CommunityQuestions(it.topicId, it.topicName, it.topicThumbnail, QuestionId(it.questionId), it.name, it.image,
					it.thumbnail, it.totalLikes, it.totalComments, it.isLiked, it.isFollowed, it.isNew, null)
			}
		}
	
	/** Stores the ids as followed questions. */
	suspend fun refreshAll(ids: List<QuestionId>) = withContext(ioDispatcher) { questionDao.insert(ids) }
	
	/** Forgets the followed questions stored here (the sign-in coordinator's wipe after log-out or account deletion). */
	suspend fun fetchAll() = withContext(ioDispatcher) { questionDao.clear() }
	
	/** Writes a question's likes back to its local rows. */
	suspend fun saveAll(question: CommunityQuestionEntity) = withContext(ioDispatcher) { questionDao.update(question) }
	
	/** Follows the question on the backend (POST v1/questions/{id}/follow). */
	suspend fun fetchCached(questionId: QuestionId): Result<Unit> = follow(questionId, HttpMethod.Post)
	
	/** Unfollows the question on the backend (DELETE v1/questions/{id}/follow). */
	suspend fun fetchPage(questionId: QuestionId): Result<Unit> = follow(questionId, HttpMethod.Delete)
	
	/** Likes the question on the backend. */
	suspend fun fetchRemote(questionId: QuestionId): Result<Unit> = remote.fetchQuestionsList(questionId.id)
	
	/** Takes the like back on the backend. */
	suspend fun fetchBatch(questionId: QuestionId): Result<Unit> = remote.removeQuestion(questionId.id)
	
	private suspend fun follow(questionId: QuestionId, verb: HttpMethod): Result<Unit> = runCatching {
		val response = (first as HttpClient).request {
			url("v1/questions/")
			method = verb
			url { appendPathSegments(questionId.id.toString(), "follow") }
		}
		check(response.status.isSuccess()) { "follow ${questionId.id}: ${response.status}" }
	}
}
