package app.data

import androidx.room.RoomDatabase

/**
 * A pair its callers read as [owner] and [inner]. Built over the database it is one of
 * OnSkinDatabase's DAOs, for `rate_the_app_trigger`: [owner] is the database and [inner] the
 * statement that empties the table (BillingCallable kind 4 runs it in a transaction). Other callers
 * pair two objects of their own (the profile's authorization pairs the e-mail model with the
 * purchase repository; the community anchor query keeps its data-source locator in [inner]).
 */
class ParameterBridge(
    @JvmField val owner: Any?,
    @JvmField val inner: Any?,
) {
    constructor(database: RoomDatabase) : this(database, DeleteQueryProvider(database, 27))
}
