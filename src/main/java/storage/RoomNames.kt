package storage

/** Room's database and pooled query under the names CommunityDao uses (androidx.room). */
typealias BaseDatabase = androidx.room.RoomDatabase

typealias SqlQuery = androidx.room.RoomSQLiteQuery
