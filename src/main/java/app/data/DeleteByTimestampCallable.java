/*
 * Runs one of three actions on the stored long, chosen by cat. Cats 0 and 1 take a statement
 * holder from the ChatQuestionLoader owner, bind the long to its first parameter and run it as an
 * update or delete between the database's c, p and k calls. Any other cat logs an analytics bundle
 * through an InstallationController instead.
 */
package app.data;

import android.os.Bundle;

import java.util.concurrent.Callable;

import app.installation.InstallationController;
import kotlin.Unit;

public final class DeleteByTimestampCallable implements Callable {
    public final int cat;
    public final Object owner;
    public final long $timestamp;

    public DeleteByTimestampCallable(final Object owner, final long timestamp, final int cat) {
        this.cat = cat;
        this.owner = owner;
        this.$timestamp = timestamp;
    }

    @Override
    public final Object call() {
        switch (this.cat) {
            case 0: {
                final ChatQuestionLoader loader = (ChatQuestionLoader) this.owner;
                // Cat 0 uses the loader's deleteStatement and cat 1 its workSpecStatement; the
                // steps after this are the same for both.
                final h7.z_2 statement = (DeleteStatement) loader.deleteStatement;
                final h7.t_2 database = (h7.t_2) loader.context;
                final androidx.sqlite.db.SupportSQLiteStatement sqlStatement = statement.a();
                sqlStatement.bindLong(1, this.$timestamp);
                Unit result;
                try {
                    database.c();
                    try {
                        sqlStatement.executeUpdateDelete();
                        database.p();
                        result = Unit.INSTANCE;
                    } finally {
                        database.k();
                    }
                } finally {
                    // The statement goes back through c in the outer finally, after k has run.
                    // This happens even if executeUpdateDelete or p throws.
                    statement.c(sqlStatement);
                }
                return result;
            }
            case 1: {
                final ChatQuestionLoader loader = (ChatQuestionLoader) this.owner;
                final h7.z_2 statement = (WorkSpecStatement) loader.workSpecStatement;
                final h7.t_2 database = (h7.t_2) loader.context;
                final androidx.sqlite.db.SupportSQLiteStatement sqlStatement = statement.a();
                sqlStatement.bindLong(1, this.$timestamp);
                Unit result;
                try {
                    database.c();
                    try {
                        sqlStatement.executeUpdateDelete();
                        database.p();
                        result = Unit.INSTANCE;
                    } finally {
                        database.k();
                    }
                } finally {
                    statement.c(sqlStatement);
                }
                return result;
            }
            default: {
                final InstallationController installationController7 = (InstallationController) this.owner;
                final long timestamp = this.$timestamp;
                final Bundle bundle = new Bundle();
                // The bundle always carries fatal set to 1 and the stored long under timestamp.
                // Unlike the other branches, this one returns null rather than Unit.
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", timestamp);
                installationController7.analytics.logEvent(bundle);
                return null;
            }
        }
    }
}
