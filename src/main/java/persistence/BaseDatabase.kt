package persistence

/** androidx.room.RoomDatabase under the name NetworkMonitor uses. */
typealias BaseDatabase = androidx.room.RoomDatabase
