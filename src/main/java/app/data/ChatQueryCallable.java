/*
 * Runs one of five read queries against the loader's context database, chosen by cat, and maps the
 * cursor rows to chat entities. Cats 0 and 1 return the first row's conversation or question, or
 * null when there are no rows. Cats 2 and 3 return every row as a ChatQuestionEntity. The
 * remaining branch returns each conversation paired with its questions. Every branch closes its
 * cursor in a finally block; cats 0, 1 and 3 also call B on the query there, while for cats 2 and
 * 4 that call comes from finalize.
 */
package app.data;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.chat.ChatConversationAndQuestions;
import app.chat.ChatConversationEntity;
import app.chat.ChatQuestionEntity;
import app.db.DbUtil;
import app.productui.ProductUiUtils;
import app.sync.EncodingHelper;

public final class ChatQueryCallable implements Callable {
    /**
     * Any value other than 0 to 3 takes the conversation-with-questions branch in call.
     */
    public final int cat;
    /**
     * Its context field is cast to h7.t_2 and used as the database in every branch, and the last
     * branch also calls its loadQuestions.
     */
    public final ChatQuestionLoader context;
    public final h7.x_2 $query;

    public ChatQueryCallable(final ChatQuestionLoader chatQuestionLoader1, final h7.x_2 sqlQuery2, final int cat) {
        this.cat = cat;
        this.context = chatQuestionLoader1;
        this.$query = sqlQuery2;
    }

    @Override
    public final Object call() {
        switch (this.cat) {
            case 0: {
                final h7.t_2 db = (h7.t_2) this.context.context;
                final h7.x_2 query = this.$query;
                final Cursor cursor = DbUtil.query(db, query, false);
                ChatConversationEntity result;
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // reads below do not depend on the column order of the query.
                    final int intValue2 = ProductUiUtils.getColumnIndexOrThrow(cursor, "user_id");
                    final int intValue3 = ProductUiUtils.getColumnIndexOrThrow(cursor, "id");
                    // Only the first row is read and any further rows are ignored; a query with no
                    // rows gives null.
                    if (cursor.moveToFirst()) {
                        result = new ChatConversationEntity(cursor.getInt(intValue2));
                        // user_id goes to the constructor and the id column is copied into the
                        // entity's timestamp field.
                        result.timestamp = cursor.getLong(intValue3);
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                    query.B();
                }
                return result;
            }
            case 1: {
                final h7.t_2 db = (h7.t_2) this.context.context;
                final h7.x_2 query = this.$query;
                final Cursor cursor = DbUtil.query(db, query, false);
                ChatQuestionEntity result = null;
                try {
                    final int idIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "id");
                    final int questionIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_text");
                    final int answerIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "answer_text");
                    final int notSentIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "not_sent");
                    final int conversationIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "conversation_id");
                    final int createdAtIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "created_at");
                    if (cursor.moveToFirst()) {
                        final long id = cursor.getLong(idIndex);
                        final String questionText = cursor.getString(questionIndex);
                        // answer_text is the only column checked for NULL here, so a question
                        // without an answer gets a null answerText.
                        final String answerText = cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex);
                        // Any non-zero not_sent value counts as true, so both 1 and 2 give true
                        // and only 0 gives false.
                        final boolean notSent = cursor.getInt(notSentIndex) != 0;
                        final long conversationId = cursor.getLong(conversationIndex);
                        // created_at is read as a long and turned into an Instant by
                        // EncodingHelper.
                        final Instant createdAt = EncodingHelper.toInstant(cursor.getLong(createdAtIndex));
                        result = new ChatQuestionEntity(id, questionText, answerText, notSent, conversationId, createdAt);
                    }
                } finally {
                    cursor.close();
                    query.B();
                }
                return result;
            }
            case 2: {
                final Cursor cursor = DbUtil.query((h7.t_2) this.context.context, this.$query, false);
                ArrayList<ChatQuestionEntity> results;
                try {
                    final int idIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "id");
                    final int questionIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_text");
                    final int answerIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "answer_text");
                    final int notSentIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "not_sent");
                    final int conversationIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "conversation_id");
                    final int createdAtIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "created_at");
                    // Presized from getCount; with no rows the loop adds nothing, and an empty
                    // list is returned rather than null.
                    results = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final long id = cursor.getLong(idIndex);
                        final String questionText = cursor.getString(questionIndex);
                        final String answerText = cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex);
                        final boolean notSent = cursor.getInt(notSentIndex) != 0;
                        final long conversationId = cursor.getLong(conversationIndex);
                        final Instant createdAt = EncodingHelper.toInstant(cursor.getLong(createdAtIndex));
                        results.add(new ChatQuestionEntity(id, questionText, answerText, notSent, conversationId, createdAt));
                    }
                } finally {
                    // Only the cursor is closed here; B on the query comes from finalize for this
                    // cat.
                    cursor.close();
                }
                return results;
            }
            case 3: {
                final h7.t_2 db = (h7.t_2) this.context.context;
                final h7.x_2 query = this.$query;
                final Cursor cursor = DbUtil.query(db, query, false);
                ArrayList<ChatQuestionEntity> results;
                try {
                    final int idIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "id");
                    final int questionIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "question_text");
                    final int answerIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "answer_text");
                    final int notSentIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "not_sent");
                    final int conversationIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "conversation_id");
                    final int createdAtIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "created_at");
                    results = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final long id = cursor.getLong(idIndex);
                        final String questionText = cursor.getString(questionIndex);
                        final String answerText = cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex);
                        final boolean notSent = cursor.getInt(notSentIndex) != 0;
                        final long conversationId = cursor.getLong(conversationIndex);
                        final Instant createdAt = EncodingHelper.toInstant(cursor.getLong(createdAtIndex));
                        results.add(new ChatQuestionEntity(id, questionText, answerText, notSent, conversationId, createdAt));
                    }
                } finally {
                    cursor.close();
                    query.B();
                }
                return results;
            }
            default: {
                final ChatQuestionLoader loader1 = this.context;
                final h7.t_2 db = (h7.t_2) loader1.context;
                // c is called before the cursor is opened, p only after both passes finish without
                // throwing, and k in the outer finally on every path, so the whole read sits
                // between c and k.
                db.c();
                ArrayList<ChatConversationAndQuestions> results;
                try {
                    final Cursor cursor = DbUtil.query(db, this.$query, true);
                    try {
                        final int intValue2 = ProductUiUtils.getColumnIndexOrThrow(cursor, "user_id");
                        final int intValue3 = ProductUiUtils.getColumnIndexOrThrow(cursor, "id");
                        final u0.m_2 questionsById = new u0.m_2(null);
                        // First pass: each distinct id gets one empty ArrayList in questionsById.
                        // The b check means a repeated id keeps its first list rather than getting
                        // a new one.
                        while (cursor.moveToNext()) {
                            final long key = cursor.getLong(intValue3);
                            if (!questionsById.b(key)) {
                                questionsById.h(new ArrayList<>(), key);
                            }
                        }
                        // Rewinds to before the first row so that moveToNext in the second pass
                        // starts again at row 0; without it the second loop would read nothing.
                        cursor.moveToPosition(-1);
                        // loadQuestions receives questionsById after every id has a list and
                        // before any pair is built, so each pair below gets the list as it stands
                        // after this call.
                        loader1.loadQuestions(questionsById);
                        results = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final ChatConversationEntity entity8 = new ChatConversationEntity(cursor.getInt(intValue2));
                            entity8.timestamp = cursor.getLong(intValue3);
                            // Rows that share an id get the same list object from questionsById.
                            final ArrayList questions = (ArrayList) questionsById.c(cursor.getLong(intValue3));
                            results.add(new ChatConversationAndQuestions(entity8, questions));
                        }
                        // Reached only when both passes succeed; an exception skips p but still
                        // closes the cursor and calls k.
                        db.p();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    db.k();
                }
                return results;
            }
        }
    }

    // Queries not released after the call are released when the callable is collected
    @Override
    public void finalize() throws Throwable {
        // Cats 2 and 4 return here without calling super.finalize; every other cat goes on to it.
        switch (this.cat) {
            case 2:
                this.$query.B();
                return;
            case 4:
                this.$query.B();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
