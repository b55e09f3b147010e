package app.data

import com.cyridex.database.OnSkinDatabase
import entity.Certification
import rateapp.trigger.RateAppTrigger


/**
 * The three untyped fields hold different kinds of values depending on which constructor or setter
 * filled them, and every method casts them back to the kind it needs. Calling a method on an
 * instance built for another purpose fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class SkinRepository {
    @JvmField
    var dataSource: Any? = null

    @JvmField
    var localSource: Any? = null

    @JvmField
    var dispatcher: Any? = null


    constructor(database: OnSkinDatabase) {
        this.dataSource = database
        val insertAdapter = EntityInsertAdapter(database, 3, false)
        val updateAdapter = StatementUpdateAdapter(database, 3)
        this.localSource = y0_2(insertAdapter, updateAdapter)
        val insertAdapter2 = EntityInsertAdapter(database, 4)
        val updateAdapter2 = StatementUpdateAdapter(database, 4)
        this.dispatcher = y0_2(insertAdapter2, updateAdapter2)
    }

    /**
     * Fills the lists already stored in map, keyed by brand id. Brands with no matching rows keep
     * their lists unchanged. An empty map returns before any SQL is built, so no empty IN () is
     * ever issued.
     */
    fun loadCertifications(map: u0.m_2<ArrayList<Certification>>) {
        if (map.e()) return

        // Too many keys for one statement: load them in chunks.
        if (map.j() > 999) {
            k0.r_2.N(map, true) { loadCertifications(it) }
            return
        }

        val builder = s4.c_2.k("SELECT `all_certifications`.`cert_id` AS `cert_id`,`all_certifications`.`name` AS `name`,`all_certifications`.`description` AS `description`,`all_certifications`.`icon_url` AS `icon_url`,_junction.`brand_id` FROM `brand_and_certifications` AS _junction INNER JOIN `all_certifications` ON (_junction.`cert_id` = `all_certifications`.`cert_id`) WHERE _junction.`brand_id` IN (")

        val inputSize = map.j()
        // The loop below binds exactly inputSize arguments starting at index 1, as SQLite
        // parameters do, so the IN clause built here must hold that many slots.
        om.c_2.L(inputSize, builder)

        val sql = builder.append(")").toString()
        val statement = a8.t_2.n(inputSize, sql)

        var argIndex = 1
        for (i in 0 until map.j()) {
            statement.x(argIndex, map.g(i))
            argIndex++
        }

        // The cursor is closed in finally, even when a getter or list add throws.
        val cursor = s30.e_2.R(this.dataSource as h7.t_2, statement, false)
        try {
            while (cursor.moveToNext()) {
                // Column 4 is the junction brand_id, the last column in the SELECT, and it selects
                // which list receives the row. A null result means the brand is not in map, and
                // the row is skipped.
                val list = map.c(cursor.getLong(4))
                if (list == null) continue

                val certId = cursor.getString(0)
                val name = cursor.getString(1)
                val description = cursor.getString(2)
                val iconUrl = cursor.getString(3)
                list.add(Certification(certId, name, description, iconUrl))
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * The rate-the-app role over OnSkinDatabase ([dataSource]): a product the user rated is kept in
     * rate_the_app_trigger, the rows that lead to the rate-the-app prompt ([appRatingTrigger] says what led to it).
     */
    suspend fun storeSkin(productId: String, appRatingTrigger: RateAppTrigger) = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        // In a Room transaction, so that its end tells the table's observers (triggerFlow).
        (dataSource as androidx.room.RoomDatabase).runInTransaction {
            (dataSource as androidx.room.RoomDatabase).openHelper.writableDatabase
                .execSQL("INSERT OR REPLACE INTO rate_the_app_trigger (id) VALUES (?)", arrayOf<Any>(productId))
        }
    }

    // the rate-the-app trigger (app.rateapp.RateAppTriggerAction).
    /** The products stored in rate_the_app_trigger so far, again whenever the table changes. */
    val triggerFlow: kotlinx.coroutines.flow.Flow<List<String>>
        get() = androidx.room.CoroutinesRoom.createFlow(dataSource as androidx.room.RoomDatabase, false, arrayOf("rate_the_app_trigger")) {
            (dataSource as androidx.room.RoomDatabase).query("SELECT `id` FROM `rate_the_app_trigger`", null).use { cursor ->
                List(cursor.count) { cursor.moveToNext(); cursor.getString(0) }
            }
        }

    /** The stored triggers are used up: the table is emptied (the DAO's delete statement, in a transaction). */
    suspend fun awaitRepositoryTrigger() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        val database = dataSource as OnSkinDatabase
        val statement = database.getParameterBridge().inner as DeleteQueryProvider
        database.runInTransaction {
            val delete = statement.acquire()
            try {
                delete.executeUpdateDelete()
            } finally {
                statement.release(delete)
            }
        }
    }
}
