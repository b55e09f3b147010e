/*
 * Runs one of many suspend bodies chosen by the integer kind, for kinds 0 to 28, with any other
 * value taken as the received-notification case. The bodies map domain objects to Room entities
 * and hand them to DAO callables, map network Results to domain values, run WorkManager job logic
 * that returns success, retry or failure, and handle a few event and queue helpers. Each instance
 * holds two untyped arguments, and invoke supplies a receiver. The chosen branch casts these to
 * the types it needs, so a kind paired with the wrong arguments fails with ClassCastException.
 * Some job bodies create further task instances and run them concurrently in the receiver scope.
 */
package app.tasks2

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.work.ListenableWorker
import app.collection.ItemDetails
import app.collection.ItemReference
import app.collection.ItemSummary
import app.collection.db.ItemDetailsEntity
import app.collection.db.ItemReferenceEntity
import app.collection.db.SummaryExtraEntity
import app.collection.db.SummaryPartEntity
import app.content.Article
import app.content.ArticleStore
import app.content.db.ArticleEntity
import app.data.CollectionLocalDataSource
import app.data.MessageActor
import app.data.TranslationRepositoryImpl
import app.datastore.MigrationApi
import app.datastore.PendingUpdate
import app.viewmodel.EventSink
import app.events.EventSinkImpl
import app.images.ImageLoadRequest
import app.images.ImageLoaderImpl
import location3.Coordinates
import app.logging.LogTags
import app.logging.Logger
import app.mappers.ResponseMappers
import app.migrations.MigrationRunner
import app.mystery.MysteryGameTask
import app.mystery.db.MysteryProductEntity
import app.network.InvalidResponseException
import app.network.WeatherApi
import app.network.model.PeltaViaAnswersRequest
import app.network.model.TranslationRequest
import app.notifications.NotificationEvents
import app.notifications.NotificationOpened
import app.notifications.NotificationReceived
import app.product.MysteryProduct
import app.product.Product
import app.product.ProductCategories
import app.product.ProductId
import productentity.ProductEntity
import app.product.db.ProductMark
import productentity.ProductStatus
import app.profile.data.ProfileAnswerEntity
import app.profile.data.ProfileQuestionEntity
import app.profile.mappers.ProfileMappers
import app.questionnaire.AnswerKey
import app.questionnaire.HairConcernsQuestion
import app.questionnaire.HairTypeQuestion
import app.questionnaire.LifestyleQuestion
import app.questionnaire.ProfileAnswer
import app.questionnaire.ProfileQuestion
import app.questionnaire.ProfileRecommendations
import app.questionnaire.ScalpQuestion
import app.questionnaire.PeltaViaProfile
import app.questionnaire.SkinConcernsQuestion
import app.questionnaire.SkinSensitivityQuestion
import app.questionnaire.SkinTypeQuestion
import app.selection.SelectionItem
import app.selection.SelectionViewModel
import app.services.AppServices
import app.storage.CollectionInsertCallable
import app.storage.DaoCallable
import app.storage.DatabaseCalls
import app.storage.DatabaseTransactions
import app.storage.MysteryProductDaoImpl
import app.storage.QueryPool
import app.storage.PeltaViaDaoImpl
import app.storage.PeltaViaInsertCallable
import app.storage.PeltaViaQueryCallable
import app.storage.SummaryRepositoryImpl
import app.storage.UserDaoImpl
import app.storage.UserWriteCallable
import app.storage.UvIndexRepositoryImpl
import app.storage.CollectionRepositoryImpl
import translation.TranslatedText
import app.user.AnonymousUser
import app.user.LoggedIn
import app.user.UserAvatar
import app.user.UserName
import app.user.avatar.fromId
import app.user.mappers.UserMappers
import app.environment.UvIndex
import app.work.QuestionsSyncTask
import app.work.SummaryWriteCallable
import com.cyridex.cosmetics.worker.cases.FetchPeltaViaQuestionsWorker
import com.cyridex.cosmetics.worker.cases.VelroVioWorker
import com.cyridex.cosmetics.worker.cases.ResetMysteryGameWinStatusWorker
import com.cyridex.cosmetics.worker.cases.UpdateUserAvatarWorker
import com.cyridex.cosmetics.worker.cases.UpdateUserNameWorker
import com.google.firebase.messaging.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Coroutine bodies for worker, repository and store tasks; [kind] selects which one runs.
 */
class WorkerTaskCoroutine(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val kind: Int,
) {
    /**
     * Leaves firstArg null, so it suits only the kinds whose branch reads secondArg or the
     * receiver: 9, 13 to 16, 18 to 21 and 23.
     */
    constructor(secondArg: Any?, kind: Int) : this(null, secondArg, kind)

    /**
     * Fixes kind at 22: the suspend function is later called with the PendingUpdate's value, and
     * its result becomes the result of invoke.
     */
    constructor(function: suspend (Any?) -> Any?, update: PendingUpdate) : this(function, update, 22)

    /**
     * The branch result is returned as is, so branches backed by Unit-returning helpers yield
     * Unit. The generic list casts cannot check element types, so a wrong element type surfaces
     * only later, where an element is used.
     */
    suspend operator fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> saveProduct(firstArg as MysteryGameRepositoryImpl, secondArg as Product)
        1 -> saveMysteryProduct(firstArg as MysteryGameRepositoryImpl, secondArg as MysteryProduct)
        2 -> loadAnswer(firstArg as PeltaViaRepositoryImpl, secondArg as AnswerKey)
        3 -> sendAnswers(firstArg as PeltaViaRepositoryImpl, secondArg as PeltaViaProfile)
        4 -> saveAnswers(firstArg as PeltaViaRepositoryImpl, secondArg as List<ProfileAnswer>)
        5 -> saveQuestions(firstArg as PeltaViaRepositoryImpl, secondArg as ArrayList<ProfileQuestion>)
        6 -> translate(firstArg as TranslationRepositoryImpl, secondArg as String)
        7 -> saveAnonymousUser(firstArg as UserRepositoryImpl, secondArg as AnonymousUser)
        8 -> saveLoggedInUser(firstArg as UserRepositoryImpl, secondArg as LoggedIn)
        9 -> syncTimeZone(secondArg as UserRepositoryImpl)
        10 -> saveUser(firstArg as UserRepositoryImpl, secondArg as app.user.UserIdentity)
        11 -> saveArticle(firstArg as s_2, secondArg as Article)
        12 -> loadUvIndex(firstArg as UvIndexRepositoryImpl, secondArg as Coordinates)
        // The function's own result is discarded, so this kind always yields Unit.
        13 -> {
            (secondArg as suspend (Any?) -> Any?).invoke(receiver)
            Unit
        }
        // The item comes from the invoke receiver, not from the constructor arguments.
        14 -> selectItem(receiver as SelectionItem, secondArg as SelectionViewModel)
        15 -> runParallelJobs(receiver as CoroutineScope, secondArg as FetchPeltaViaQuestionsWorker)
        16 -> syncFaceProfile(secondArg as VelroVioWorker)
        17 -> resetWinStatus(firstArg as ResetMysteryGameWinStatusWorker, secondArg as String)
        // The argument order is reversed compared with kind 17: the worker is in secondArg and the
        // scope comes from the receiver.
        18 -> refreshCache(secondArg as ResetMysteryGameWinStatusWorker, receiver as CoroutineScope)
        19 -> syncProfiles(secondArg as UpdateUserAvatarWorker)
        20 -> syncSettings(secondArg as UpdateUserNameWorker)
        21 -> {
            // Whatever runMigrations returns is dropped, and Unit is returned.
            MigrationRunner.runMigrations(secondArg as List<Any?>, receiver as MigrationApi)
            Unit
        }
        22 -> (firstArg as suspend (Any?) -> Any?).invoke((secondArg as PendingUpdate).value)
        23 -> drainMessages(secondArg as MessageActor)
        // The result of executeRequest becomes the result of invoke.
        24 -> (firstArg as ImageLoaderImpl).executeRequest(secondArg as ImageLoadRequest, 1)
        25 -> saveItemReferences(firstArg as CollectionRepositoryImpl, secondArg as List<ItemReference>)
        26 -> saveItemDetails(firstArg as CollectionRepositoryImpl, secondArg as ItemDetails)
        27 -> saveItemSummary(firstArg as SummaryRepositoryImpl, secondArg as ItemSummary)
        28 -> emitOpened(firstArg as NotificationOpened, secondArg as NotificationEvents)
        else -> emitReceived(firstArg as NotificationReceived, secondArg as NotificationEvents)
    }

    /**
     * Product carries fewer fields than ProductEntity. The missing ones are filled with null, an
     * empty string, false, ProductStatus.APPROVED and ProductMark.NONE. The category is stored as
     * the id that ProductCategories.toId gives for it.
     */
    private suspend fun saveProduct(repository: MysteryGameRepositoryImpl, product: Product) {
        val dataSource = repository.localDataSource
        val entity = ProductEntity(
            product.id, null, product.name, product.brand, null, "", null,
            ProductStatus.APPROVED, product.images.imageUrl, product.images.thumbnailUrl,
            false, ProductCategories.toId(product.category), null, ProductMark.NONE, null,
        )
        // The single entity is wrapped in a one-element list because insertProducts takes a list.
        dataSource.insertProducts(listOf(entity))
    }

    private suspend fun saveMysteryProduct(repository: MysteryGameRepositoryImpl, product: MysteryProduct) {
        val dataSource = repository.localDataSource
        val entity = MysteryProductEntity(
            product.id, product.name, product.brand, product.images.imageUrl, product.images.thumbnailUrl,
        )
        val dao = dataSource.dao as MysteryProductDaoImpl
        // Runs the write through DatabaseCalls on the DAO's own database, with DaoCallable
        // selector 7 choosing the DAO operation.
        DatabaseCalls.execute(dao.database, DaoCallable(7, dao, entity))
    }

    private suspend fun loadAnswer(repository: PeltaViaRepositoryImpl, key: AnswerKey): Any? {
        val dataSource = repository.localDataSource
        val dao = dataSource.dao as PeltaViaDaoImpl
        // The first argument, 2, matches the two placeholders in the SQL, and they are bound below
        // in the same order.
        val query = QueryPool.acquire(
            2,
            "\n        SELECT * FROM answers_skin_and_hair_profile\n        WHERE answer_id = ?\n        AND question_id = ?\n    ",
        )
        // Binding order matters: index 1 is answer_id and index 2 is question_id. Swapping them
        // would match no row, or the wrong one.
        query.bindString(1, key.answerId)
        query.bindString(2, key.questionId)
        // Runs as a non-transactional query with a fresh CancellationSignal, and selector 8 picks
        // the query callable's behaviour.
        val entity = DatabaseCalls.query(
            dao.database as RoomDatabase, false, CancellationSignal(), PeltaViaQueryCallable(dao, query, 8),
        )
        // The entity is nullable here, so a key with no stored row reaches the mapper as null
        // instead of throwing.
        return ProfileMappers.toAnswer(entity as ProfileAnswerEntity?)
    }

    /**
     * Builds the request by folding each answer group into one of seven id lists, starting with
     * all lists empty and the last field null. Types with no group stay empty. If a type appears
     * twice, the later group replaces the earlier one. An unrecognised group type throws
     * NoWhenBranchMatchedException. For example, a skin-type group with answers [a, b] and a
     * lifestyle group with [c] yield skinTypes=[a, b] and lifestyle=[c], with every other list
     * empty.
     */
    private suspend fun sendAnswers(repository: PeltaViaRepositoryImpl, profile: PeltaViaProfile): Any? {
        val api = repository.api
        var request = PeltaViaAnswersRequest(
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null,
        )
        for (group in profile.groups) {
            request = when (group.type) {
                SkinTypeQuestion -> request.copy(skinTypes = group.answers.map { it.id })
                SkinConcernsQuestion -> request.copy(skinConcerns = group.answers.map { it.id })
                SkinSensitivityQuestion -> request.copy(skinSensitivity = group.answers.map { it.id })
                HairTypeQuestion -> request.copy(hairTypes = group.answers.map { it.id })
                HairConcernsQuestion -> request.copy(hairConcerns = group.answers.map { it.id })
                ScalpQuestion -> request.copy(scalpTypes = group.answers.map { it.id })
                LifestyleQuestion -> request.copy(lifestyle = group.answers.map { it.id })
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Only a successful response is turned into ProfileRecommendations. A failed Result passes
        // through unchanged.
        return api.fetchRecommendations(request).map { response ->
            ProfileRecommendations(response.products, response.ingredients)
        }
    }

    private suspend fun saveAnswers(repository: PeltaViaRepositoryImpl, answers: List<ProfileAnswer>) {
        val dataSource = repository.localDataSource
        // The composite key is split into answerId and questionId, and the position into column
        // and row. The icon is stored as its string form, or null when absent.
        val entities = answers.map { answer ->
            ProfileAnswerEntity(
                answer.key.answerId,
                answer.key.questionId,
                answer.title,
                answer.subtitle,
                answer.position.column,
                answer.position.row,
                answer.icon?.toString(),
                answer.isExclusive,
            )
        }
        val dao = dataSource.dao as PeltaViaDaoImpl
        // Selector 0 on PeltaViaInsertCallable picks the answer insert, while saveQuestions uses
        // selector 1 with the same callable class.
        DatabaseCalls.execute(dao.database as RoomDatabase, PeltaViaInsertCallable(dao, entities, 0))
    }

    private suspend fun saveQuestions(repository: PeltaViaRepositoryImpl, questions: ArrayList<ProfileQuestion>) {
        val dataSource = repository.localDataSource
        // Targets are stored as enum ordinals. Reordering that enum would silently change the
        // meaning of rows already saved.
        val entities = questions.map { question ->
            ProfileQuestionEntity(
                question.id,
                question.title,
                question.subtitle,
                question.isMultiSelect,
                question.order,
                question.targets.map { it.ordinal },
            )
        }
        val dao = dataSource.dao as PeltaViaDaoImpl
        DatabaseCalls.execute(dao.database as RoomDatabase, PeltaViaInsertCallable(dao, entities, 1))
    }

    private suspend fun translate(repository: TranslationRepositoryImpl, text: String): Any? {
        // displayLanguage is the language name as written in the default locale, so the target
        // language is a human-readable name and not a code.
        val displayLanguage = Locale.getDefault().displayLanguage
        val services = repository.services as AppServices
        // mapCatching turns a failure of the String cast into a failed Result instead of throwing.
        return services.translate(TranslationRequest(text, displayLanguage)).mapCatching { translated ->
            TranslatedText(translated as String)
        }
    }

    private suspend fun saveAnonymousUser(repository: UserRepositoryImpl, user: AnonymousUser) {
        val dataSource = repository.localDataSource
        val entity = UserMappers.toEntity(user)
        val dao = dataSource.dao as UserDaoImpl
        // Selector 0 marks the anonymous-user write. The logged-in and generic saves below differ
        // only by selectors 1 and 2.
        DatabaseTransactions.run(dao.database as RoomDatabase, UserWriteCallable(dao, entity, 0))
    }

    private suspend fun saveLoggedInUser(repository: UserRepositoryImpl, user: LoggedIn) {
        val dataSource = repository.localDataSource
        val entity = UserMappers.toEntity(user)
        val dao = dataSource.dao as UserDaoImpl
        // Same path as saveAnonymousUser, with selector 1 for a LoggedIn user.
        DatabaseTransactions.run(dao.database as RoomDatabase, UserWriteCallable(dao, entity, 1))
    }

    private suspend fun saveUser(repository: UserRepositoryImpl, user: app.user.UserIdentity) {
        val dataSource = repository.localDataSource
        val entity = UserMappers.toEntity(user)
        val dao = dataSource.dao as UserDaoImpl
        // Selector 2 is used for the general UserIdentity case.
        DatabaseTransactions.run(dao.database as RoomDatabase, UserWriteCallable(dao, entity, 2))
    }

    private suspend fun syncTimeZone(repository: UserRepositoryImpl): Any? {
        // Each step runs inside the Result chain. An exception from getUser, a missing user, or a
        // failed registerUser (rethrown by getOrThrow) all end as a failed Result and never
        // escape.
        val result = runCatching { repository.getUser() }
            .mapCatching { it ?: throw IllegalStateException("User not found") }
            .mapCatching { user ->
                val api = repository.api
                val avatarId = user.avatar.id.toString()
                val name = user.name
                // UTC offset of the device time zone, in minutes
                val offsetInMinutes = TimeZone.getDefault().getOffset(Date().time) / 1000 / 60
                api.registerUser(avatarId, name, offsetInMinutes.toLong(), user.email).getOrThrow()
            }
        // The session is built only from a successful registration response.
        return result.map { ResponseMappers.toSession(it) }
    }

    private suspend fun saveArticle(holder: s_2, article: Article) {
        val store = holder.d as ArticleStore
        // readingTime is narrowed with toInt, and both timestamps are converted to OffsetDateTime
        // before storage.
        val entity = ArticleEntity(
            article.id,
            article.title,
            article.description,
            article.images.thumbnailUrl,
            article.images.imageUrl,
            article.url,
            article.readingTime.toInt(),
            article.createdAt.toOffsetDateTime(),
            article.updatedAt.toOffsetDateTime(),
        )
        store.insertArticles(listOf(entity))
    }

    private suspend fun loadUvIndex(repository: UvIndexRepositoryImpl, coordinates: Coordinates): Any? {
        val api = repository.api as WeatherApi
        // A success whose uvIndex is null becomes a failed Result carrying
        // InvalidResponseException. Failures from the API itself pass through untouched.
        return api.getUvIndex(coordinates.latitude, coordinates.longitude).mapCatching { response ->
            val uvIndex = response.uvIndex?.let { UvIndex(it.toDouble()) }
                ?: throw InvalidResponseException("Uv Index is null")
            UvIndex(uvIndex.value)
        }
    }

    private suspend fun selectItem(item: SelectionItem, viewModel: SelectionViewModel) {
        val selectedItem = viewModel.selectedItem
        // resetSelection runs only when a different item, compared by equals, is already selected.
        // Selecting the same item again, or selecting when nothing is selected, just stores the
        // item.
        if (selectedItem.value != null && selectedItem.value != item) {
            viewModel.resetSelection()
        }
        selectedItem.value = item
    }

    private suspend fun runParallelJobs(
        scope: CoroutineScope,
        worker: FetchPeltaViaQuestionsWorker,
    ): ListenableWorker.Result {
        val repository = worker.userDorbeLorRepository as PeltaViaRepositoryImpl
        // A cached profile means the questions are already present, so the job succeeds without
        // any network call.
        if (repository.getCachedProfile() != null) {
            return ListenableWorker.Result.success()
        }
        val questionsResult = repository.fetchQuestions()
        if (questionsResult.exceptionOrNull() != null) {
            // Any failure fetching questions asks WorkManager to retry later instead of failing
            // permanently.
            return ListenableWorker.Result.retry()
        }
        val questions = questionsResult.getOrThrow()

        // Runs QuestionsSyncTask variants 0 and 1 concurrently in the caller's scope, and waits
        // for both. If either throws, awaitAll rethrows, so success is not returned.
        awaitAll(
            scope.async { QuestionsSyncTask(questions, worker, 0).invoke(this) },
            scope.async { QuestionsSyncTask(questions, worker, 1).invoke(this) },
        )
        return ListenableWorker.Result.success()
    }

    private suspend fun syncFaceProfile(worker: VelroVioWorker): ListenableWorker.Result {
        val inputData = worker.inputData
        // Each of the three inputs is required. A missing one yields failure, which WorkManager
        // does not retry, since the input would stay missing.
        val productId = inputData.getString("PRODUCT_ID_EXTRA") ?: return ListenableWorker.Result.failure()
        val message = inputData.getString("MESSAGE_TO_REPORT_EXTRA") ?: return ListenableWorker.Result.failure()
        val imagePaths = inputData.getStringArray("IMAGE_PATHS_TO_REPORT_EXTRA")
            ?: return ListenableWorker.Result.failure()

        val repository = worker.velroVioRepository as MistakeReportRepositoryImpl
        val result = repository.report(ProductId(productId), message, imagePaths.toList())

        // On a failed report the job retries, and the image files stay on disk for the next
        // attempt, because deletion only follows a successful report.
        if (result.exceptionOrNull() != null) {
            return ListenableWorker.Result.retry()
        }

        // Clean up saved image files
        imagePaths.forEach { path ->
            val file = File(path).takeIf { it.exists() }
            // Files already gone are skipped, and the boolean returned by delete is ignored, so a
            // file that cannot be deleted does not fail the job.
            file?.delete()
        }
        return ListenableWorker.Result.success()
    }

    private suspend fun resetWinStatus(worker: ResetMysteryGameWinStatusWorker, productId: String): Boolean {
        val repository = worker.productRepository as MysteryGameRepositoryImpl
        val result = repository.resetWinStatus(productId)
        // Reduces the repository Result to a Boolean so refreshCache can combine it with the
        // sibling task's outcome.
        return result.exceptionOrNull() == null
    }

    private suspend fun refreshCache(
        worker: ResetMysteryGameWinStatusWorker,
        scope: CoroutineScope,
    ): ListenableWorker.Result {
        val repository = worker.productRepository as MysteryGameRepositoryImpl
        // Having no mystery product is treated as nothing to do, not as an error.
        val product = repository.getMysteryProduct() ?: return ListenableWorker.Result.success()
        val productId = product.id

        // Runs kind 17 of this class (resetWinStatus) alongside MysteryGameTask kind 9, both in
        // the given scope, and waits for the two Booleans.
        val results = awaitAll(
            scope.async { WorkerTaskCoroutine(worker, productId, 17).invoke(this) as Boolean },
            scope.async { MysteryGameTask(worker, productId, 9).invoke(this) as Boolean },
        )
        // If either task reports false, the job fails permanently, and the flags below stay
        // untouched.
        if (!results.all { it }) {
            return ListenableWorker.Result.failure()
        }

        // The flags change only after both tasks succeed: the reset marker is set first, then the
        // win status is cleared.
        repository.setWinStatusReset(true)
        repository.setWinStatus(false)
        return ListenableWorker.Result.success()
    }

    private suspend fun syncProfiles(worker: UpdateUserAvatarWorker): ListenableWorker.Result {
        val repository = worker.userRepository as UserRepositoryImpl
        // A random avatar id is computed on every run, but it is only used as the default when the
        // input lacks USER_AVATAR_TO_UPDATE.
        val randomAvatarId = UserAvatar.entries.random().id
        val avatarIdToUpdate = worker.inputData.getInt("USER_AVATAR_TO_UPDATE", randomAvatarId)
        val avatarToUpdate = UserAvatar.fromId(avatarIdToUpdate)

        // A missing user or a non-LoggedIn user fails the job, because only LoggedIn has the copy
        // used below.
        val user = repository.getUser() ?: return ListenableWorker.Result.failure()
        if (user !is LoggedIn) {
            return ListenableWorker.Result.failure()
        }
        // The change is saved locally before the refresh. A failed refresh therefore returns retry
        // with the local avatar already updated.
        repository.saveUser(user.copy(userAvatar = avatarToUpdate))

        val result = repository.refreshUser()
        return if (result.exceptionOrNull() == null) {
            ListenableWorker.Result.success()
        } else {
            ListenableWorker.Result.retry()
        }
    }

    private suspend fun syncSettings(worker: UpdateUserNameWorker): ListenableWorker.Result {
        val repository = worker.userRepository as UserRepositoryImpl
        // A missing name gives a permanent failure, unlike a failed refresh below, which retries.
        val newName = worker.inputData.getString("USER_NAME_TO_UPDATE")
            ?: return ListenableWorker.Result.failure()
        val userName = UserName(newName)

        val user = repository.getUser() ?: return ListenableWorker.Result.failure()
        if (user !is LoggedIn) {
            return ListenableWorker.Result.failure()
        }
        // As in syncProfiles, the local save happens first, so a retry runs with the new name
        // already stored.
        repository.saveUser(user.copy(name = userName))

        val result = repository.refreshUser()
        return if (result.exceptionOrNull() == null) {
            ListenableWorker.Result.success()
        } else {
            ListenableWorker.Result.retry()
        }
    }

    // Consumes queued messages until none remain
    private suspend fun drainMessages(actor: MessageActor) {
        // Requires a positive pending count, otherwise check throws IllegalStateException. Each
        // pass checks that the actor's scope is still active, suspends on receive until a message
        // arrives, consumes it, and then decrements the count. Starting from 3, exactly three
        // messages are consumed. If the counter is raised elsewhere during the drain, the
        // decrement stays above zero and the loop continues.
        check(actor.remainingMessages.delegate.get() > 0)
        do {
            actor.scope.coroutineContext.ensureActive()
            actor.consumeMessage(actor.messageQueue.receive())
        } while (actor.remainingMessages.delegate.decrementAndGet() != 0)
    }

    private suspend fun saveItemReferences(repository: CollectionRepositoryImpl, references: List<ItemReference>) {
        val dataSource = repository.localDataSource as CollectionLocalDataSource
        // Each reference becomes an entity holding only its id.
        val entities = references.map { ItemReferenceEntity(it.id) }
        val dao = dataSource.dao
        // Selector 6 chooses the reference insert, while saveItemDetails uses selector 4 on the
        // same callable class.
        DatabaseCalls.execute(dao.database, CollectionInsertCallable(dao, entities, 6))
    }

    private suspend fun saveItemDetails(repository: CollectionRepositoryImpl, details: ItemDetails) {
        val dataSource = repository.localDataSource as CollectionLocalDataSource
        // The rating is null when extra, info or rating is absent at any step of the chain.
        val rating = details.extra?.info?.rating?.value
        val entities = listOf(
            ItemDetailsEntity(
                details.group.id,
                details.id,
                details.name,
                details.brand,
                details.imageUrl,
                details.score,
                details.position,
                details.isFavorite,
                details.isHidden,
                rating,
            ),
        )
        val dao = dataSource.dao
        // A single details entity is wrapped in a list and written with selector 4.
        DatabaseCalls.execute(dao.database, CollectionInsertCallable(dao, entities, 4))
    }

    private suspend fun saveItemSummary(repository: SummaryRepositoryImpl, summary: ItemSummary) {
        val dataSource = repository.localDataSource as CollectionLocalDataSource
        val part = summary.part
        val partEntity = SummaryPartEntity(part.name, part.description, part.imageUrl)
        // The extra part is optional, and its absence is passed on as a null entity.
        val extraEntity = summary.extra?.let { extra ->
            SummaryExtraEntity(extra.title, extra.text, extra.link)
        }
        val dao = dataSource.dao
        // The part and optional extra go together to a single SummaryWriteCallable with selector
        // 2, run through DatabaseTransactions.
        DatabaseTransactions.run(dao.database, SummaryWriteCallable(dao, partEntity, extraEntity, 2))
    }

    private suspend fun emitOpened(notification: NotificationOpened, events: NotificationEvents) {
        LogTags.tag(Logger.Forest, "NOTIFICATION")
        notification.toString()
        AppServices.log()
        // The current value of openedEvents is cast to EventSinkImpl, so any other sink type
        // throws ClassCastException before the emit.
        val sink: EventSink = events.openedEvents.value as EventSinkImpl
        sink.emit(notification)
    }

    private suspend fun emitReceived(notification: NotificationReceived, events: NotificationEvents) {
        LogTags.tag(Logger.Forest, "NOTIFICATION")
        notification.toString()
        AppServices.log()
        // Same as emitOpened, but it uses receivedEvents, so the two notification kinds reach
        // separate sinks.
        val sink: EventSink = events.receivedEvents.value as EventSinkImpl
        sink.emit(notification)
    }
}
