package app.data

import android.content.Context
import annotations.AnnotationLoader
import capture.Threads
import chat.ChatQuestion
import collection.LongKeyedMap
import com.cyridex.database.OnSkinDatabase
import com.google.firebase.messaging.s_2
import constants.ClassLiteral
import constants.ClassLiteralConst
import constants.ConstValue
import constants.EnumConst
import constants.NormalClassRef
import converters.InstantConverter
import cursor.CursorColumns
import db.BoundQuery
import db.DatabaseCore
import dbquery.QueryFactory
import dbsupport.QueryUtils
import dbutil.CursorQueries
import descriptors.AnnotationEntry
import jvm.SpecialAnnotations
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import location.LocationFailureHandler
import location.LocationProviderUtils
import location.LocationResultHandler
import locationapi.LocationClient
import locationstate.Idle
import locationstate.Requesting
import logging.Logger
import model.ClassModel
import model.Source
import names.ClassReference
import names.Identifier
import remote.RemoteDataSource
import repository.DaoFlow
import repository.LocationStateMapper
import repository.QuestionDao
import repository.RepositoryCall
import request.FetchRequest
import sql.SqlText
import tasks.SuccessListenerAdapter
import text.TextUtil
import tracing.Tracer
import util.Support
import visitor.ArgumentVisitor
import visitor.ArrayVisitor

/**
 * Each constructor gives the same seven fields a different role, and every member casts them back,
 * so calling a member meant for another constructor's role throws ClassCastException.
 */
class ChatQuestionLoader : ArgumentVisitor {
    @JvmField
    val context: Any?

    @JvmField
    val ioDispatcher: Any?

    @JvmField
    val localDataSource: Any?

    @JvmField
    val remoteDataSource: Any?

    @JvmField
    val locationProviderUtils: Any?

    @JvmField
    val locationFlow: Any?

    @JvmField
    val questionFlow: Any?

    constructor(
        context: Context,
        ioDispatcher: CoroutineDispatcher,
        localDataSource: LocalDataSource,
        remoteDataSource: RemoteDataSource,
        locationProviderUtils: LocationProviderUtils,
    ) {
        this.context = context
        this.ioDispatcher = ioDispatcher
        this.localDataSource = localDataSource
        this.remoteDataSource = remoteDataSource
        this.locationProviderUtils = locationProviderUtils
        val updates = locationProviderUtils.locationUpdates
        locationFlow = Support.flowOn(LocationStateMapper(updates, this, 1), ioDispatcher)
        val dao = localDataSource.dao as QuestionDao
        questionFlow = Support.flowOn(DaoFlow(dao, 6), ioDispatcher)
    }

    constructor(database: OnSkinDatabase) {
        context = database
        ioDispatcher = InsertAdapter(this, database, 15)
        localDataSource = UpdateAdapter(this, database, 13)
        remoteDataSource = StatementQuery(database, 29)
        locationProviderUtils = SharedStatement(database, 0)
        locationFlow = SharedStatement(database, 1)
        val insertAdapter = InsertAdapter(database, 16)
        val updateAdapter = UpdateAdapter(database, 14)
        questionFlow = UpsertAdapter(insertAdapter, updateAdapter)
    }

    /**
     * In this role ioDispatcher holds the argument map that the visit methods fill and that
     * visitEnd turns into a single entry in the result list.
     */
    constructor(
        loader: AnnotationLoader,
        descriptor: ClassModel,
        annotationClassId: ClassReference,
        result: MutableList<Any?>,
        source: Source,
    ) {
        localDataSource = loader
        remoteDataSource = descriptor
        locationProviderUtils = annotationClassId
        locationFlow = result
        questionFlow = source
        context = loader
        ioDispatcher = HashMap<Identifier?, ConstValue>()
    }

    fun loadQuestions(map: LongKeyedMap<*>) {
        // An empty key map issues no query and leaves every list untouched.
        if (map.isEmpty()) {
            return
        }
        // Large key sets are loaded in batches
        if (map.size() > 999) {
            // Each batch re-enters this method and takes the direct path once it holds 999 keys or
            // fewer, keeping one bound argument per key within that count.
            QueryUtils.fetchInBatches(map, true) { batch: LongKeyedMap<*> -> loadQuestions(batch) }
            return
        }
        val builder = TextUtil.builderOf(
            "SELECT `id`,`question_text`,`answer_text`,`not_sent`,`conversation_id`,`created_at` FROM `chat_questions` WHERE `conversation_id` IN ("
        )
        val count = map.size()
        SqlText.appendPlaceholders(count, builder)
        val sql = builder.append(")").toString()
        val queryPool = BoundQuery.queryPool
        val query = QueryFactory.acquire(count, sql)
        // Bind positions start at 1; one long is bound per key, matching the placeholders appended
        // above.
        var argIndex = 1
        for (i in 0 until map.size()) {
            query.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        val cursor = CursorQueries.query(context as DatabaseCore, query, false)
        try {
            val conversationIndex = CursorColumns.columnIndex(cursor, "conversation_id")
            // Without a conversation_id column nothing is added; the finally block still closes
            // the cursor.
            if (conversationIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // Rows whose conversation id is not a key are skipped; matching rows are appended
                // to the caller's list, so every map value must already be a list.
                val list = map.get(cursor.getLong(conversationIndex)) as ArrayList<ChatQuestion>?
                if (list != null) {
                    // The remaining columns are read by position, which must follow the SELECT
                    // order: id, question_text, answer_text, not_sent, conversation_id,
                    // created_at.
                    val id = cursor.getLong(0)
                    val questionText = cursor.getString(1)
                    val answerText = if (cursor.isNull(2)) null else cursor.getString(2)
                    // Any non-zero stored value counts as not sent.
                    val notSent = cursor.getInt(3) != 0
                    val conversationId = cursor.getLong(4)
                    val createdAt = InstantConverter.toInstant(cursor.getLong(5))
                    list.add(ChatQuestion(id, questionText, answerText, notSent, conversationId, createdAt))
                }
            }
        } finally {
            cursor.close()
        }
    }

    suspend fun fetch(request: FetchRequest): Result<Any?> =
        withContext(ioDispatcher as CoroutineDispatcher, RepositoryCall(this, request, null, 12))

    fun requestLocation() {
        val utils = locationProviderUtils as LocationProviderUtils
        Tracer.tag(Logger.root, "LOCATION")
        val state = utils.requestState
        state.value == Idle
        Threads.checkThread()
        // A new request is only started from the idle state
        if (state.value == Idle) {
            // Moving to Requesting before the lookup makes repeat calls do nothing until the state
            // is Idle again.
            state.update { Requesting }
            // Success goes to LocationResultHandler and failure to LocationFailureHandler; this
            // method does not reset the state itself.
            val lastLocation = ((utils.locationClient as Lazy<*>).value as LocationClient).lastLocation
            val onLocation = LocationResultHandler(utils, 1)
            lastLocation.addOnSuccessListener(SuccessListenerAdapter(onLocation, 9))
                .addOnFailureListener(LocationFailureHandler(utils, 1))
        }
    }

    /**
     * A later value for the same name replaces the earlier one, and a null name is kept as its own
     * key.
     */
    fun putArgument(name: Identifier?, value: ConstValue) {
        (ioDispatcher as HashMap<Identifier?, ConstValue>).put(name, value)
    }

    /**
     * Container annotations are dropped; every other annotation adds exactly one entry built from
     * the collected arguments.
     */
    override fun visitEnd() {
        val loader = localDataSource as AnnotationLoader
        val annotationClassId = locationProviderUtils as ClassReference
        val arguments = ioDispatcher as HashMap<Identifier?, ConstValue>
        var isContainer = false
        // For the container marker, the class named by its value argument decides; a missing or
        // non-class value falls back to checking the annotation itself below.
        if (annotationClassId == SpecialAnnotations.containerMarker) {
            val argument = arguments.get(Identifier.of("value"))
            val classLiteral = argument as? ClassLiteralConst
            if (classLiteral != null) {
                val normalClass = classLiteral.value as? NormalClassRef
                if (normalClass != null) {
                    isContainer = loader.isContainerAnnotation(normalClass.literal.classId)
                }
            }
        }
        if (isContainer || loader.isContainerAnnotation(annotationClassId)) {
            return
        }
        (locationFlow as MutableList<Any?>).add(
            AnnotationEntry((remoteDataSource as ClassModel).defaultType(), arguments, questionFlow as Source)
        )
    }

    override fun visitEnumEntry(name: Identifier?, enumClassId: ClassReference, enumEntryName: Identifier) {
        putArgument(name, EnumConst(enumClassId, enumEntryName))
    }

    override fun visitValue(name: Identifier?, value: Any?) {
        putArgument(name, AnnotationLoader.createConstant(context as AnnotationLoader, name, value))
    }

    override fun visitArray(name: Identifier?): ArrayVisitor {
        val loader = context as AnnotationLoader
        val arrayVisitor = s_2()
        arrayVisitor.b = loader
        arrayVisitor.c = name
        arrayVisitor.d = this
        arrayVisitor.a = ArrayList<Any?>()
        return arrayVisitor
    }

    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral) {
        putArgument(name, ClassLiteralConst(value))
    }

    /**
     * The nested annotation collects into its own new list with NO_SOURCE, not into this visitor's
     * result list.
     */
    override fun visitAnnotation(classId: ClassReference, name: Identifier?): ArgumentVisitor {
        val result = ArrayList<Any?>()
        val loader = context as AnnotationLoader
        val source = Source.NO_SOURCE
        val nested = loader.loadAnnotation(classId, source, result)
        return NestedAnnotationVisitor(nested, this, name, result)
    }
}
