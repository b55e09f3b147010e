/*
 * Runs one of several Room database operations, chosen by opType, against a DAO object and one
 * input value. Writes (4 delete, 5 upsert of a session, 12 upsert of a list, 14 insert of a
 * message) each run inside a transaction. The transaction is marked successful only after the work
 * succeeds and is always ended in a finally block, so a thrown exception rolls the work back.
 * Operation 13 reads rows into a list, and any other opType throws IllegalStateException.
 */
package app.sync;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.community5.CommunityMessageEntity;
import app.data.DaoHolder2;
import app.data.DeleteQueryProvider;
import app.room.SharedStatement;
import app.data.EntityInsertionAdapter;
import auth2.AuthorizationSession;
import kotlin.Unit;
import app.data.CommunityDao;
import app.data.ConvertingInsertAdapter;

import java.util.concurrent.Callable;

/*
 * The operations of this callable that the built DAOs run (the sign-in session's delete and insert, 4 and 5;
 * CommunityDao.saveMessage, 14); the others (other
 * versions' DAO members and analytics) stand verbatim in DaoCallableRest.java, which stays out of the build.
 */
public final class DaoCallable implements Callable {
    // Selects which of the operations in call() runs.
    public final int opType;

    /**
     * Cast according to opType: DaoHolder2 for 4 and 5, CommunityDao for 14, CallbackAdapter for
     * 12 and 13. A wrong type fails with ClassCastException in call().
     */
    public final Object target;
    /**
     * The input for the operation: a String for 4, an AuthorizationSession for 5, a
     * CommunityMessageEntity for 14, a List for 12 and the query for 13.
     */
    public final Object argument;

    public DaoCallable(int opType, Object target, Object argument) {
        this.opType = opType;
        this.argument = argument;
        this.target = target;
    }

    @Override

    public final Object call() {
        // An opType whose case stands in DaoCallableRest.java throws here.
        switch (opType) {
            case 4: {
                Object target2 = target;
                Object arg2 = argument;
                DaoHolder2 holder = (DaoHolder2) target2;
                SharedStatement deleteStatement = (DeleteQueryProvider) holder.deleteStatement;
                RoomDatabase database = (RoomDatabase) holder.database;
                // The pooled statement is handed back in the outer finally, even when the
                // transaction throws.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // Binds the two placeholders: the argument first and the fixed text "LOGGED_IN"
                // second.
                statement.bindString(1, (String) arg2);
                statement.bindString(2, "LOGGED_IN");
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // endTransaction commits only when this call has been reached; otherwise
                        // the delete is rolled back.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
            }
            case 5: {
                Object target2 = target;
                Object arg2 = argument;
                DaoHolder2 holder = (DaoHolder2) target2;
                RoomDatabase database = (RoomDatabase) holder.database;
                // Reads the same field as the line above, so both names refer to one database
                // object.
                RoomDatabase sameDatabase = (RoomDatabase) holder.database;
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) holder.sessionAdapter).upsert((AuthorizationSession) arg2);
                    sameDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sameDatabase.endTransaction();
                }
            }
            case 14: {
                Object target2 = target;
                Object arg2 = argument;
                CommunityDao dao = (CommunityDao) target2;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    ConvertingInsertAdapter insertAdapter = dao.followedQuestionsLoader;
                    CommunityMessageEntity entity = (CommunityMessageEntity) arg2;
                    SupportSQLiteStatement statement = insertAdapter.acquire();
                    long rowId;
                    try {
                        insertAdapter.bind(statement, entity);
                        // executeInsert returns the row id of the new row, which becomes the Long
                        // result of call().
                        rowId = statement.executeInsert();
                    } finally {
                        // The statement is released before the transaction is marked successful,
                        // and it is released whether or not the insert throws.
                        insertAdapter.release(statement);
                    }
                    Long result = Long.valueOf(rowId);
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
            // The all_certifications DAO (CallbackAdapter): 12 stores the fetched certifications, 13 reads them.
            case 12: {
                Object target2 = target;
                Object arg2 = argument;
                app.data.CallbackAdapter adapter2 = (app.data.CallbackAdapter) target2;
                RoomDatabase database = (RoomDatabase) adapter2.source;
                database.beginTransaction();
                try {
                    ((app.data.EntityInsertionAdapter) adapter2.extra).upsertionAdapter.upsert((java.util.List) arg2);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 13: {
                Object target2 = target;
                Object arg2 = argument;
                RoomDatabase database = (RoomDatabase) ((app.data.CallbackAdapter) target2).source;
                h7.x_2 query = (h7.x_2) arg2;
                android.database.Cursor cursor = util.DbUtil.query(database, query, false);
                try {
                    // Throws IllegalArgumentException if the result set lacks the column, before
                    // any row is read.
                    int certIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cert_id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int iconUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    // Presized to the row count, so it holds one CertificationEntity per row, in
                    // cursor order.
                    java.util.ArrayList certifications = new java.util.ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        certifications.add(new certification.CertificationEntity(cursor.getString(certIdIndex), cursor.getString(nameIndex), cursor.getString(descriptionIndex), cursor.getString(iconUrlIndex)));
                    }
                    return certifications;
                } finally {
                    cursor.close();
                    // Runs after the cursor is closed, even when reading a row throws.
                    query.B();
                }
            }
            default:
                throw new IllegalStateException("No DAO operation " + opType);
        }
    }
}
