/*
 * Reads and writes barcode searches through the generated Room DAO, calling CoroutinesRoom with a
 * DaoCallable. searchBarcodeProducts returns the cached products of one search id, mapped to cache
 * models. It returns an empty list when no search or product list is stored. storeBarcodeSearch
 * inserts an entity keyed by the id.
 */
package app.barcode

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import app.sync.DaoCallable

import dao.BarcodeSearchDaoImpl

import barcode.BarcodeSearchEntity
import barcode.BarcodeSearchWithProducts

import mappers.responseToCacheModel

suspend fun BarcodeRepository.searchBarcodeProducts(searchId: String) = run {
    val dao = barcodeRecognitionLocalDataSource.dao as BarcodeSearchDaoImpl
    // The query has one bind slot, which is filled with the search id.
    val query = RoomSQLiteQuery.acquire(
        "\n        SELECT * FROM barcode_search \n        WHERE search_id = ?\n    ",
        1
    )
    query.bindString(1, searchId)
    val signal = CancellationSignal()
    val cacheQuery =
        CoroutinesRoom.execute(dao.database, true, signal, DaoCallable(8, dao, query)) as BarcodeSearchWithProducts?
    cacheQuery?.products?.map { it.responseToCacheModel() } ?: emptyList()
}

suspend fun BarcodeRepository.storeBarcodeSearch(searchId: String) {
    val localSearchEntity = BarcodeSearchEntity(searchId)
    val dao = barcodeRecognitionLocalDataSource.dao as BarcodeSearchDaoImpl
    CoroutinesRoom.execute(dao.database, true, DaoCallable(7, dao, localSearchEntity))
}
