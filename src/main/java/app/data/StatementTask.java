/*
 * Runs one of six single-parameter statements held by a CommunityDao, binding argument to
 * parameter 1 before running it. Kinds 0 to 4 use messageAnchorStore, threadAnchorStore,
 * questionTopicStore, questionFollowStore and messageLikeStore; any other value uses
 * messageStatusStore. Each branch takes the statement with a(), binds it, executes it between the
 * database's c() and p() calls and returns Unit. Nested finally blocks call k() and then
 * c(statement).
 */
package app.data;

import h7.t_2;
import h7.z_2;
import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class StatementTask implements Callable {
    // Selects which shared statement call() runs
    public final int kind;
    // Bound to the statement's first parameter
    public final int argument;
    public final CommunityDao database;

    /**
     * argument comes before kind in the parameter list: new StatementTask(dao, 42, 3) binds 42 to
     * the questionFollowStore statement, not 3 to some other one.
     */
    public StatementTask(CommunityDao communityDao, int i, int i2) {
        this.kind = i2;
        this.database = communityDao;
        this.argument = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                CommunityDao communityDao = this.database;
                z_2 sharedStatement = communityDao.messageAnchorStore;
                t_2 roomDatabase = communityDao.database;
                SupportSQLiteStatement statement = sharedStatement.a();
                // bindLong widens the int to long, so a negative argument keeps its sign; binding
                // sits outside both try blocks, so if it throws, neither k() nor c(statement)
                // runs.
                statement.bindLong(1, this.argument);
                try {
                    roomDatabase.c();
                    try {
                        // The affected-row count from executeUpdateDelete is dropped; every branch
                        // returns Unit.
                        statement.executeUpdateDelete();
                        roomDatabase.p();
                        return Unit.INSTANCE;
                    } finally {
                        // k() runs whether or not execution throws, and only after it has run does
                        // the outer finally call c(statement).
                        roomDatabase.k();
                    }
                } finally {
                    sharedStatement.c(statement);
                }
            case 1:
                CommunityDao communityDao2 = this.database;
                z_2 sharedStatement2 = communityDao2.threadAnchorStore;
                t_2 roomDatabase2 = communityDao2.database;
                SupportSQLiteStatement statement2 = sharedStatement2.a();
                statement2.bindLong(1, this.argument);
                try {
                    roomDatabase2.c();
                    try {
                        statement2.executeUpdateDelete();
                        roomDatabase2.p();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.k();
                    }
                } finally {
                    sharedStatement2.c(statement2);
                }
            case 2:
                CommunityDao communityDao3 = this.database;
                z_2 sharedStatement3 = communityDao3.questionTopicStore;
                t_2 roomDatabase3 = communityDao3.database;
                SupportSQLiteStatement statement3 = sharedStatement3.a();
                statement3.bindLong(1, this.argument);
                try {
                    roomDatabase3.c();
                    try {
                        statement3.executeUpdateDelete();
                        roomDatabase3.p();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase3.k();
                    }
                } finally {
                    sharedStatement3.c(statement3);
                }
            case 3:
                CommunityDao communityDao4 = this.database;
                z_2 sharedStatement4 = communityDao4.questionFollowStore;
                t_2 roomDatabase4 = communityDao4.database;
                SupportSQLiteStatement statement4 = sharedStatement4.a();
                statement4.bindLong(1, this.argument);
                try {
                    roomDatabase4.c();
                    try {
                        statement4.executeUpdateDelete();
                        roomDatabase4.p();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase4.k();
                    }
                } finally {
                    sharedStatement4.c(statement4);
                }
            case 4:
                CommunityDao communityDao5 = this.database;
                z_2 sharedStatement5 = communityDao5.messageLikeStore;
                t_2 roomDatabase5 = communityDao5.database;
                SupportSQLiteStatement statement5 = sharedStatement5.a();
                statement5.bindLong(1, this.argument);
                try {
                    roomDatabase5.c();
                    try {
                        statement5.executeUpdateDelete();
                        roomDatabase5.p();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase5.k();
                    }
                } finally {
                    sharedStatement5.c(statement5);
                }
            // Any kind outside 0 to 4, negatives included, uses messageStatusStore.
            default:
                CommunityDao communityDao6 = this.database;
                z_2 sharedStatement6 = communityDao6.messageStatusStore;
                t_2 roomDatabase6 = communityDao6.database;
                SupportSQLiteStatement statement6 = sharedStatement6.a();
                statement6.bindLong(1, this.argument);
                try {
                    roomDatabase6.c();
                    try {
                        statement6.executeUpdateDelete();
                        roomDatabase6.p();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase6.k();
                    }
                } finally {
                    sharedStatement6.c(statement6);
                }
        }
    }
}
