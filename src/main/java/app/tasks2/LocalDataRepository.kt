package app.tasks2

import app.adapter.Adapter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Both fields are fixed at construction; nothing here switches to ioDispatcher.
 */
class LocalDataRepository(
    val ioDispatcher: CoroutineDispatcher,
    val localDataSource: Adapter,
)
