/*
 * Supplies the SQL text for a statement holder, with cat choosing one of 30 fixed DELETE or UPDATE
 * strings, while the database goes to the h7.z_2 superclass. The strings touch chat, user, user
 * review, UV index and work-scheduling tables, and each ? must be bound in order by whoever runs
 * the statement.
 */
package app.data;

public final class WorkSpecStatement extends h7.z_2 {

    /**
     * Fixed at construction, so one instance always returns the same SQL. Values 0 to 28 pick a
     * case; any other value, negatives included, gives the last_enqueue_time update.
     */
    public final int cat;

    public WorkSpecStatement(final h7.t_2 database, final int cat) {
        super(database);
        this.cat = cat;
    }

    @Override
    public final String b() {
        switch (this.cat) {
            case 0:
                return "DELETE FROM chat_conversation";
            case 1:
                return "DELETE FROM chat_questions WHERE id = ?";
            case 2:
                // The single ? inside IN takes exactly one value, so each run removes users of one
                // type only.
                return "\n        DELETE FROM user\n        WHERE type IN (?)\n    ";
            case 3:
                return "\n            DELETE FROM user_review_for_products_remote_keys\n            WHERE product_id = ?\n        ";
            case 4:
                return "DELETE FROM user_review_for_products_remote_keys";
            case 5:
                return "\n            DELETE FROM user_review\n            WHERE product_id = ?\n        ";
            case 6:
                return "\n            DELETE FROM user_review\n            WHERE product_review_id = ?\n        ";
            case 7:
                return "DELETE FROM user_review";
            case 8:
                return "\n            DELETE FROM user_review_message\n            WHERE message_review_id = ?\n        ";
            case 9:
                return "\n            DELETE FROM user_review_product_metrics\n            WHERE product_id = ?\n        ";
            case 10:
                return "DELETE FROM user_review_product_metrics";
            case 11:
                return "DELETE FROM last_uv_index";
            case 12:
                // Cat 12 deletes only the row for one generation, while cat 13 below removes the
                // rows for every generation of the work spec.
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 13:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 14:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 15:
                return "DELETE FROM WorkProgress";
            case 16:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 17:
                // Where two placeholders appear, as here and in cats 19, 23, 25, 28 and the
                // default, the new value comes first and the id second.
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 18:
                // 9223372036854775807 is Long.MAX_VALUE; the generation check limits the reset to
                // the generation bound as the second parameter.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 19:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 20:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 21:
                // Rows in states 2, 3 or 5 are deleted only when no dependency row names them as
                // the prerequisite of a work spec outside those states.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 22:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 23:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 24:
                return "DELETE FROM workspec WHERE id=?";
            case 25:
                return "UPDATE workspec SET state=? WHERE id=?";
            case 26:
                return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            case 27:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            case 28:
                return "UPDATE workspec SET output=? WHERE id=?";
            default:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
        }
    }

}
