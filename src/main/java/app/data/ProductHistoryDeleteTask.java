/*
 * Runs one of four list-based operations against the database kept in a ListenerHolder's state
 * field, chosen by kind, and returns Unit. Kinds 0 and 1 cast the holder's job or handler field to
 * EntityListAdapter and pass it the list through n(). Kind 2 deletes from product_history_recent,
 * and any other kind deletes from product, both matching product_id against the listed ids. Each
 * branch places its work between the database's c() and a finally-guarded k(), and calls p() only
 * after the work succeeds.
 */
package app.data;

import app.config3.AuthorizationType;
import app.strings.TextBuilder;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ProductHistoryDeleteTask implements Callable {
    public final int kind;
    public final ListenerHolder holder;
    public final List items;

    public ProductHistoryDeleteTask(ListenerHolder holder, List items, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ListenerHolder holder = this.holder;
                // The holder must carry an h7.t_2 in state; any other value throws
                // ClassCastException here, before c() is called.
                h7.t_2 database = (h7.t_2) holder.state;
                database.c();
                try {
                    ((EntityListAdapter) holder.job).n(this.items);
                    // Reached only when n() returns normally; if n() throws, the finally still
                    // calls k() but p() is skipped.
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
            case 1: {
                ListenerHolder holder = this.holder;
                h7.t_2 database = (h7.t_2) holder.state;
                database.c();
                try {
                    ((EntityListAdapter) holder.handler).n(this.items);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
            case 2: {
                StringBuilder builder = TextBuilder.startBuilder("\n        DELETE FROM product_history_recent\n        WHERE product_id IN (");
                List list = this.items;
                // The count given equals the number of ids the loop binds; for two ids it passes
                // 2, and the loop uses positions 1 and 2.
                AuthorizationType.appendPlaceholders(list.size(), builder);
                builder.append(")");
                builder.append("\n");
                builder.append("    ");
                String sql = builder.toString();
                h7.t_2 database = (h7.t_2) this.holder.state;
                // The statement is prepared and every id is bound before c(), so binding errors
                // occur outside the c()/k() bracket.
                o7.j_2 statement = database.d(sql);
                int index = 1;
                // Each element is cast to String, so a list holding other types throws
                // ClassCastException during binding.
                for (String id : (List<String>) list) {
                    statement.l(index, id);
                    index++;
                }
                database.c();
                try {
                    statement.f();
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
            // Covers kind 3 and every other value; the statement is the same as kind 2 except for
            // the table name.
            default: {
                StringBuilder builder = TextBuilder.startBuilder("\n        DELETE FROM product\n        WHERE product_id IN (");
                List list = this.items;
                AuthorizationType.appendPlaceholders(list.size(), builder);
                builder.append(")");
                builder.append("\n");
                builder.append("    ");
                String sql = builder.toString();
                h7.t_2 database = (h7.t_2) this.holder.state;
                o7.j_2 statement = database.d(sql);
                int index = 1;
                for (String id : (List<String>) list) {
                    statement.l(index, id);
                    index++;
                }
                database.c();
                try {
                    statement.f();
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
        }
    }
}
