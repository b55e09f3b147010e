package app.data


/**
 * What source and extra hold depends on the constructor and the interface in use; each member
 * casts them, so a member called outside its role throws ClassCastException.
 */
class CallbackAdapter {

    @JvmField
    var source: Any? = null

    @JvmField
    var extra: Any? = null

    /**
     * The names OnSkinDatabase_Impl gives the two fields when it builds this as the all_certifications DAO:
     * source holds the database, extra the upsert adapter (insert kind 5, update kind 5).
     */
    var database: androidx.room.RoomDatabase
        get() = source as androidx.room.RoomDatabase
        set(value) { source = value }

    var upsertAdapter: Any?
        get() = extra
        set(value) { extra = value }

    /**
     * Leaves both fields null until they are assigned.
     */
    constructor()
}