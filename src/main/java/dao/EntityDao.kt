package dao

import androidx.room.RoomDatabase

/** One of OnSkinDatabase's DAOs, built by OnSkinDatabase_Impl over the database. */
class EntityDao(@JvmField val database: RoomDatabase)
