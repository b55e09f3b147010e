/*
 * Implements UserRepository by running each suspending operation as withContext(ioDispatcher,
 * task), where the task class and its kind number pick the work and the task receives this
 * repository, so it reaches localDataSource and remoteDataSource through it. observeLocal does not
 * suspend: it builds a Flow from the profile DAO, passes it through three operator stages, and
 * moves their upstream work onto ioDispatcher.
 */
package app.tasks2

import database.ProfileDao
import domain.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.user.LoggedIn
import model.ProfileEntry
import observe.DaoFlows
import amplitude.identity.LocalDataSource
import app.settings.codec.TaggedDelegate

/**
 * Repository for the skin & hair profile module; every operation runs on the IO dispatcher.
 */
class SkinCareRepository(
    val ioDispatcher: CoroutineDispatcher,
    val localDataSource: LocalDataSource,
    val remoteDataSource: TaggedDelegate
) : UserRepository {

    override suspend fun deleteAll() {
        // ProfileRepositoryTask serves the argument-free operations (kinds 0, 2, 3), while
        // ProfileRepositoryArgTask carries one value (kinds 8, 9, 10) and is given null for
        // refreshAll.
        withContext(ioDispatcher, ProfileRepositoryTask(this, null, 0))
    }

    override suspend fun saveEntry(e: LoggedIn) {
        withContext(ioDispatcher, ProfileRepositoryArgTask(this, e, null, 8))
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchRemote(): Result<Any?> =
        withContext(ioDispatcher, ProfileRepositoryTask(this, null, 2)) as Result<Any?>

    override suspend fun syncToRemote(): Any? =
        withContext(ioDispatcher, ProfileRepositoryTask(this, null, 3))

    /**
     * Observe local skin & hair data.
     */
    override fun observeLocal(): Flow<Any?> {
        val profileFlow = DaoFlows.profileFlow(localDataSource.dao as ProfileDao)
        val operator = FlowOperator(profileFlow, 25)
        val mapping = FlowMapping(operator, 21)
        // flowOn moves only the stages above it, so the DAO flow and all three stages run on
        // ioDispatcher while values are collected in the collector's own context.
        return FlowMapping(mapping, 2).flowOn(ioDispatcher)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun refreshAll(): Result<Any?> =
        withContext(ioDispatcher, ProfileRepositoryArgTask(this, null, 9)) as Result<Any?>

    override suspend fun deleteItem(entry: ProfileEntry) {
        withContext(ioDispatcher, ProfileRepositoryArgTask(this, entry, null, 10))
    }
}
