package app.data

import androidx.room.RoomDatabase

/**
 * The last_uv_index table's DAO (the UV index readings; MultiTypeHandlerRest names it UvIndexDao): its database, which
 * LocationQueryCallable queries.
 */
class LocationDao(@JvmField val database: RoomDatabase)
