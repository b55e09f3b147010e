/*
 * Runs one of four parameterless statements held by a CommunityDao, with kind choosing
 * followedQuestionStore, topicDetailsStore, topicPreviewStore or, for any other value,
 * messageUpdateStore. Each branch takes a statement from its z_2 with a(), runs
 * executeUpdateDelete between the database's c() and p() calls, and returns Unit. Two nested
 * finally blocks fix the cleanup order: k() on the database first, then c(statement) on the same
 * z_2 the statement came from.
 */
package app.data;

import h7.t_2;
import h7.z_2;
import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class ProductReleaseTask implements Callable {
    // Selects which shared statement call() runs
    public final int kind;
    public final CommunityDao database;

    public ProductReleaseTask(CommunityDao communityDao, int i) {
        this.kind = i;
        this.database = communityDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                CommunityDao communityDao = this.database;
                z_2 sharedStatement = communityDao.followedQuestionStore;
                t_2 roomDatabase = communityDao.database;
                // a() is called before either try, so if it throws there is no statement and
                // neither k() nor c(statement) runs.
                SupportSQLiteStatement statement = sharedStatement.a();
                try {
                    roomDatabase.c();
                    try {
                        // executeUpdateDelete returns the number of affected rows, which is
                        // dropped here; callers only ever receive Unit.
                        statement.executeUpdateDelete();
                        roomDatabase.p();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    sharedStatement.c(statement);
                }
            case 1:
                CommunityDao communityDao2 = this.database;
                z_2 sharedStatement2 = communityDao2.topicDetailsStore;
                t_2 roomDatabase2 = communityDao2.database;
                SupportSQLiteStatement statement2 = sharedStatement2.a();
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
                z_2 sharedStatement3 = communityDao3.topicPreviewStore;
                t_2 roomDatabase3 = communityDao3.database;
                SupportSQLiteStatement statement3 = sharedStatement3.a();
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
            // Any kind other than 0, 1 or 2, negatives included, runs the messageUpdateStore
            // statement.
            default:
                CommunityDao communityDao4 = this.database;
                z_2 sharedStatement4 = communityDao4.messageUpdateStore;
                t_2 roomDatabase4 = communityDao4.database;
                SupportSQLiteStatement statement4 = sharedStatement4.a();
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
        }
    }
}
