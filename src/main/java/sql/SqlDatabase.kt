package sql

/** Room's database under the name the my-reviews view model hands its table flow. */
typealias SqlDatabase = androidx.room.RoomDatabase
