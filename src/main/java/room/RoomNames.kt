package room

/** Room's database and pooled query under the names DaoTask uses (androidx.room). */
typealias RoomDatabase = androidx.room.RoomDatabase

typealias SqlQuery = androidx.room.RoomSQLiteQuery
