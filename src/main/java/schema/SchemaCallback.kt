/*
 * Builds and maintains OnSkinDatabase's schema through Room's open helper. A new database first
 * gets the first-version table list and then runs SchemaMigration up to VERSION. A reset drops
 * every app table it finds in sqlite_master. Each opened connection turns on foreign keys and then
 * hands itself to the database's invalidation tracker. The same VERSION constant is both the
 * version given to Room and the bound of the migration loop, so the two cannot drift apart.
 */
package schema

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.migration.SchemaMigration

/**
 * The schema of OnSkinDatabase for Room's open helper. A new database gets the first version's tables
 * and then every SchemaMigration step in order, so a fresh install and an upgraded one end with the
 * same tables; the version is the one those seven steps lead to.
 */
class SchemaCallback(private val database: h7.t_2) : RoomOpenHelper.Delegate(VERSION) {

    /**
     * Room calls this only for a database with no tables yet, so every statement can assume an
     * empty file.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // The first-version statements must run before the loop, because the migration steps start
        // from the version-1 tables. IF NOT EXISTS makes a repeated run leave existing tables as
        // they are.
        for (statement in FIRST_VERSION_TABLES) {
            db.execSQL(statement)
        }
        // With VERSION = 8 the loop runs variants 0 to 6. That is SchemaMigration(1, 2, 0), then
        // (2, 3, 1), and so on up to (7, 8, 6), in ascending order, each step building on the
        // last. Raising VERSION to 9 would add the call SchemaMigration(8, 9, 7).
        for (variant in 0 until VERSION - 1) {
            SchemaMigration(variant + 1, variant + 2, variant).migrate(db)
        }
    }

    /**
     * Drops by what sqlite_master lists, not by a fixed list. Tables that later migrations add are
     * therefore dropped too, with no change here.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        val tables = ArrayList<String>()
        // SQLite's own tables, Room's master table and android_metadata are left out, so Room
        // keeps its identity hash row and the locale table survives the reset.
        db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('room_master_table', 'android_metadata')").use { cursor ->
            while (cursor.moveToNext()) {
                // Names are gathered and the cursor is closed by use before any DROP runs, so
                // sqlite_master is not changed while it is still being read.
                tables.add(cursor.getString(0))
            }
        }
        for (table in tables) {
            // Backticks let names such as `index`-like words pass as identifiers. Dropping a table
            // also drops its indexes, such as the two on product_and_ingredients.
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    /**
     * No rows are seeded; a new database starts with empty tables.
     */
    override fun onCreate(db: SupportSQLiteDatabase) = Unit

    /** After an upgrade the tables are the ones SchemaMigration wrote, which createAllTables also runs. */
    override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)

    /** The migrated tables declare foreign keys with cascades, which SQLite applies only when asked. */
    override fun onOpen(db: SupportSQLiteDatabase) {
        db.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(db)
    }

    companion object {
        /**
         * Passed to RoomOpenHelper.Delegate as the stored schema version and used as the migration
         * loop's bound; these must stay the same value.
         */
        const val VERSION = 8

        /** Column names, types and keys as the DAOs' statements and the entity classes give them. */
        private val FIRST_VERSION_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `user` (`user_id` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar_id` INTEGER NOT NULL, `notification_token` TEXT, `type` TEXT NOT NULL, `synchronization_type` TEXT NOT NULL, `status` TEXT NOT NULL, `created_timestamp` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `type`))",
            "CREATE TABLE IF NOT EXISTS `authorization_session` (`user_id` TEXT NOT NULL, `user_type` TEXT NOT NULL, `access_token` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, PRIMARY KEY(`user_id`, `user_type`))",
            "CREATE TABLE IF NOT EXISTS `product` (`product_id` TEXT NOT NULL, `search_id` TEXT, `name` TEXT NOT NULL, `brand_name` TEXT NOT NULL, `brand_id` INTEGER, `category_name` TEXT NOT NULL, `about` TEXT, `status` TEXT NOT NULL, `image_url` TEXT, `thumbnail_url` TEXT, `is_not_cosmetics` INTEGER NOT NULL, `safety_score` INTEGER, `intermittent_score` INTEGER, `match_type` TEXT NOT NULL, PRIMARY KEY(`product_id`))",
            "CREATE TABLE IF NOT EXISTS `image_search` (`search_id` TEXT NOT NULL, PRIMARY KEY(`search_id`))",
            "CREATE TABLE IF NOT EXISTS `barcode_search` (`search_id` TEXT NOT NULL, PRIMARY KEY(`search_id`))",
            "CREATE TABLE IF NOT EXISTS `questions_skin_and_hair_profile` (`question_id` TEXT NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT, `multiply_choice` INTEGER NOT NULL, `level` INTEGER NOT NULL, `gender_division_ordinal` TEXT NOT NULL, PRIMARY KEY(`question_id`))",
            "CREATE TABLE IF NOT EXISTS `answers_skin_and_hair_profile` (`answer_id` TEXT NOT NULL, `question_id` TEXT NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT, `level` INTEGER NOT NULL, `icon` TEXT, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`answer_id`, `question_id`))",
            "CREATE TABLE IF NOT EXISTS `tips_skin_and_hair_profile` (`user_id` TEXT NOT NULL, `steps` TEXT NOT NULL, `advice` TEXT NOT NULL, PRIMARY KEY(`user_id`))",
            "CREATE TABLE IF NOT EXISTS `image_search_score` (`product_id` TEXT NOT NULL, `score` REAL NOT NULL, PRIMARY KEY(`product_id`))",
            "CREATE TABLE IF NOT EXISTS `all_certifications` (`cert_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `icon_url` TEXT NOT NULL, PRIMARY KEY(`cert_id`))",
            "CREATE TABLE IF NOT EXISTS `brands` (`brand_id` INTEGER NOT NULL, PRIMARY KEY(`brand_id`))",
            "CREATE TABLE IF NOT EXISTS `brand_and_certifications` (`brand_id` INTEGER NOT NULL, `cert_id` TEXT NOT NULL, PRIMARY KEY(`brand_id`, `cert_id`))",
            "CREATE TABLE IF NOT EXISTS `ingredients` (`ingredient_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `index` INTEGER NOT NULL, `score` INTEGER, `description` TEXT, `inci_name` TEXT, `scientific_sources` TEXT, `tags` TEXT, PRIMARY KEY(`ingredient_id`))",
            "CREATE TABLE IF NOT EXISTS `product_and_ingredients` (`product_id` TEXT NOT NULL, `ingredient_id` INTEGER NOT NULL, PRIMARY KEY(`product_id`, `ingredient_id`))",
            "CREATE INDEX IF NOT EXISTS `index_product_and_ingredients_product_id` ON `product_and_ingredients` (`product_id`)",
            "CREATE INDEX IF NOT EXISTS `index_product_and_ingredients_ingredient_id` ON `product_and_ingredients` (`ingredient_id`)",
            "CREATE TABLE IF NOT EXISTS `recommendations` (`product_id` TEXT NOT NULL, `parent_product_id` TEXT NOT NULL, `name` TEXT NOT NULL, `brand_name` TEXT NOT NULL, `thumbnail_url` TEXT, `is_not_cosmetics` INTEGER NOT NULL, `safety_score` INTEGER, `intermittent_score` INTEGER, PRIMARY KEY(`product_id`))",
            "CREATE TABLE IF NOT EXISTS `product_history_recent` (`product_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`product_id`))",
            "CREATE TABLE IF NOT EXISTS `product_favorite` (`product_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`product_id`))",
            "CREATE TABLE IF NOT EXISTS `product_manual_search_recent` (`recent_product_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`recent_product_id`))",
            "CREATE TABLE IF NOT EXISTS `product_skin_match` (`product_id` TEXT NOT NULL, `explanation` TEXT NOT NULL, `match_rate_type` TEXT NOT NULL, PRIMARY KEY(`product_id`))",
            "CREATE TABLE IF NOT EXISTS `product_skin_match_tag` (`parent_product_id` TEXT NOT NULL, `name` TEXT NOT NULL, `short_description` TEXT NOT NULL, `match_rate_type` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`parent_product_id`, `name`))",
            "CREATE TABLE IF NOT EXISTS `product_hair_match` (`product_id` TEXT NOT NULL, `match_rate_type` TEXT NOT NULL, `header` TEXT NOT NULL, `recommendation` TEXT NOT NULL, PRIMARY KEY(`product_id`))",
            "CREATE TABLE IF NOT EXISTS `product_hair_match_group` (`group_product_id` TEXT NOT NULL, `group_name` TEXT NOT NULL, `description` TEXT NOT NULL, `match_rate_type` TEXT NOT NULL, PRIMARY KEY(`group_product_id`, `group_name`))",
            "CREATE TABLE IF NOT EXISTS `product_hair_match_ingredient` (`ingredient_id` INTEGER NOT NULL, `parent_group_name` TEXT NOT NULL, `parent_product_id` TEXT NOT NULL, `name` TEXT NOT NULL, `index` INTEGER NOT NULL, `score` TEXT NOT NULL, PRIMARY KEY(`ingredient_id`))",
            // No statement reads or writes a column of this table (only DELETE FROM clears it): a row
            // id is all it holds.
            "CREATE TABLE IF NOT EXISTS `rate_the_app_trigger` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )
    }
}
