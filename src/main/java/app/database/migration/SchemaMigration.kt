/*
 * Applies one of several fixed sets of SQLite schema changes during a Room upgrade, and the set is
 * picked by variant alone. The base Migration keeps the start and end versions, but migrate never
 * reads them. Whoever builds each instance must therefore pair a version range with the variant
 * that holds the matching statements. migrate runs every statement for the chosen branch in code
 * order, either through db.execSQL or through executeStatements. No statement in any branch copies
 * or moves existing rows: each one only adds a column, a table or an index.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * startVersion and endVersion go straight to Migration. variant is the only input that decides
 * which SQL runs, and any value outside 0 to 5 selects the community branch.
 */
class SchemaMigration(
    startVersion: Int,
    endVersion: Int,
    val variant: Int,
) : Migration(startVersion, endVersion) {

    /**
     * Picks one branch of the when on variant and runs its statements one after another, stopping
     * at the first one that throws. Because the else branch catches every unmatched value, both
     * variant 6 and variant -1 create the community tables.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        when (variant) {
            0 -> {
                // SQLite accepts a NOT NULL column in ALTER TABLE ADD COLUMN only when it has a
                // non-null default, so existing answer rows get question_level 0. ADD COLUMN has
                // no IF NOT EXISTS form, which means running this branch again on a table that
                // already has the column throws.
                db.execSQL(
                    """
                    ALTER TABLE `answers_skin_and_hair_profile` 
                    ADD COLUMN `question_level` INTEGER DEFAULT 0 NOT NULL
                    """.trimIndent(),
                )
                // server_user_id is nullable and has no default, so every existing user row reads
                // NULL here until something writes a value.
                db.execSQL(
                    """
                    ALTER TABLE `user` 
                    ADD COLUMN `server_user_id` INTEGER
                    """.trimIndent(),
                )
            }
            // Creates the chat tables. Both use IF NOT EXISTS, so running this branch again leaves
            // existing tables and their rows as they are.
            1 -> {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `chat_conversation` (
                        id INTEGER PRIMARY KEY NOT NULL, 
                        user_id INTEGER NOT NULL
                    )
                    """.trimIndent(),
                )
                // ON DELETE CASCADE removes a conversation's questions when its chat_conversation
                // row is deleted. SQLite applies the cascade only on connections that have foreign
                // key enforcement switched on.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `chat_questions` (
                        id INTEGER PRIMARY KEY NOT NULL, 
                        question_text TEXT NOT NULL,
                        answer_text TEXT,
                        not_sent INTEGER NOT NULL,
                        created_at INTEGER NOT NULL,
                        conversation_id INTEGER NOT NULL,
                        FOREIGN KEY(conversation_id) REFERENCES chat_conversation
                        (id) ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
            }
            2 -> {
                // product_id is the primary key, so the table holds at most one row per product.
                // Inserting the same id again conflicts unless the insert replaces the row.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `product_popular_id` (
                    `product_id` TEXT NOT NULL, 
                    `timestamp` INTEGER NOT NULL, 
                    PRIMARY KEY(`product_id`)
                    )
                    """.trimIndent(),
                )
                // Has the same shape as product_popular_id. It keys rows by a text product id and
                // stores an integer timestamp next to each one.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `sunscreen_product_id` (
                    `product_id` TEXT NOT NULL, 
                    `timestamp` INTEGER NOT NULL, 
                    PRIMARY KEY(`product_id`)
                    )
                    """.trimIndent(),
                )
                // With AUTOINCREMENT, SQLite never reuses a deleted id and records the highest id
                // in its sqlite_sequence table. For example, after rows 1 to 3 are inserted and
                // row 3 is deleted, the next insert still gets id 4.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `last_uv_index` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `index_value` REAL NOT NULL,
                    `latitude` REAL NOT NULL,
                    `longitude` REAL NOT NULL,
                    `place` TEXT NOT NULL,
                    `timestamp` INTEGER NOT NULL
                     )
                    """.trimIndent(),
                )
            }
            3 -> {
                // user_rating is a nullable REAL with no default, so existing product rows read
                // NULL. Like the variant 0 ALTERs, this one throws if the column already exists.
                db.execSQL(
                    """
                    ALTER TABLE `product` 
                    ADD COLUMN `user_rating` REAL
                    """.trimIndent(),
                )
                // The foreign key points at user_review_product_metrics, which is only created by
                // the next statement. SQLite checks foreign key targets when rows are written, not
                // when a table is created, so this order is accepted.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `user_review` (
                    `product_review_id` TEXT NOT NULL, 
                    `product_id` TEXT NOT NULL, 
                    `user_name` TEXT NOT NULL, 
                    `user_avatar` TEXT, 
                    `rating` INTEGER NOT NULL, 
                    `is_recommended` INTEGER NOT NULL, 
                    `profile` TEXT NOT NULL, 
                    `is_editable` INTEGER NOT NULL, 
                    `created_at` TEXT NOT NULL, 
                    `updated_at` TEXT NOT NULL, 
                    `page` INTEGER NOT NULL, 
                    PRIMARY KEY(`product_review_id`), 
                    FOREIGN KEY(`product_id`) 
                    REFERENCES `user_review_product_metrics`(`product_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                    )
                    """.trimIndent(),
                )
                // Parent table of user_review and user_review_ownership. Deleting a metrics row
                // cascades to both children on product_id, and that only happens when foreign key
                // enforcement is on.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `user_review_product_metrics` (
                    `product_id` TEXT NOT NULL, 
                    `rating` REAL NOT NULL, 
                    `review_count` INTEGER NOT NULL, 
                    `recommendation_percent` INTEGER NOT NULL, 
                    `rating_group` TEXT NOT NULL, 
                    `product_info_name` TEXT NOT NULL, 
                    `product_info_image_url` TEXT, 
                    `product_info_thumbnail_url` TEXT, 
                    `product_info_brand_name` TEXT NOT NULL, 
                    `product_info_is_shampoo` INTEGER NOT NULL, 
                    PRIMARY KEY(`product_id`)
                    )
                    """.trimIndent(),
                )
                // Runs four CREATE TABLE statements in the order listed. None of them refers to a
                // table that is created later in this branch except through foreign keys, which
                // SQLite resolves on write.
                executeStatements(
                    db,
                    """
                    CREATE TABLE IF NOT EXISTS `user_review_for_products_remote_keys` (
                    `product_id` TEXT NOT NULL, 
                    `previous_key` INTEGER, 
                    `next_key` INTEGER, 
                    PRIMARY KEY(`product_id`)
                    )
                    """.trimIndent(),
                    """
                    CREATE TABLE IF NOT EXISTS `user_review_message` (
                    `message_review_id` TEXT NOT NULL, 
                    `text` TEXT NOT NULL, 
                    `translated_text` TEXT, 
                    `type` TEXT NOT NULL, 
                    `translation_type` TEXT NOT NULL, 
                    `translation_in_progress` INTEGER NOT NULL, 
                    PRIMARY KEY(`message_review_id`), 
                    FOREIGN KEY(`message_review_id`) 
                    REFERENCES `user_review`(`product_review_id`) ON UPDATE NO ACTION ON DELETE CASCADE )
                    """.trimIndent(),
                    """
                    CREATE TABLE IF NOT EXISTS `user_review_ownership` (
                    `product_id` TEXT NOT NULL, 
                    `review_id` TEXT, 
                    `is_editable` INTEGER NOT NULL, 
                    PRIMARY KEY(`product_id`),
                    FOREIGN KEY(`product_id`) 
                    REFERENCES `user_review_product_metrics`(`product_id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                    """
                    CREATE TABLE IF NOT EXISTS `my_review_remote_keys` (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `previous_key` INTEGER, 
                    `next_key` INTEGER, 
                    `count` INTEGER NOT NULL
                    )
                    """.trimIndent(),
                )
                // Parent of my_review_detailed. review_id is a text primary key, so the table
                // holds one row per review.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `my_review` (
                    `review_id` TEXT NOT NULL, 
                    `product_id` TEXT NOT NULL, 
                    `product_name` TEXT NOT NULL, 
                    `thumbnail_url` TEXT, 
                    `image_url` TEXT, 
                    `brand_name` TEXT NOT NULL, 
                    `rating` INTEGER NOT NULL, 
                    `created_at` TEXT NOT NULL, 
                    `updated_at` TEXT NOT NULL, 
                    PRIMARY KEY(`review_id`)
                    )
                    """.trimIndent(),
                )
                // detailed_review_id is both this table's primary key and a foreign key to
                // my_review.review_id. That allows at most one detail row per review, and the row
                // goes away with its review under cascade.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `my_review_detailed` (
                    `detailed_review_id` TEXT NOT NULL, 
                    `user_name` TEXT NOT NULL, 
                    `user_avatar` TEXT, 
                    `is_recommended` INTEGER NOT NULL, 
                    `profile` TEXT NOT NULL, 
                    `text` TEXT, 
                    `is_editable` INTEGER NOT NULL, 
                    PRIMARY KEY(`detailed_review_id`), 
                    FOREIGN KEY(`detailed_review_id`) 
                    REFERENCES `my_review`(`review_id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
            }
            4 -> {
                // Keyed by mystery_product_key. image_url and thumbnail_url are the only nullable
                // columns.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `mystery_product` (
                    `mystery_product_key` TEXT NOT NULL, 
                    `product_name` TEXT NOT NULL, 
                    `brand_name` TEXT NOT NULL, 
                    `image_url` TEXT, 
                    `thumbnail_url` TEXT, 
                    PRIMARY KEY(`mystery_product_key`)
                    )
                    """.trimIndent(),
                )
            }
            5 -> {
                // id is AUTOINCREMENT. status and provider may be NULL, while is_premium and
                // end_period are required integers.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `active_subscription` (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `is_premium` INTEGER NOT NULL,
                    `status` TEXT,
                     `provider` TEXT,
                    `end_period` INTEGER NOT NULL 
                    )
                    """.trimIndent(),
                )
            }
            else -> {
                // Also runs for any variant other than 0 to 5. It creates the community topic,
                // question, message, anchor and remote key tables together with three unique
                // indexes.
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `community_topic_preview` (
            `topic_id` INTEGER NOT NULL, 
            `name` TEXT NOT NULL, 
            `thumbnail` TEXT NOT NULL, 
            PRIMARY KEY(`topic_id`)
            )
                    """.trimIndent(),
                )
                // Shares topic_id as its primary key with community_topic_preview, but no foreign
                // key links the two tables.
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `community_topic_details` (
            `topic_id` INTEGER NOT NULL, 
            `image` TEXT NOT NULL, 
            `description` TEXT NOT NULL, 
            PRIMARY KEY(`topic_id`)
            )
                    """.trimIndent(),
                )
                // The composite primary key (question_id, topic_id) lets one question id appear
                // once under each topic. For example, question 7 may have one row for topic 1 and
                // another for topic 2.
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `community_question` (
            `question_id` INTEGER NOT NULL, 
            `topic_id` INTEGER NOT NULL, 
            `name` TEXT NOT NULL, 
            `image` TEXT NOT NULL, 
            `thumbnail` TEXT NOT NULL, 
            `total_likes` INTEGER NOT NULL, 
            `total_comments` INTEGER NOT NULL, 
            `is_liked` INTEGER NOT NULL, 
            `is_new` INTEGER NOT NULL,
            `most_popular_message_id` INTEGER,
            PRIMARY KEY(`question_id`, `topic_id`)
            )
                    """.trimIndent(),
                )
                // The unique index on server_message_id must come after community_message in this
                // vararg list, because CREATE INDEX fails when its table does not exist yet.
                // SQLite treats NULLs as distinct in a unique index, so any number of rows without
                // a server id can coexist.
                executeStatements(
                    db,
                    """
            CREATE TABLE IF NOT EXISTS `community_message` (
            `internal_message_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
            `server_message_id` INTEGER, 
            `parent_id` INTEGER NOT NULL, 
            `text` TEXT NOT NULL, 
            `user_id` INTEGER NOT NULL, 
            `user_avatar` TEXT NOT NULL, 
            `total_likes` INTEGER NOT NULL, 
            `total_replies` INTEGER NOT NULL, 
            `status` TEXT NOT NULL, 
            `is_deleted` INTEGER NOT NULL, 
            `is_liked` INTEGER NOT NULL, 
            `published_at` TEXT NOT NULL
            )
                        """.trimIndent(),
                    """
            CREATE UNIQUE INDEX IF NOT EXISTS `index_community_message_server_message_id` ON `community_message` (`server_message_id`)
                    """.trimIndent(),
                    """
            CREATE TABLE IF NOT EXISTS `community_popular_question_remote_keys` (
            `id` INTEGER NOT NULL, 
            `previous_key` INTEGER, 
            `next_key` INTEGER, 
            PRIMARY KEY(`id`)
            )
                    """.trimIndent(),
                    """
            CREATE TABLE IF NOT EXISTS `community_saved_question_remote_keys` (
            `question_id` INTEGER NOT NULL, 
            `previous_key` INTEGER, 
            `next_key` INTEGER, 
            PRIMARY KEY(`question_id`)
            )
                    """.trimIndent(),
                )
                // Creates topic remote keys, followed questions, topic question remote keys and
                // topic question anchors. No statement in this group depends on another.
                executeStatements(
                    db,
                    """
            CREATE TABLE IF NOT EXISTS `community_topic_remote_keys` (
            `topic_id` INTEGER NOT NULL, 
            `previous_key` INTEGER, 
            `next_key` INTEGER, 
            PRIMARY KEY(`topic_id`)
            )
                    """.trimIndent(),
                    """
            CREATE TABLE IF NOT EXISTS `community_followed_question` (
            `question_id` INTEGER NOT NULL, 
            PRIMARY KEY(`question_id`)
            )
                    """.trimIndent(),
                    """
            CREATE TABLE IF NOT EXISTS `community_topic_question_remote_keys` (
            `topic_id` INTEGER NOT NULL, 
            `previous_key` INTEGER, 
            `next_key` INTEGER, 
            PRIMARY KEY(`topic_id`)
            )
                    """.trimIndent(),
                    """
            CREATE TABLE IF NOT EXISTS `community_topic_question_anchor` (
            `topic_id` INTEGER NOT NULL, 
            `question_id` INTEGER NOT NULL, 
            `page` INTEGER NOT NULL, 
            `position_on_page` INTEGER NOT NULL, 
            PRIMARY KEY(`topic_id`, `question_id`)
            )
                    """.trimIndent(),
                )
                // community_discussion_message_anchor is keyed by (internal_message_id, type), so
                // one message may have one anchor row per type. This call must run before the next
                // one, which indexes this table.
                executeStatements(
                    db,
                    """
            CREATE TABLE IF NOT EXISTS `community_popular_question_anchor` (
            `question_id` INTEGER NOT NULL, 
            `page` INTEGER NOT NULL, 
            `position_on_page` INTEGER NOT NULL,
            PRIMARY KEY(`question_id`)
            )
                    """.trimIndent(),
                    """
            CREATE TABLE IF NOT EXISTS `community_saved_question_anchor` (
            `question_id` INTEGER NOT NULL, 
            `page` INTEGER NOT NULL, 
            `position_on_page` INTEGER NOT NULL,
            PRIMARY KEY(`question_id`)
            )
                    """.trimIndent(),
                    """
            CREATE TABLE IF NOT EXISTS `community_topic_anchor` (
            `topic_id` INTEGER NOT NULL, 
            `page` INTEGER NOT NULL, 
            `position_on_page` INTEGER NOT NULL, 
            PRIMARY KEY(`topic_id`)
            )
                    """.trimIndent(),
                    """
            CREATE TABLE IF NOT EXISTS `community_discussion_message_anchor` (
            `question_id` INTEGER NOT NULL, 
            `internal_message_id` INTEGER NOT NULL, 
            `server_message_id` INTEGER, 
            `type` TEXT NOT NULL, 
            `page` INTEGER NOT NULL, 
            `position_on_page` INTEGER NOT NULL,
            PRIMARY KEY(`internal_message_id`, `type`)
            )
                    """.trimIndent(),
                )
                // The first statement indexes community_discussion_message_anchor, which the
                // previous executeStatements call created. The index makes every non-null
                // server_message_id unique there.
                executeStatements(
                    db,
                    """
             CREATE UNIQUE INDEX IF NOT EXISTS `index_community_discussion_message_anchor_server_message_id` ON `community_discussion_message_anchor` (`server_message_id`)
                    """.trimIndent(),
                    """
            CREATE TABLE IF NOT EXISTS `community_discussion_popular_message_remote_keys` (
            `question_id` INTEGER NOT NULL, 
            `previous_key` INTEGER, 
            `next_key` INTEGER, 
            PRIMARY KEY(`question_id`)
            )
                    """.trimIndent(),
                    """
            CREATE TABLE IF NOT EXISTS `community_discussion_newest_message_remote_keys` (
            `question_id` INTEGER NOT NULL, 
            `previous_key` INTEGER, 
            `next_key` INTEGER, 
            PRIMARY KEY(`question_id`)
            )
                    """.trimIndent(),
                    """
            CREATE TABLE IF NOT EXISTS `community_discussion_by_me_message_remote_keys` (
            `question_id` INTEGER NOT NULL, 
            `previous_key` INTEGER, 
            `next_key` INTEGER, 
            PRIMARY KEY(`question_id`)
            )
                    """.trimIndent(),
                )
                // Keyed by internal_thread_message_id, while server_thread_message_id stays
                // nullable until a server id is known.
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `community_thread_message_anchor` (
            `internal_thread_message_id` INTEGER NOT NULL, 
            `server_discussion_message_id` INTEGER NOT NULL, 
            `server_thread_message_id` INTEGER, 
            `page` INTEGER NOT NULL, 
            `position_on_page` INTEGER NOT NULL,
            PRIMARY KEY(`internal_thread_message_id`)
            )
                    """.trimIndent(),
                )
                // Must follow the CREATE TABLE above, since the index needs its table. Because
                // NULLs count as distinct, many rows without a server_thread_message_id are
                // allowed.
                db.execSQL(
                    """
            CREATE UNIQUE INDEX IF NOT EXISTS `index_community_thread_message_anchor_server_thread_message_id` ON `community_thread_message_anchor` (`server_thread_message_id`)
                    """.trimIndent(),
                )
                // One row of previous and next keys per server_discussion_message_id. Writing a
                // second row for the same discussion id conflicts with the primary key.
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `community_thread_message_remote_keys` (
            `server_discussion_message_id` INTEGER NOT NULL, 
            `previous_key` INTEGER, 
            `next_key` INTEGER, 
            PRIMARY KEY(`server_discussion_message_id`)
            )
                    """.trimIndent(),
                )
            }
        }
    }

    /** Runs each statement on db in the order given. */
    private fun executeStatements(db: SupportSQLiteDatabase, vararg statements: String) {
        // With no statements passed, nothing runs. If one statement throws, the loop stops there,
        // and statements already run are not undone by this method.
        for (statement in statements) {
            db.execSQL(statement)
        }
    }
}
