/*
 * Maps an integer kind to one fixed SQL DELETE statement that Room's shared-statement support can
 * run. The kind is set once in the constructor, and createQuery returns the SQL text for it. Some
 * statements clear a whole table. Others remove only the rows matched by one or two ?
 * placeholders, whose values the user of the statement must bind in the order they appear.
 */
package app.data;

import androidx.room.RoomDatabase;
import app.room.SharedStatement;

public final class DeleteQueryProvider extends SharedStatement {
    /**
     * Chooses the statement: 0 through 28 each have their own case, and every other value,
     * negative ones included, falls to the chat_conversation delete.
     */
    public final int kind;

    /**
     * The database goes to SharedStatement, which TransactionCallable in this package drives
     * through acquire and release around each execution.
     */
    public DeleteQueryProvider(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    /**
     * Gives the same text on every call for a given instance, since kind is final.
     */
    @Override
    public final String createQuery() {
        // Example: kind 22 yields a delete with two placeholders, so position 1 takes
        // parent_product_id and position 2 takes name; kind 17 yields a whole-table delete with
        // nothing to bind.
        switch (this.kind) {
            case 0:
                return "DELETE FROM active_subscription";
            case 1:
                // The multi-line strings carry newlines and indentation that SQLite treats as
                // plain whitespace.
                return "\n        DELETE FROM authorization_session\n        WHERE user_id = ?\n        AND user_type = ?\n    ";
            case 2:
                return "\n            DELETE FROM community_discussion_by_me_message_remote_keys\n            WHERE question_id = ?\n        ";
            case 3:
                return "\n            DELETE FROM community_thread_message_remote_keys\n            WHERE server_discussion_message_id = ?\n        ";
            case 4:
                return "\n            DELETE FROM community_followed_question\n            WHERE question_id = ?\n        ";
            case 5:
                return "DELETE FROM community_followed_question";
            case 6:
                return "DELETE FROM community_popular_question_remote_keys";
            case 7:
                return "DELETE FROM community_topic_remote_keys";
            case 8:
                return "DELETE FROM community_saved_question_remote_keys";
            case 9:
                return "\n            DELETE FROM community_topic_question_remote_keys\n            WHERE topic_id = ?\n        ";
            case 10:
                return "\n            DELETE FROM community_discussion_popular_message_remote_keys\n            WHERE question_id = ?\n        ";
            case 11:
                return "\n            DELETE FROM community_discussion_newest_message_remote_keys\n            WHERE question_id = ?\n        ";
            case 12:
                return "DELETE FROM image_search_score";
            case 13:
                return "DELETE FROM my_review";
            case 14:
                return "DELETE FROM my_review_remote_keys";
            case 15:
                return "DELETE FROM my_review WHERE review_id = ?";
            case 16:
                return "DELETE FROM mystery_product";
            case 17:
                return "DELETE FROM sunscreen_product_id";
            case 18:
                return "DELETE FROM product_manual_search_recent";
            case 19:
                return "\n        DELETE FROM product_manual_search_recent \n        WHERE recent_product_id = ?\n    ";
            case 20:
                return "DELETE FROM product_skin_match";
            case 21:
                return "DELETE FROM product_skin_match_tag";
            case 22:
                return "\n            DELETE FROM product_skin_match_tag\n            WHERE parent_product_id = ?\n            AND name = ?\n        ";
            case 23:
                return "DELETE FROM product_hair_match";
            case 24:
                return "DELETE FROM product_hair_match_group";
            case 25:
                return "DELETE FROM product_hair_match_ingredient";
            case 26:
                return "\n        DELETE FROM product_hair_match_group\n        WHERE group_product_id = ?\n        AND group_name = ?\n    ";
            case 27:
                return "DELETE FROM rate_the_app_trigger";
            case 28:
                return "DELETE FROM tips_skin_and_hair_profile";
            // Reached for any kind outside 0 to 28, and it needs one id bound.
            default:
                return "DELETE FROM chat_conversation WHERE id = ?";
        }
    }
}
