package dbaccess

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Room's CoroutinesRoom.execute for a DAO write: runs [block] in a transaction on [db] off the caller's thread. */
suspend fun <R> runSuspending(db: RoomDatabase, block: () -> R): R = CoroutinesRoom.execute(db, true, Callable { block() })
