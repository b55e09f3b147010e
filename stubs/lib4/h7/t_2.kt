package h7

import androidx.sqlite.db.SupportSQLiteStatement

/** Stands for androidx.room.RoomDatabase (R8 name h7.t_2): the real class, with its called members under their R8 names. */
abstract class t_2 : androidx.room.RoomDatabase() {
    /** assertNotSuspendingTransaction */
    fun b() = assertNotSuspendingTransaction()

    /** beginTransaction */
    fun c() = beginTransaction()

    /** compileStatement */
    fun d(sql: String): SupportSQLiteStatement = compileStatement(sql)

    /** endTransaction */
    fun k() = endTransaction()

    /** setTransactionSuccessful */
    fun p() = setTransactionSuccessful()

    /** Room's open-helper delegate (schema.SchemaCallback) starts the invalidation tracker on open. */
    fun initInvalidationTracker(db: androidx.sqlite.db.SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
}
