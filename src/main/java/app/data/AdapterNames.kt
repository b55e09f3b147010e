package app.data

import androidx.room.EntityUpsertionAdapter

/*
 * The DAOs were written against several builds and name the same Room adapters differently; these
 * point each name at the one class that holds the statements.
 */

/** The indexed insert adapter (EntityInsertAdapter: kind 6 community_topic_preview ... 22 community_thread_message_remote_keys), as CommunityDao names it. */
typealias InsertStatementAdapter = EntityInsertAdapter

/** Room's upsert: insert through the first adapter, update through the second when the row exists (CommunityDao). */
typealias UpsertStatementAdapter = EntityUpsertionAdapter<Any>

/** The same upsert adapter as ProductDao names it. */
typealias UpsertionAdapter = EntityUpsertionAdapter<Any>

/** ProductDao's product-match insert adapter (product_skin_match, _tag, product_hair_match, _group, _ingredient). */
typealias MatchInsertAdapter = ProductMatchInsertAdapter

/** ProductDao's product-match update adapter, same variants. */
typealias MatchUpdateAdapter = ProductMatchUpdateAdapter
