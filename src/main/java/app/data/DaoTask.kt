/*
 * Wraps one deferred database or detector operation in a Callable: a constructor stores an integer
 * kind, a receiver and an argument, and call() switches on kind to run it. Kinds 0–2, 4–8, 10–17
 * and 19 cast the receiver to a DAO and insert the argument, either one entity or a list, between
 * beginTransaction, setTransactionSuccessful and endTransaction. Kinds 3 and 18 execute
 * update/delete statements in a transaction, kind 9 and every unlisted kind run a query and map
 * cursor rows into objects, and kind 20 runs a detector inside a trace. Every branch casts its
 * inputs, so the caller must pair each kind with the matching receiver and argument types. For
 * kind 9, finalize() releases the query.
 */
package app.data

import android.database.Cursor
import app.config3.AuthorizationType
import chat.ChatMessageEntity
import com.google.android.gms.internal.mlkit_vision_common.zzlx
import app.tasks.AppUtils
import coordinate.CoordinateEntity
import dbutil.DbUtil
import detector.DetectorTask
import errors.TaskException
import geocoding.GeocodingEntity
import message.MessageEntity
import news.NewsEntity
import news.NewsGroupEntity
import page.PageEntity
import productreview.ReviewEntity
import rating.ProductRatingEntity
import room.RoomDatabase
import room.SqlQuery
import summary.SummaryEntity
import text.TextBuilder
import app.productui.ProductUiUtils
import userreview.UserReviewDetailEntity
import userreview.UserReviewEntity
import userreview.UserReviewLinkEntity
import vision.DetectorInput
import java.util.concurrent.Callable
import work.BackoffPolicy
import work.Constraints
import work.NetworkType
import work.WorkData
import work.WorkState
import workinfo.WorkInfoEntity
import workinfo.WorkInfoState
import amplitude.identity.BarcodeUploader
import workspec.WorkSpecRow

/**
 * All three fields are val and call() never writes them, so one instance repeats the same
 * operation each time it is called.
 */
class DaoTask : Callable<Any?> {
    /**
     * Selects the branch in call(): 0 to 20 are matched explicitly, and any other value, including
     * a negative one, falls through to the work-spec query branch.
     */
    val kind: Int
    /**
     * Receiver of the operation, cast per kind to a DAO or, for kind 20, to the DetectorInput.
     */
    val dao: Any?
    val argument: Any?

    constructor(kind: Int, dao: Any?, argument: Any?) {
        // Nothing here checks that dao and argument fit kind; a mismatch shows up only as a
        // ClassCastException when call() casts them.
        this.kind = kind
        this.dao = dao
        this.argument = argument
    }

    /**
     * Fixes kind at 20 and stores the values crosswise to the field names: the task goes into
     * argument and the input into dao, which is how branch 20 reads them back.
     */
    constructor(detectorTask: DetectorTask, detectorInput: DetectorInput) {
        this.kind = 20
        this.argument = detectorTask
        this.dao = detectorInput
    }

    /**
     * Write branches return Unit, the two query branches return a list, and kind 20 returns the
     * detector's result; any exception raised inside a branch propagates to the caller.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(TaskException::class)
    override fun call(): Any? {
        val kind = this.kind
        val argument = this.argument
        val dao = this.dao
        return when (kind) {
            // setTransactionSuccessful runs only after insert returns, so an insert that throws
            // leaves the transaction unmarked, while endTransaction in finally still ends it on
            // both paths.
            0 -> {
                val newsDao = dao as NewsDao
                val database = newsDao.database as RoomDatabase
                database.beginTransaction()
                try {
                    (newsDao.newsAdapter as EntityInserter).insert(argument as NewsEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            // Same pattern as kind 0, but the whole list goes through one insertAll inside a
            // single transaction, so all its rows share one begin/end pair.
            1 -> {
                val newsDao = dao as NewsDao
                val database = newsDao.database as RoomDatabase
                database.beginTransaction()
                try {
                    (newsDao.newsListAdapter as EntityInserter).insertAll(argument as List<*>)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            2 -> {
                val newsDao = dao as NewsDao
                val database = newsDao.database as RoomDatabase
                database.beginTransaction()
                try {
                    (newsDao.newsGroupAdapter as EntityInserter).insert(argument as NewsGroupEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            // The statement comes from a shared holder: acquire hands one out, the string argument
            // is bound to parameter 1, and release in the outer finally hands it back however the
            // update ends, so a later acquire can reuse it.
            3 -> {
                val productDao = dao as ProductDao
                val sharedStatement = productDao.productRowsQuery
                val database = productDao.database
                val statement = sharedStatement.acquire()
                statement.bindString(1, argument as String)
                try {
                    // The transaction opens inside the acquire/release try, so endTransaction
                    // always runs before the statement is released.
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                        Unit
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    sharedStatement.release(statement)
                }
            }
            // Kinds 4 to 7 call ProductDao's typed fields directly, without the EntityInserter
            // cast that the other DAOs need, but keep the same begin, mark and end order.
            4 -> {
                val productDao = dao as ProductDao
                val database = productDao.database
                database.beginTransaction()
                try {
                    productDao.reviewQueries.insert(argument as ReviewEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            5 -> {
                val productDao = dao as ProductDao
                val database = productDao.database
                database.beginTransaction()
                try {
                    productDao.productRatingSource.insert(argument as ProductRatingEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            6 -> {
                val productDao = dao as ProductDao
                val database = productDao.database
                database.beginTransaction()
                try {
                    productDao.pageQueries.insert(argument as PageEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            7 -> {
                val productDao = dao as ProductDao
                val database = productDao.database
                database.beginTransaction()
                try {
                    productDao.summaryQueries.insert(argument as SummaryEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            8 -> {
                // Same single-entity insert pattern, here for one WorkInfoEntity through the
                // WorkInfoDao adapter.
                val workInfoDao = dao as WorkInfoDao
                val database = workInfoDao.database as RoomDatabase
                database.beginTransaction()
                try {
                    (workInfoDao.workInfoAdapter as EntityInserter).insert(argument as WorkInfoEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            // Runs the SqlQuery held in argument and maps each row to a WorkInfoEntity; the query
            // object is released in finalize(), not in this branch.
            9 -> {
                val cursor: Cursor = DbUtil.getAlarmDatabaseUtils((dao as WorkInfoDao).database as RoomDatabase, argument as SqlQuery, false)
                try {
                    // Unlike the work-spec branch, these two indexes are used without a -1 check,
                    // so both columns are expected in the result.
                    val idColumn = ProductUiUtils.getColumnIndexOrThrow(cursor, "id")
                    val typeColumn = ProductUiUtils.getColumnIndexOrThrow(cursor, "type")
                    // Presizing to cursor.count fits exactly one entry per row without the list
                    // having to grow.
                    val entries = ArrayList<WorkInfoEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getString(idColumn)
                        val type = cursor.getString(typeColumn)
                        val state = WorkInfoState.valueOf(type)
                        entries.add(WorkInfoEntity(id, state))
                    }
                    entries
                } finally {
                    // Closing in finally frees the cursor even when a lookup or state conversion
                    // throws partway through the loop.
                    cursor.close()
                }
            }
            // Inserts an ArrayList of entries through insertAll in one transaction; the argument
            // must be an ArrayList, not just any List, for the cast to pass.
            10 -> {
                val entryDao = dao as EntryDao
                val database = entryDao.database as RoomDatabase
                database.beginTransaction()
                try {
                    (entryDao.entryAdapter as EntityInserter).insertAll(argument as ArrayList<*>)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            // Kinds 11 to 13 and 19 follow the same single-entity insert pattern with their own
            // DAO and adapter.
            11 -> {
                val coordinateDao = dao as CoordinateDao
                val database = coordinateDao.database as RoomDatabase
                database.beginTransaction()
                try {
                    (coordinateDao.coordinateAdapter as EntityInserter).insert(argument as CoordinateEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            12 -> {
                val chatMessageDao = dao as ChatMessageDao
                val database = chatMessageDao.database as RoomDatabase
                database.beginTransaction()
                try {
                    (chatMessageDao.messageAdapter as EntityInserter).insert(argument as ChatMessageEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            13 -> {
                val geocodingDao = dao as GeocodingDao
                val database = geocodingDao.database as RoomDatabase
                database.beginTransaction()
                try {
                    (geocodingDao.geocodingAdapter as EntityInserter).insert(argument as GeocodingEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            // Uses the same adapter as kind 13, but passes a whole list to insertAll inside one
            // transaction.
            14 -> {
                val geocodingDao = dao as GeocodingDao
                val database = geocodingDao.database as RoomDatabase
                database.beginTransaction()
                try {
                    (geocodingDao.geocodingAdapter as EntityInserter).insertAll(argument as List<*>)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            // UserReviewDao exposes its database and adapters already typed, so kinds 15 to 17
            // need no casts before inserting.
            15 -> {
                val userReviewDao = dao as UserReviewDao
                val database = userReviewDao.database
                database.beginTransaction()
                try {
                    userReviewDao.userReviewAdapter.insert(argument as UserReviewEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            16 -> {
                val userReviewDao = dao as UserReviewDao
                val database = userReviewDao.database
                database.beginTransaction()
                try {
                    userReviewDao.userReviewLinkAdapter.insert(argument as UserReviewLinkEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            17 -> {
                val userReviewDao = dao as UserReviewDao
                val database = userReviewDao.database
                database.beginTransaction()
                try {
                    userReviewDao.userReviewDetailAdapter.insert(argument as UserReviewDetailEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            // The DELETE text is built at run time because the IN list needs one placeholder per
            // id; for example, three ids give three placeholders, bound below at positions 1, 2
            // and 3.
            18 -> {
                val builder = TextBuilder.newStringBuilder("\n            DELETE FROM user_review\n            WHERE product_review_id IN (")
                val reviewIds = argument as ArrayList<String>
                // one "?" per id inside the IN (...) list
                AuthorizationType.appendPlaceholders(reviewIds.size, builder)
                // The closing parenthesis ends the IN list; the newline and spaces after it only
                // shape the text.
                val sql = builder.append(")").append("\n").append("        ").toString()
                val database = (dao as UserReviewDao).database
                // Unlike kind 3, this statement is compiled on every call, because its text
                // depends on how many ids there are.
                val statement = database.compileStatement(sql)
                // Bind positions start at 1, as in kind 3, so index begins at 1 and rises by one
                // for each id in list order.
                var index = 1
                for (reviewId in reviewIds) {
                    statement.bindString(index, reviewId)
                    index++
                }
                // Only the execution runs inside the transaction; compiling and binding happen
                // before it opens.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            19 -> {
                val messageDao = dao as MessageDao
                val database = messageDao.database as RoomDatabase
                database.beginTransaction()
                try {
                    (messageDao.messageAdapter as EntityInserter).insert(argument as MessageEntity)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
            // This kind does no database work: it runs the detector on the input between
            // trace.zzb() and trace.close(), on a trace named detectorTaskWithResource#run.
            20 -> {
                val detectorTask = argument as DetectorTask
                val detectorInput = dao as DetectorInput
                val trace = zzlx.zze("detectorTaskWithResource#run")
                trace.zzb()
                // the trace section is closed either way; a failure while closing is kept as suppressed
                val result = try {
                    // Once the trace has closed, the detector's result becomes the return value of
                    // call().
                    detectorTask.detector.run(detectorInput)
                } catch (e: Throwable) {
                    try {
                        trace.close()
                    } catch (closeError: Throwable) {
                        // addSuppressed is guarded too, so any Exception it raises is dropped and
                        // the original e is still rethrown unchanged.
                        try {
                            e.addSuppressed(closeError)
                        } catch (ignored: Exception) {
                        }
                    }
                    throw e
                }
                // On the success path close runs outside any try, so an exception from close
                // propagates and the detector's result is never returned.
                trace.close()
                result
            }
            else -> {
                // Any kind not matched above lands here: the WorkSpecQuery in argument is run
                // against the receiver's database and each row becomes a WorkSpecRow.
                val workSpecs = dao as BarcodeUploader
                val cursor: Cursor = DbUtil.getAlarmDatabaseUtils(workSpecs.database as RoomDatabase, argument as WorkSpecQuery, true)
                try {
                    // Each index here may be -1, and every read below checks for it and falls back
                    // to 0, 0L, false or null, so a query that selects only some columns still
                    // maps.
                    val idColumn = ProductUiUtils.getColumnIndex(cursor, "id")
                    val stateColumn = ProductUiUtils.getColumnIndex(cursor, "state")
                    val outputColumn = ProductUiUtils.getColumnIndex(cursor, "output")
                    val initialDelayColumn = ProductUiUtils.getColumnIndex(cursor, "initial_delay")
                    val intervalDurationColumn = ProductUiUtils.getColumnIndex(cursor, "interval_duration")
                    val flexDurationColumn = ProductUiUtils.getColumnIndex(cursor, "flex_duration")
                    val runAttemptCountColumn = ProductUiUtils.getColumnIndex(cursor, "run_attempt_count")
                    val backoffPolicyColumn = ProductUiUtils.getColumnIndex(cursor, "backoff_policy")
                    val backoffDelayColumn = ProductUiUtils.getColumnIndex(cursor, "backoff_delay_duration")
                    val lastEnqueueTimeColumn = ProductUiUtils.getColumnIndex(cursor, "last_enqueue_time")
                    val periodCountColumn = ProductUiUtils.getColumnIndex(cursor, "period_count")
                    val generationColumn = ProductUiUtils.getColumnIndex(cursor, "generation")
                    val scheduleOverrideColumn = ProductUiUtils.getColumnIndex(cursor, "next_schedule_time_override")
                    val stopReasonColumn = ProductUiUtils.getColumnIndex(cursor, "stop_reason")
                    val networkTypeColumn = ProductUiUtils.getColumnIndex(cursor, "required_network_type")
                    val chargingColumn = ProductUiUtils.getColumnIndex(cursor, "requires_charging")
                    val deviceIdleColumn = ProductUiUtils.getColumnIndex(cursor, "requires_device_idle")
                    val batteryColumn = ProductUiUtils.getColumnIndex(cursor, "requires_battery_not_low")
                    val storageColumn = ProductUiUtils.getColumnIndex(cursor, "requires_storage_not_low")
                    val contentUpdateDelayColumn = ProductUiUtils.getColumnIndex(cursor, "trigger_content_update_delay")
                    val maxContentDelayColumn = ProductUiUtils.getColumnIndex(cursor, "trigger_max_content_delay")
                    val contentUriTriggersColumn = ProductUiUtils.getColumnIndex(cursor, "content_uri_triggers")
                    // The cursor is read twice; this first pass only gathers the distinct ids as
                    // keys, each mapped to one empty list, before any row is built.
                    val prerequisites = HashMap<String?, ArrayList<Any>>()
                    val dependents = HashMap<String?, ArrayList<Any>>()
                    while (cursor.moveToNext()) {
                        val prerequisiteKey: String? = cursor.getString(idColumn)
                        // The existing-entry check keeps one list per id: with ids a, a and b,
                        // each map ends with two keys, and both a rows later share the same list
                        // instance.
                        if (prerequisites[prerequisiteKey] == null) {
                            prerequisites[prerequisiteKey] = ArrayList()
                        }
                        val dependentKey: String? = cursor.getString(idColumn)
                        if (dependents[dependentKey] == null) {
                            dependents[dependentKey] = ArrayList()
                        }
                    }
                    // Moving to -1 puts the cursor before the first row, so the second moveToNext
                    // loop starts again from row one.
                    cursor.moveToPosition(-1)
                    // The maps go to the receiver before rows are built, and the rows below
                    // receive the very list objects stored in these maps.
                    workSpecs.setPrerequisites(prerequisites)
                    workSpecs.setDependents(dependents)
                    val rows = ArrayList<WorkSpecRow>(cursor.count)
                    while (cursor.moveToNext()) {
                        // The id is null when its column is missing or holds SQL NULL, while the
                        // map lookups at the end use the raw getString value instead.
                        val id: String? = if (idColumn == -1 || cursor.isNull(idColumn)) null else cursor.getString(idColumn)
                        val state: WorkState? = if (stateColumn == -1) null else AppUtils.toWorkState(cursor.getInt(stateColumn))
                        // A missing column gives null output; a present column passes its blob, or
                        // null for SQL NULL, to WorkData.fromBytes.
                        val output: WorkData? = if (outputColumn == -1) null else WorkData.fromBytes(if (cursor.isNull(outputColumn)) null else cursor.getBlob(outputColumn))
                        // Declared first and assigned only when its column exists, so it stays 0
                        // otherwise, like the other numeric defaults.
                        var triggerMaxContentDelay = 0L
                        val initialDelay = if (initialDelayColumn == -1) 0L else cursor.getLong(initialDelayColumn)
                        val intervalDuration = if (intervalDurationColumn == -1) 0L else cursor.getLong(intervalDurationColumn)
                        val flexDuration = if (flexDurationColumn == -1) 0L else cursor.getLong(flexDurationColumn)
                        val runAttemptCount = if (runAttemptCountColumn == -1) 0 else cursor.getInt(runAttemptCountColumn)
                        val backoffPolicy: BackoffPolicy? = if (backoffPolicyColumn == -1) null else AppUtils.toBackoffPolicy(cursor.getInt(backoffPolicyColumn))
                        val backoffDelay = if (backoffDelayColumn == -1) 0L else cursor.getLong(backoffDelayColumn)
                        val lastEnqueueTime = if (lastEnqueueTimeColumn == -1) 0L else cursor.getLong(lastEnqueueTimeColumn)
                        val periodCount = if (periodCountColumn == -1) 0 else cursor.getInt(periodCountColumn)
                        val generation = if (generationColumn == -1) 0 else cursor.getInt(generationColumn)
                        val scheduleOverride = if (scheduleOverrideColumn == -1) 0L else cursor.getLong(scheduleOverrideColumn)
                        val stopReason = if (stopReasonColumn == -1) 0 else cursor.getInt(stopReasonColumn)
                        val networkType: NetworkType? = if (networkTypeColumn == -1) null else AppUtils.toNetworkType(cursor.getInt(networkTypeColumn))
                        // Flags are stored as integers: any nonzero value such as 1 or 2 reads as
                        // true, and 0 reads as false.
                        val requiresCharging = if (chargingColumn == -1) false else cursor.getInt(chargingColumn) != 0
                        val requiresDeviceIdle = if (deviceIdleColumn == -1) false else cursor.getInt(deviceIdleColumn) != 0
                        val requiresBatteryNotLow = if (batteryColumn == -1) false else cursor.getInt(batteryColumn) != 0
                        val requiresStorageNotLow = if (storageColumn == -1) false else cursor.getInt(storageColumn) != 0
                        val triggerContentUpdateDelay = if (contentUpdateDelayColumn == -1) 0L else cursor.getLong(contentUpdateDelayColumn)
                        if (maxContentDelayColumn != -1) {
                            triggerMaxContentDelay = cursor.getLong(maxContentDelayColumn)
                        }
                        val contentUriTriggers = if (contentUriTriggersColumn == -1) null
                            else AppUtils.deserializeTriggers(if (cursor.isNull(contentUriTriggersColumn)) null else cursor.getBlob(contentUriTriggersColumn))
                        // This row's network type, flags, delays and URI triggers go into one
                        // Constraints, which is passed to WorkSpecRow.
                        val constraints = Constraints(networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers)
                        // If an id has no entry in the maps, the ?: fallback supplies a fresh
                        // empty list instead of null.
                        val prerequisiteList = prerequisites[cursor.getString(idColumn)] ?: ArrayList()
                        val dependentList = dependents[cursor.getString(idColumn)] ?: ArrayList()
                        rows.add(WorkSpecRow(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodCount, generation, scheduleOverride, stopReason, prerequisiteList,
                            dependentList))
                    }
                    // The result holds one WorkSpecRow per cursor row, in cursor order.
                    rows
                } finally {
                    // The finally frees the cursor after both passes, including when a conversion
                    // throws partway through.
                    cursor.close()
                }
            }
        }
    }

    /**
     * For kind 9, the SqlQuery is released when this object is finalized, not when call() ends, so
     * call() can run the query more than once before then.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (kind) {
            9 -> (argument as SqlQuery).release()
            // Object.finalize() has nothing to do for the other kinds
            else -> {}
        }
    }
}
