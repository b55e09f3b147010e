/*
 * One class with several unrelated roles, chosen by the constructor that built the instance. Each
 * constructor fills three untyped slots with different objects, and each method casts those slots
 * to the types its own role expects. Calling a method on an instance built by a different
 * constructor therefore fails with a ClassCastException. The roles include a log forwarder, an
 * HTTPS GET client with query parameters and headers, a properties-file writer, thin wrappers over
 * remote APIs, stored-event processing that merges "$set" user properties, a work-database delete,
 * and a bounded object pool recycler.
 */
package amplitude.identity

import analytics.AmplitudeInstance
import android.content.Context
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import app.callbacks2.TaskRunner
import app.data.InsertionAdapter
import app.data.WorkSpecStatement
import app.dispatch4.AppHelpers
import app.network3.CosmeticsRemoteSource
import app.network3.NetworkApi
import app.network3.QuestionRepository
import app.serializers.PostCommunityAddMessageRequest
import app.sync.LogContext
import app.sync.LogDispatcher
import app.sync.Loggable
import app.sync.NotificationsApi
import app.sync.OpReorderer
import app.sync.SuggestionApi
import authorization.model.AnonymousCreateTokenRequest
import authorization.model.EmailCreateTokenRequest
import authorization.model.EmailVerifyCodeRequest
import authorization.model.GoogleCreateTokenRequest
import events.AmplitudeEvent
import http.HttpSupport
import kotlinx.coroutines.launch
import logging.AppLogger
import ops.PooledObject
import org.json.JSONArray
import pool.ObjectPool
import response.HttpResponse
import settings.SettingsStore
import storage.UploadConfig
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.time.Instant
import java.util.Properties
import javax.net.ssl.HttpsURLConnection

/**
 * Implements Loggable, but log only works on instances made by the LogDispatcher constructor,
 * because it casts all three slots to that layout.
 */
class AnalyticsDataSource : Loggable {

    // Each constructor gives these three slots its own meaning.
    @JvmField
    val primaryDependency: Any?
    @JvmField
    val secondaryDependency: Any?
    @JvmField
    val tertiaryDependency: Any?

    constructor(dispatcher: LogDispatcher, label: String, context: LogContext) {
        // log reads this exact layout: the label from the primary slot, the context from the
        // secondary slot and the dispatcher from the tertiary slot.
        this.primaryDependency = label
        this.secondaryDependency = context
        this.tertiaryDependency = dispatcher
    }

    /**
     * The tertiary slot starts as an empty header map. putHeader fills it, and executeGet sends
     * every entry in it with the request.
     */
    constructor(url: String, httpParams: HashMap<String, String?>) {
        this.primaryDependency = url
        this.secondaryDependency = httpParams
        this.tertiaryDependency = HashMap<String, String?>()
    }

    constructor(directory: File, key: String, logger: AppLogger?) {
        this.primaryDependency = Properties()
        // With key "main", the file is "amplitude-identity-main.properties" inside the given
        // directory. The Properties object starts empty here, and save writes whatever it holds at
        // that moment.
        this.secondaryDependency = File(directory, "amplitude-identity-" + key + ".properties")
        this.tertiaryDependency = logger
    }

    /**
     * The token and e-mail-code calls read the authorization API from the primary slot.
     * fetchLatest and syncProfile read the user API from the secondary slot.
     */
    constructor(authorizationApi: NetworkApi, userApi: NetworkApi, tokenCleaner: TaskRunner) {
        this.primaryDependency = authorizationApi
        this.secondaryDependency = userApi
        this.tertiaryDependency = tokenCleaner
    }

    /**
     * This is the layout that processStoredEvents, processEvents and sendEvent cast to.
     */
    constructor(storage: UploadConfig, logger: AppLogger, amplitude: AmplitudeInstance) {
        this.primaryDependency = storage
        this.secondaryDependency = logger
        this.tertiaryDependency = amplitude
    }

    constructor(
        topicApi: NetworkApi,
        questionsApi: QuestionRepository,
        notificationsApi: NotificationsApi,
        messagesApi: CosmeticsRemoteSource,
        suggestionApi: SuggestionApi
    ) {
        // Only three of the five arguments are kept. The questions API goes into the secondary
        // slot and the messages source into the tertiary slot, which is what the fetch and post
        // wrappers below expect.
        this.primaryDependency = topicApi
        this.secondaryDependency = questionsApi
        this.tertiaryDependency = messagesApi
    }

    constructor(
        context: Context,
        sharedPreferences: SettingsStore,
        secretFilePreferences: SettingsStore
    ) {
        this.primaryDependency = context
        this.secondaryDependency = sharedPreferences
        this.tertiaryDependency = secretFilePreferences
    }

    constructor(database: WorkDatabase_Impl) {
        this.primaryDependency = database
        InsertionAdapter(database, 26)
        // deleteById binds and runs the statement kept in the secondary slot.
        this.secondaryDependency = WorkSpecStatement(database, 14)
        this.tertiaryDependency = WorkSpecStatement(database, 15)
    }

    constructor(callback: NotificationsApi?) {
        // recycleAll treats this pool as fixed-capacity, so it can hold at most 30 objects. Once
        // it is full, further recycled objects are dropped.
        this.primaryDependency = ObjectPool(30)
        this.secondaryDependency = ArrayList<PooledObject>()
        this.tertiaryDependency = ArrayList<PooledObject>()
        OpReorderer(this)
    }

    fun putProperty(key: String, value: String) {
        (this.primaryDependency as Properties).setProperty(key, value)
        // Every put rewrites the whole file, so a series of puts costs one full write each.
        save()
    }

    /**
     * Any failure, including errors, is caught and logged with the file path and is not rethrown.
     * Callers cannot tell that a write failed, and with a null logger the failure is silent.
     */
    fun save() {
        val file = this.secondaryDependency as File
        try {
            FileOutputStream(file).use { stream ->
                (this.primaryDependency as Properties).store(stream, null)
            }
        } catch (e: Throwable) {
            (this.tertiaryDependency as AppLogger?)?.error(
                "Failed to save property file with path " + file.absolutePath + ", error stacktrace: " + e.stackTraceToString()
            )
        }
    }

    /**
     * The QuestionRepository wrappers read the secondary slot and the topic wrappers read the
     * primary slot. Both need the five-argument constructor.
     */
    suspend fun fetchPage(page: Int): Result<Any?> {
        return (this.secondaryDependency as QuestionRepository).fetchQuestionsList(page)
    }

    suspend fun fetchDetails(topicId: Int): Result<Any?> {
        return (this.primaryDependency as NetworkApi).getTopic(topicId)
    }

    suspend fun fetchSummary(page: Int, language: Int, date: Int): Result<Any?> {
        return (this.primaryDependency as NetworkApi).fetchTopicsPage(page, language, date)
    }

    suspend fun fetchTopicList(page: Int, language: Int): Result<Any?> {
        return (this.primaryDependency as NetworkApi).fetchTopicList(page, language)
    }

    /**
     * The timestamp is taken in epoch seconds at call time, so every request carries the moment it
     * was built, not when the instance was made.
     */
    suspend fun sendTrackEvent(deviceId: String, trackingTypeName: String, trackingCode: String): Result<Any?> {
        return (this.primaryDependency as NetworkApi).createEmailToken(EmailCreateTokenRequest(Instant.now().epochSecond, deviceId, trackingTypeName, trackingCode))
    }

    suspend fun sendEventName(deviceId: String): Result<Any?> {
        return (this.primaryDependency as NetworkApi).createAnonymousToken(AnonymousCreateTokenRequest(Instant.now().epochSecond, deviceId))
    }

    suspend fun sendAlias(deviceId: String, aliasValue: String): Result<Any?> {
        return (this.primaryDependency as NetworkApi).createFirebaseToken(GoogleCreateTokenRequest(Instant.now().epochSecond, deviceId, aliasValue))
    }

    suspend fun sendIdentify(identifyData: String): Result<Any?> {
        return (this.primaryDependency as NetworkApi).sendEmailCode(EmailVerifyCodeRequest(Instant.now().epochSecond, identifyData))
    }

    fun deleteById(id: String?) {
        val database = this.primaryDependency as WorkDatabase_Impl
        // This check runs before a statement is acquired, so a rejected call leaves nothing to
        // release.
        database.assertNotSuspendingTransaction()
        val statement = this.secondaryDependency as WorkSpecStatement
        val _stmt = statement.acquire()
        val _argIndex = 1
        if (id == null) {
            // A null id is bound as SQL NULL instead of being skipped, so the statement still runs
            // with its placeholder filled.
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, id)
        }
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            // This line is reached only if the update did not throw. A failing update therefore
            // ends the transaction without marking it successful.
            database.setTransactionSuccessful()
        } finally {
            // The finally block ends the transaction and returns the statement on both the success
            // and failure paths.
            database.endTransaction()
            statement.release(_stmt)
        }
    }

    /**
     * These wrappers cast the tertiary slot, which holds the messages source passed to the
     * five-argument constructor.
     */
    suspend fun fetchGroup(group: Int, kind: Int, source: Int): Result<Any?> {
        return (this.tertiaryDependency as CosmeticsRemoteSource).loadQuestionsType3(group, kind, source)
    }

    suspend fun fetchSlice(pageIndex: Int, pageSize: Int): Result<Any?> {
        return (this.secondaryDependency as QuestionRepository).fetchQuestionsPageByStatus(pageIndex, pageSize)
    }

    suspend fun fetchItem(page: Int): Result<Any?> {
        return (this.tertiaryDependency as CosmeticsRemoteSource).markMessageRead(page)
    }

    suspend fun fetchItemList(page: Int): Result<Any?> {
        return (this.secondaryDependency as QuestionRepository).deleteQuestion(page)
    }

    suspend fun fetchBatchWindow(messageCount: Int, type: Int, language: Int): Result<Any?> {
        return (this.tertiaryDependency as CosmeticsRemoteSource).loadMessages(messageCount, type, language)
    }

    suspend fun fetchRecent(messageCount: Int): Result<Any?> {
        return (this.tertiaryDependency as CosmeticsRemoteSource).fetchMessages(messageCount)
    }

    suspend fun fetchWindow(messageCount: Int, messageType: Int, messageLastId: Int): Result<Any?> {
        return (this.tertiaryDependency as CosmeticsRemoteSource).loadQuestionsType2(messageCount, messageType, messageLastId)
    }

    suspend fun fetchCount(id: Int): Result<Any?> {
        return (this.tertiaryDependency as CosmeticsRemoteSource).getTopic(id)
    }

    suspend fun postMessage(id: Int, request: PostCommunityAddMessageRequest): Result<Any?> {
        return (this.tertiaryDependency as CosmeticsRemoteSource).addMessage(id, request)
    }

    suspend fun postAnswer(id: Int, request: PostCommunityAddMessageRequest): Result<Any?> {
        return (this.tertiaryDependency as CosmeticsRemoteSource).addAnswer(id, request)
    }

    suspend fun fetchAllPages(page: Int): Result<Any?> {
        return (this.secondaryDependency as QuestionRepository).fetchQuestionHistory(page)
    }

    suspend fun fetchRange(startPage: Int, endPage: Int): Result<Any?> {
        return (this.secondaryDependency as QuestionRepository).fetchQuestionsPageByType(startPage, endPage)
    }

    suspend fun fetchMetrics(page: Int, nextPage: Int, type: Int): Result<Any?> {
        return (this.tertiaryDependency as CosmeticsRemoteSource).fetchQuestions(page, nextPage, type)
    }

    suspend fun fetchSchedule(page: Int): Result<Any?> {
        return (this.secondaryDependency as QuestionRepository).removeQuestion(page)
    }

    suspend fun fetchBatch(page: Int): Result<Any?> {
        return (this.secondaryDependency as QuestionRepository).fetchQuestion(page)
    }

    /**
     * Both account calls go to the user API in the secondary slot, not the authorization API in
     * the primary slot.
     */
    suspend fun fetchLatest(): Result<Any?> {
        return (this.secondaryDependency as NetworkApi).deleteAccount()
    }

    suspend fun syncProfile(): Result<Any?> {
        return (this.secondaryDependency as NetworkApi).logout()
    }

    suspend fun processStoredEvents() {
        val storage = this.primaryDependency as UploadConfig
        try {
            // A missing storage file is logged only when the exception has a message. Either way
            // the method returns without touching any pending files.
            storage.flush()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null) {
                (this.secondaryDependency as AppLogger).warn("Event storage file not found: " + message)
            }
            return
        }
        val events = storage.pendingFiles()
        if (events.isEmpty()) {
            return
        }
        // Every pending file is handed to sendEvent, which schedules its removal. Nothing is read
        // from the files here.
        for (event in events) {
            sendEvent(event as String)
        }
    }

    // Merges the "$set" user properties of all stored events into the first event; every processed file is handed to sendEvent.
    suspend fun processEvents(): AmplitudeEvent? {
        val storage = this.primaryDependency as UploadConfig
        try {
            storage.flush()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null) {
                (this.secondaryDependency as AppLogger).warn("Event storage file not found: " + message)
            }
            return null
        }
        val events = storage.pendingFiles()
        if (events.isEmpty()) {
            return null
        }
        // Example: a first file holding A {"$set": x=1, y=null} and B {"$set": y=2} gives {x=1}
        // from A, then {x=1, y=2}. A later file with C {"$set": x=3} gives {x=3, y=2}. Later
        // events override earlier ones, and null values never overwrite anything.
        var mergedUserSetProperties: MutableMap<String, Any?>? = null
        var mergedEvent: AmplitudeEvent? = null
        for (event in events) {
            try {
                // The returned string is parsed as a JSON array. An empty string, or an array that
                // yields no events, is treated as nothing to merge, but the file is still removed.
                val prefix = storage.writer.upload(event as String)
                if (prefix.isEmpty()) {
                    sendEvent(event as String)
                    continue
                }
                val parsedEvent = AppHelpers.parseEventList(JSONArray(prefix))
                if (parsedEvent.isEmpty()) {
                    sendEvent(event as String)
                    continue
                }
                var fetchedEvent: List<AmplitudeEvent> = parsedEvent

                // The first event found becomes the base, and it is dropped from its own file's
                // list so its values are not applied a second time.
                if (mergedEvent == null) {
                    mergedEvent = parsedEvent.get(0)
                    val eventUserProperties = mergedEvent.userProperties?.get("\$set") as MutableMap<String, Any?>
                    mergedUserSetProperties = eventUserProperties.filterValues { it != null }.toMutableMap()
                    fetchedEvent = parsedEvent.subList(1, parsedEvent.size)
                }
                val groupedPropertiesMap = LinkedHashMap<String, Any?>()
                for (fetched in fetchedEvent) {
                    // If a later event has no user properties, the `!!` throws and the catch logs
                    // the error. None of that file's values are merged, because
                    // groupedPropertiesMap is applied only after its loop finishes.
                    val userSetProperties = fetched.userProperties!!["\$set"] as MutableMap<String, Any?>
                    groupedPropertiesMap.putAll(userSetProperties.filterValues { it != null }.toMutableMap())
                }
                mergedUserSetProperties?.putAll(groupedPropertiesMap)
                sendEvent(event as String)
            } catch (ex: Exception) {
                (this.secondaryDependency as AppLogger).warn("Identify Merge error: " + ex.message)
                sendEvent(event as String)
            }
        }

        // The merged map replaces the base event's "$set". The result is null when no file
        // produced any events.
        mergedEvent?.userProperties?.put("\$set", mergedUserSetProperties)
        return mergedEvent
    }

    fun sendEvent(event: String) {
        val amplitude = this.tertiaryDependency as AmplitudeInstance
        // Removal runs in a coroutine on the Amplitude scope and dispatcher, so this method
        // returns before the file is gone.
        amplitude.scope.launch(amplitude.dispatcher) {
            (primaryDependency as UploadConfig).removeFile(event)
        }
    }

    /**
     * Putting an existing key replaces its value, so each header is sent once with its latest
     * value.
     */
    fun putHeader(key: String, value: String) {
        (this.tertiaryDependency as HashMap<String, String?>).put(key, value)
    }

    @Throws(IOException::class)
    fun executeGet(): HttpResponse {
        // This must be called off the main thread, and the connection below blocks the caller
        // until the response is read.
        HttpSupport.ensureBackgroundThread()
        var http: HttpResponse
        var inputStream: InputStream? = null
        var connection: HttpsURLConnection? = null
        val code: Int
        var respBody: String? = null
        try {
            val params = buildUrlWithParams((this.primaryDependency as String), (this.secondaryDependency as HashMap<String, String?>))
            val message = "GET Request URL: $params"
            // Priority 2 is Log.VERBOSE, so the URL with its query string is logged only when
            // verbose logging is enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            connection = URL(params).openConnection() as HttpsURLConnection
            // Connecting and each read give up after 10 seconds, and the resulting IOException
            // reaches the caller.
            connection.setReadTimeout(10000)
            connection.setConnectTimeout(10000)
            connection.requestMethod = "GET"
            for ((key, value) in this.tertiaryDependency as HashMap<String, String?>) {
                connection.addRequestProperty(key, value)
            }
            connection.connect()
            code = connection.responseCode
            // For error status codes, HttpURLConnection throws here instead of returning a stream.
            // The finally block still closes the connection, and no HttpResponse is built.
            inputStream = connection.inputStream
            if (inputStream != null) {
                val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val sb = StringBuilder()
                // The body is read in chunks of 8192 chars and decoded as UTF-8, whatever charset
                // the server declares.
                var buffer = CharArray(8 * 0x400)
                var bytesRead = reader.read(buffer, 0, buffer.size)
                while (bytesRead != -1) {
                    sb.append(buffer, 0, bytesRead)
                    bytesRead = reader.read(buffer, 0, buffer.size)
                }
                respBody = sb.toString()
            }
        } finally {
            inputStream?.close()
            connection?.disconnect()
        }
        // The status code is always set when this line is reached. The body stays null if the
        // connection returned no stream.
        http = HttpResponse()
        http.statusCode = code
        http.body = respBody
        return http
    }

    /**
     * Each object is checked by identity against the filled part of the pool before it is added. A
     * duplicate throws, which leaves the earlier objects pooled and the list not cleared.
     */
    fun recycleAll(recycled: ArrayList<PooledObject>) {
        val size: Int = recycled.size
        for (index in 0 until size) {
            val instance: PooledObject = recycled.get(index)

            val pool = this.primaryDependency as ObjectPool
            val items = pool.items
            var valid = true
            var index = 0
            val size = pool.size
            while (index < size) {
                if (items[index] === instance) {
                    valid = false
                    break
                }
                index += 1
            }
            if (valid) {
                var size: Int = pool.size
                // When the pool is full (size equals capacity, for example 30 of 30), the object
                // is silently not stored.
                if (size < items.size) {
                    items[size] = instance
                    size += 1
                    pool.size = size
                }
            } else {
                throw IllegalStateException("Already in the pool!")
            }
        }
        // The list is cleared only after every object was accepted or dropped without an error.
        recycled.clear()
    }

    fun countPending(count: Int, start: Int): Int {
        val size: Int = (this.tertiaryDependency as ArrayList<*>).size
        for (index in start until size) {
            (this.tertiaryDependency as ArrayList<*>).get(index)
        }
        return count
    }

    /**
     * The stored label and context are passed to the dispatcher together with the level, throwable
     * and safe arguments. The message and httpError are not forwarded.
     */
    override fun log(
        message: String?,
        level: Int,
        throwable: Throwable?,
        safeArgs: ByteArray?,
        httpError: Map<*, *>?
    ) {
        (this.tertiaryDependency as LogDispatcher).log(
            this.primaryDependency as String,
            level,
            throwable,
            safeArgs,
            this.secondaryDependency as LogContext
        )
    }

    companion object {
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildUrlWithParams(url: String, httpParams: HashMap<String, String?>): String {
            val queryParamBuilder = StringBuilder()
            val iterator = httpParams.entries.iterator()
            fun encodeAndAppend(entry: MutableMap.MutableEntry<String, String?>) {
                queryParamBuilder.append(entry.key)
                queryParamBuilder.append("=")
                val value = entry.value
                queryParamBuilder.append(if (value != null) URLEncoder.encode(value, "UTF-8") else "")
            }
            if (iterator.hasNext()) {
                val first = iterator.next()
                encodeAndAppend(first)
            }
            while (iterator.hasNext()) {
                queryParamBuilder.append("&")
                encodeAndAppend(iterator.next())
            }
            val queryParamString = queryParamBuilder.toString()
            // With no parameters the URL is returned unchanged. A URL that already has "?" gets
            // "&" unless it already ends with one.
            return if (queryParamString.isEmpty()) {
                url
            } else if (url.contains("?")) {
                url + (if (!url.endsWith("&")) "&" + queryParamString else queryParamString)
            } else {
                url + "?" + queryParamString
            }
        }
    }
}
