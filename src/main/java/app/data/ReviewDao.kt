/*
 * Builds the write statements and query pairs for one database, and fills a map of review ids with
 * their user_review_message rows. Field initialisers and the init block run in declaration order,
 * so the five kept SharedStatement fields exist before reviewQueries and the later pairs are
 * built. loadMessages takes a map whose keys are message ids and replaces the value of each key it
 * finds with a UserReviewMessageEntity; ReviewQueryCallable calls it with all values set to null.
 * The companion turns Expansion and TranslationType into the upper-case names stored in the type
 * and translation_type columns, and back again.
 */
package app.data

import app.review.model.Expansion
import app.review.model.TranslationType
import app.review.model.UserReviewMessageEntity
import com.cyridex.database.OnSkinDatabase
import app.data.y0_2
import h7.t_2
import app.ui.common.r_2
import app.productui.u1_2
import app.config3.c_2
import text.TextBuilder

class ReviewDao(database: OnSkinDatabase) {
    @JvmField
    public val database: t_2 = database

    public val insertMessageAdapter: SharedStatement

    public val insertReviewAdapter: SharedStatement

    public val deleteReviewAdapter: SharedStatement

    public val deleteMessageAdapter: SharedStatement

    public val updateMessageAdapter: SharedStatement

    init {
        // Each statement gets its own integer; 3 to 10 are used in order, and only the ones
        // assigned to fields can be reached later.
        this.insertMessageAdapter = SharedStatement(database, 3)
        this.insertReviewAdapter = SharedStatement(database, 4)
        // Statements 5, 7 and 9 are created but not kept
        SharedStatement(database, 5)
        this.deleteReviewAdapter = SharedStatement(database, 6)
        SharedStatement(database, 7)
        this.deleteMessageAdapter = SharedStatement(database, 8)
        SharedStatement(database, 9)
        this.updateMessageAdapter = SharedStatement(database, 10)
    }

    public val reviewQueries = y0_2(InsertAdapter(database, 20), UpdateAdapter(database, 15))

    /**
     * Unlike reviewQueries and summaryQueries, this pair, productQueries and pageQueries also pass
     * the dao itself into their adapters. These objects are built during construction, so they see
     * a dao whose later fields are not yet set.
     */
    public val messageQueries = y0_2(InsertAdapter(this, database, 17), UpdateAdapter(this, database, 16))

    public val productQueries = y0_2(ReviewInsertAdapter(this, database, 1), ReviewUpdateAdapter(this, database, 2))

    public val pageQueries = y0_2(InsertAdapter(this, database, 18), UpdateAdapter(this, database, 17))

    public val summaryQueries = y0_2(InsertAdapter(database, 19), UpdateAdapter(database, 18))

    /**
     * Fills map in place and returns nothing. A key that matches a user_review_message row gets
     * that row's entity as its value; a key with no row keeps the value it already had.
     */
    public fun loadMessages(map: u0.e_2<String?, UserReviewMessageEntity?>) {
        val keysSet = map.keys;
        val keySet = keysSet as u0.b_2<String?>;
        if (keySet.a.isEmpty()) {
            return;
        }
        // Over 999 keys: hand the map to the chunked loader
        if (map.c > 999) {
            r_2.M(map, false, { chunk: u0.e_2<String?, UserReviewMessageEntity?> -> loadMessages(chunk) });
            return;
        }
        val _stringBuilder = TextBuilder.of("SELECT `message_review_id`,`text`,`translated_text`,`type`,`translation_type`,`translation_in_progress` FROM `user_review_message` WHERE `message_review_id` IN (");
        val _inputSize = keySet.a.c;
        // The same _inputSize goes to c_2.L and to a8.t_2.n, and the loop below binds exactly one
        // argument per key, starting at 1. With keys a, b and c, arguments 1, 2 and 3 are bound.
        c_2.L(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        val _sql = _stringBuilder.toString();
        val _stmt = a8.t_2.n(_inputSize, _sql);
        var _argIndex = 1;
        val it = keySet.iterator();
        while (it.hasNext()) {
            _stmt.l(_argIndex, it.next() as String);
            ++_argIndex;
        }
        val _cursor = s30.e_2.R(this.database, _stmt, false);
        try {
            val _cursorIndexOfItemId = u1_2.E(_cursor, "message_review_id");
            // If the result has no message_review_id column, no entries are filled; the finally
            // block still closes the cursor.
            if (_cursorIndexOfItemId == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_cursorIndexOfItemId);
                // Rows are stored only when their id is already a key, so the map never gains keys
                // it was not given.
                val containsKey = map.containsKey(_tmpKey);
                if (containsKey) {
                    // Columns are read by fixed positions 0 to 5, in the order of the SELECT list
                    // above. Reordering that list means changing these indices too. Only
                    // translated_text may be null.
                    val _tmpReviewId = _cursor.getString(0);
                    val _tmpText = _cursor.getString(1);
                    val _tmpTranslatedText: String?;
                    if (_cursor.isNull(2)) {
                        _tmpTranslatedText = null;
                    } else {
                        _tmpTranslatedText = _cursor.getString(2);
                    }
                    val _tmp = _cursor.getString(3);
                    val _tmpExpansion = ReviewDao.expansionFromString(_tmp);
                    val _tmp_1 = _cursor.getString(4);
                    val _tmpTranslationType = ReviewDao.translationTypeFromString(_tmp_1);
                    val _tmp_2 = _cursor.getInt(5);
                    // translation_in_progress is stored as an integer, and any non-zero value
                    // reads as true.
                    val _tmpIsTranslationInProgress = _tmp_2 != 0;
                    val _item = UserReviewMessageEntity(_tmpReviewId, _tmpText, _tmpTranslatedText, _tmpExpansion, _tmpTranslationType, _tmpIsTranslationInProgress);
                    map.put(_tmpKey, _item);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    public companion object {
        /** expansionToString under the name EntityUpdateAdapter (the user_review_message update) calls it by. */
        @JvmStatic
        public fun typeToString(dao: ReviewDao, value: Expansion): String = expansionToString(dao, value)

        @JvmStatic
        public fun translationTypeToString(dao: ReviewDao, value: TranslationType): String {
            val _tmp: String;
            when (value.ordinal) {
                0 -> _tmp = "SEE_TRANSLATION"
                1 -> _tmp = "SEE_ORIGINAL"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value)
            }
            return _tmp;
        }

        @JvmStatic
        public fun expansionToString(dao: ReviewDao, value: Expansion): String {
            val _tmp: String;
            when (value.ordinal) {
                0 -> _tmp = "EXPANDED"
                1 -> _tmp = "COLLAPSED"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value)
            }
            return _tmp;
        }

        @JvmStatic
        public fun translationTypeFromString(value: String): TranslationType {
            val _tmp: TranslationType;
            if (value.equals("SEE_ORIGINAL")) {
                _tmp = TranslationType.SEE_ORIGINAL;
            } else if (value.equals("SEE_TRANSLATION")) {
                _tmp = TranslationType.SEE_TRANSLATION;
            } else {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
            return _tmp;
        }

        @JvmStatic
        public fun expansionFromString(value: String): Expansion {
            val _tmp: Expansion;
            if (value.equals("EXPANDED")) {
                _tmp = Expansion.EXPANDED;
            } else if (value.equals("COLLAPSED")) {
                _tmp = Expansion.COLLAPSED;
            } else {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
            return _tmp;
        }
    }
}
