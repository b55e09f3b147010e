package app.storage

import app.environment.FullUvIndex
import app.environment.UvIndex
import app.data.LocationDao
import app.data.LocationQueryCallable
import app.location.LocationSample
import app.network.InvalidResponseException
import app.network3.CosmeticsRemoteSource
import com.cyridex.database.OnSkinDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import location3.Coordinates
import location3.Place

/**
 * The UV index repository: the UV index at a place from the backend (GET weather/v1/uvi), and the last
 * reading kept in last_uv_index with the coordinates and place it was read for.
 */
class UvIndexRepositoryImpl(
    @JvmField val api: CosmeticsRemoteSource,
    private val database: OnSkinDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /** The UV index at [coordinates]; a response without a value is a failure (InvalidResponseException). */
    suspend fun loadUvIndex(coordinates: Coordinates): Result<UvIndex> =
        api.getUvIndex(coordinates.latitude, coordinates.longitude).mapCatching { response ->
            UvIndex(response.uvIndex ?: throw InvalidResponseException("Uv Index is null"))
        }

    /** Keeps [reading] as the newest one. */
    suspend fun saveUvIndex(reading: FullUvIndex) = withContext(ioDispatcher) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO `last_uv_index` (`index_value`,`latitude`,`longitude`,`place`,`timestamp`) VALUES (?,?,?,?,?)",
            arrayOf<Any>(
                reading.uvIndex.value, reading.coordinates.latitude, reading.coordinates.longitude,
                reading.place.value, reading.timestamp,
            ),
        )
    }

    /** The newest stored reading (the DAO's readings come newest first), or null when none is stored. */
    suspend fun lastUvIndex(): FullUvIndex? = withContext(ioDispatcher) {
        val query = a8.t_2.n(0, "\n        SELECT * FROM last_uv_index\n        ORDER BY timestamp DESC\n    ")
        val sample = (LocationQueryCallable(LocationDao(database), query, 0).call() as List<*>).firstOrNull() as LocationSample?
            ?: return@withContext null
        FullUvIndex(UvIndex(sample.indexValue), Coordinates(sample.latitude, sample.longitude), Place(sample.place), sample.timestamp)
    }

    /** Reads the UV index for [place] at [coordinates] and keeps it as the newest reading. */
    suspend fun refresh(coordinates: Coordinates, place: Place): Result<FullUvIndex> =
        loadUvIndex(coordinates).map { FullUvIndex(it, coordinates, place, System.currentTimeMillis()) }
            .onSuccess { saveUvIndex(it) }
}
