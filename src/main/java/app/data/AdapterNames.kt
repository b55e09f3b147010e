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

/**
 * The shared delete/update statements as the DAOs name them: ReviewDao (kinds 3-10, the user_review
 * tables) and ChatQuestionLoader (kinds 0-1, the chat tables) pick theirs from WorkSpecStatement's list.
 */
typealias SharedStatement = WorkSpecStatement

/** ProductDao's statements (kinds 16-26: mystery, sunscreen, manual-search and match tables). */
typealias ProductSharedStatement = DeleteQueryProvider

/** ChatQuestionLoader's statement (kind 29: one chat_conversation row by id). */
typealias StatementQuery = DeleteQueryProvider

/** The upsert pair as NetworkMonitor, DataCoordinator and ChatQuestionLoader name it. */
typealias UpsertAdapter = EntityUpsertionAdapter<Any>

/** DataCoordinator's inserts: EntityInsertAdapter (kind 24 `product`, 25 `product_history_recent`). */
typealias InsertQuery = EntityInsertAdapter

/** DataCoordinator's updates: StatementUpdateAdapter (kind 23 `product`, 24 `product_history_recent`). */
typealias UpdateQuery = StatementUpdateAdapter

/*
 * Holder as the active_subscription DAO: its delete statement (DeleteQueryProvider kind 0, DELETE FROM
 * active_subscription) and its upsert pair (EntityInsertAdapter / StatementUpdateAdapter kind 0, the
 * active_subscription insert and update), under the names Holder builds them by. (Holder's LinkedEntry, R8's merge of the
 * upsertion adapter with HolderRest's linked-list entry, is named as Room's EntityUpsertionAdapter there.)
 */
typealias DatabaseAdapter = DeleteQueryProvider
typealias InsertHandler = EntityInsertAdapter
typealias UpdateHandler = StatementUpdateAdapter

/** The active_subscription DAO (Holder) as its query callable ActiveSubscriptionLoader names it. */
typealias SwitchingProvider = Holder
