package app.data

import androidx.room.EntityUpsertionAdapter

/*
 * The DAOs were written against several builds and name the same Room adapters differently; these
 * point each name at the one class that holds the statements (the indexed insert and match adapters'
 * other names stand beside those classes).
 */

/** Room's upsert: insert through the first adapter, update through the second when the row exists (CommunityDao). */
typealias UpsertStatementAdapter = EntityUpsertionAdapter<Any>

/** The same upsert adapter as ProductDao names it. */
typealias UpsertionAdapter = EntityUpsertionAdapter<Any>
