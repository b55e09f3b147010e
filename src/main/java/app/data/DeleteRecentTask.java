/*
 * Runs one of two product-history writes against the database object held in a MultiTypeHandler's
 * primary field, with kind choosing the path. Kind 0 casts the handler's secondary field to
 * EntityInsertionAdapter and passes the whole key list to its n method. Any other kind builds a
 * DELETE on product_history_recent with one placeholder per key, binds each key as a string, and
 * runs it; both paths call c() first, p() after the write and k() in a finally, and return Unit.
 */
package app.data;

import app.config3.AuthorizationType;
import h7.t_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import text.TextBuilder;

import kotlin.Unit;

public final class DeleteRecentTask implements Callable {
    // Selects which write call() performs
    public final int kind;
    public final ArrayList keys;
    public final MultiTypeHandler owner;

    public DeleteRecentTask(MultiTypeHandler multiTypeHandler, ArrayList arrayList, int i) {
        this.kind = i;
        this.owner = multiTypeHandler;
        this.keys = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                MultiTypeHandler multiTypeHandler = this.owner;
                t_2 roomDatabase = (t_2) multiTypeHandler.primary;
                roomDatabase.c();
                try {
                    ((EntityInsertionAdapter) multiTypeHandler.secondary).n(this.keys);
                    // p() is reached only if n returns without throwing; k() in the finally runs
                    // either way, while a throw from c() itself skips both.
                    roomDatabase.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.k();
                }
            default:
                StringBuilder builder = TextBuilder.newBuilder("\n        DELETE FROM product_history_recent\n        WHERE product_id IN (");
                ArrayList arrayList = this.keys;
                // One bound placeholder per product id
                AuthorizationType.appendPlaceholders(arrayList.size(), builder);
                builder.append(")");
                builder.append("\n");
                builder.append("    ");
                t_2 roomDatabase2 = (t_2) this.owner.primary;
                SupportSQLiteStatement sqlStatement = roomDatabase2.d(builder.toString());
                // Parameters are numbered from 1, so with the keys [a, b] the loop binds a to 1
                // and b to 2, matching the placeholders in the order they were appended.
                int i = 1;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    sqlStatement.bindString(i, str);
                    i++;
                }
                // The statement is compiled and every key bound before c() is called, so only the
                // execute step sits between c() and the finally that calls k().
                roomDatabase2.c();
                try {
                    sqlStatement.executeUpdateDelete();
                    roomDatabase2.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.k();
                }
        }
    }
}
