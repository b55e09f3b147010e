package app.data

import androidx.room.RoomDatabase

/** One of OnSkinDatabase's DAOs; callers reach the database through it (TaggedDelegate keeps it as kind 19). */
class CallExecutor(@JvmField val database: RoomDatabase)
