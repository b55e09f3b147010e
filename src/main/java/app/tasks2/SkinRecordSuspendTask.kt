package app.tasks2

import androidx.room.CoroutinesRoom
import convert.toSkinRecord
import dao.SkinLocalDataSource
import dao.SkinRecordDao
import app.data.SkinRepository
import daotask.DaoTask
import skinrecord.SkinRecordEntity

/**
 * Works on skin records through the repository's local data source: run executes a DAO task inside
 * a Room transaction, and loadValue maps the stored record, if any, to a skin record.
 */
class SkinRecordSuspendTask(private val source: SkinRepository) {

    suspend fun run() {
        val localSource = source.dataSource as SkinLocalDataSource
        val dao = localSource.dao as SkinRecordDao
        CoroutinesRoom.execute(dao.database, true, DaoTask(dao, 8))
    }

    suspend fun loadValue(): Any? {
        val localSource = source.dataSource as SkinLocalDataSource
        // A missing entity yields null.
        val entity = localSource.findValue() as SkinRecordEntity?
        return entity?.toSkinRecord()
    }
}
