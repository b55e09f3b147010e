/*
 * Deletes rows from one of six community anchor tables whose key column holds one of the given
 * ids, with cat choosing the table. Each branch builds the IN clause from the list size, has the
 * database compile it with d, and passes each id to x with positions 1 through n. It then calls c,
 * runs f, calls p and finally k. Cats 0 to 3 expect Integer ids and the other two branches Long
 * ids, and every branch returns Unit.INSTANCE.
 */
package app.data;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.strings.Placeholders;
import app.text.TextBuilder;
import kotlin.Unit;

public final class DeleteAnchorsCallable implements Callable {
    /**
     * 0 selects topic anchors by topic_id; 1 popular, 2 saved and 3 topic question anchors by
     * question_id; 4 discussion message anchors; and any other value thread message anchors, the
     * last two by their internal ids.
     */
    public final int cat;
    public final CommunityDao database;
    /**
     * The element type must match cat: Integer for 0 to 3 and Long otherwise. The cast in the for
     * loop throws ClassCastException on a mismatch, and in cats 0 to 3 a null element throws
     * NullPointerException at intValue.
     */
    public final ArrayList $ids;

    public DeleteAnchorsCallable(final CommunityDao communityDao1, final ArrayList argSet2, final int cat) {
        this.cat = cat;
        this.database = communityDao1;
        this.$ids = argSet2;
    }

    @Override
    public final Object call() {
        switch (this.cat) {
            case 0: {
                final StringBuilder builder = TextBuilder.createBuilder("\n            DELETE FROM community_topic_anchor\n            WHERE topic_id IN (");
                final ArrayList ids = this.$ids;
                // Placeholders.append gets only the count. The ids never enter the SQL text and go
                // to x instead, so [7, 9] gives 7 at position 1 and 9 at position 2.
                Placeholders.append(ids.size(), builder);
                final String sql = builder.append(")").append("\n").append("        ").toString();
                final h7.t_2 db = this.database.database;
                // The statement is compiled and filled before c is called, so a failure at this
                // point never reaches c or k.
                final o7.j_2 statement = db.d(sql);
                int counter = 1;
                for (final Integer item : (ArrayList<Integer>) ids) {
                    statement.x(counter, item.intValue());
                    counter++;
                }
                // p is reached only when f returns normally, and k runs in the finally on every
                // path, including after an exception from f.
                db.c();
                try {
                    statement.f();
                    db.p();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
            case 1: {
                final StringBuilder builder = TextBuilder.createBuilder("\n            DELETE FROM community_popular_question_anchor\n            WHERE question_id IN (");
                final ArrayList ids = this.$ids;
                Placeholders.append(ids.size(), builder);
                final String sql = builder.append(")").append("\n").append("        ").toString();
                final h7.t_2 db = this.database.database;
                final o7.j_2 statement = db.d(sql);
                int counter = 1;
                for (final Integer item : (ArrayList<Integer>) ids) {
                    statement.x(counter, item.intValue());
                    counter++;
                }
                db.c();
                try {
                    statement.f();
                    db.p();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
            case 2: {
                final StringBuilder builder = TextBuilder.createBuilder("\n            DELETE FROM community_saved_question_anchor\n            WHERE question_id IN (");
                final ArrayList ids = this.$ids;
                Placeholders.append(ids.size(), builder);
                final String sql = builder.append(")").append("\n").append("        ").toString();
                final h7.t_2 db = this.database.database;
                final o7.j_2 statement = db.d(sql);
                int counter = 1;
                for (final Integer item : (ArrayList<Integer>) ids) {
                    statement.x(counter, item.intValue());
                    counter++;
                }
                db.c();
                try {
                    statement.f();
                    db.p();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
            case 3: {
                final StringBuilder builder = TextBuilder.createBuilder("\n            DELETE FROM community_topic_question_anchor\n            WHERE question_id IN (");
                final ArrayList ids = this.$ids;
                Placeholders.append(ids.size(), builder);
                final String sql = builder.append(")").append("\n").append("        ").toString();
                final h7.t_2 db = this.database.database;
                final o7.j_2 statement = db.d(sql);
                int counter = 1;
                for (final Integer item : (ArrayList<Integer>) ids) {
                    statement.x(counter, item.intValue());
                    counter++;
                }
                db.c();
                try {
                    statement.f();
                    db.p();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
            case 4: {
                final StringBuilder builder = TextBuilder.createBuilder("\n            DELETE FROM community_discussion_message_anchor\n            WHERE internal_message_id IN (");
                final ArrayList ids = this.$ids;
                Placeholders.append(ids.size(), builder);
                final String sql = builder.append(")").append("\n").append("        ").toString();
                final h7.t_2 db = this.database.database;
                final o7.j_2 statement = db.d(sql);
                int counter = 1;
                // This loop casts each element to Long, so a list of Integer of the kind cats 0 to
                // 3 take throws before anything is passed to x.
                for (final Long item15 : (ArrayList<Long>) ids) {
                    statement.x(counter, item15);
                    counter++;
                }
                db.c();
                try {
                    statement.f();
                    db.p();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
            default: {
                // Same steps as cat 4, applied to the thread message anchor table and keyed by
                // internal_thread_message_id.
                final StringBuilder builder = TextBuilder.createBuilder("\n            DELETE FROM community_thread_message_anchor\n            WHERE internal_thread_message_id IN (");
                final ArrayList ids = this.$ids;
                Placeholders.append(ids.size(), builder);
                final String sql = builder.append(")").append("\n").append("        ").toString();
                final h7.t_2 db = this.database.database;
                final o7.j_2 statement = db.d(sql);
                int counter = 1;
                for (final Long item15 : (ArrayList<Long>) ids) {
                    statement.x(counter, item15);
                    counter++;
                }
                db.c();
                try {
                    statement.f();
                    db.p();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
        }
    }
}
