package app.tasks2

import data.ItemDaoImpl
import mapper.toItem
import query.DaoTask

// Runs the DAO task for the given id against the local database.
suspend fun ItemRepository.applyByIdCoroutine(id: String) {
    // Throws ClassCastException unless the DAO and its database are the concrete implementation
    // types.
    val dao = localDataSource.dao as ItemDaoImpl
    uv.e_2.K(dao.database as h7.t_2, DaoTask(4, dao, id))
}

suspend fun ItemRepository.fetchByIdCoroutine(tipId: String) =
    remoteDataSource.fetchItem(tipId).map { it.toItem() }

suspend fun ItemRepository.refreshByIdCoroutine(id: String) =
    remoteDataSource.refreshItem(id)
