package app.data

import com.cyridex.database.OnSkinDatabase
// Shared holder for several unrelated roles; [kind] records which constructor built it.
@Suppress("UNCHECKED_CAST")
public class Holder {

  @JvmField
  public val kind: Int

  @JvmField
  public val first: Any?

  @JvmField
  public val second: Any?

  @JvmField
  public var third: Any? = null

  /** The database (first, in the DAO role) as ActiveSubscriptionLoader reads it. */
  public val database: Any?
    get() = first


  public constructor(database: OnSkinDatabase) {
    kind = 0
    first = database
    second = DatabaseAdapter(database, 0)
    third = androidx.room.EntityUpsertionAdapter<Any>(InsertHandler(this, database, 0), UpdateHandler(this, database, 0))
  }
}