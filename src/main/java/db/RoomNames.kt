package db

/** Room's database and pooled query under the names ChatQuestionLoader uses (androidx.room). */
typealias DatabaseCore = androidx.room.RoomDatabase

typealias BoundQuery = androidx.room.RoomSQLiteQuery
