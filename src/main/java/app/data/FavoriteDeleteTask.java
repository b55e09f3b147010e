/*
 * Applies one list-based operation to ProductDao's database, chosen by kind, and returns Unit from
 * call(). Kinds 0 to 6 each hand the whole list to n() on one of seven ProductDao sources. Any
 * other kind builds a DELETE on product_favorite matching product_id against the listed ids. Every
 * branch calls c() on the database before its work, p() only after the work returns normally, and
 * k() in a finally block, so k() runs even when the work throws and p() is then skipped.
 */
package app.data;

import app.config3.AuthorizationType;
import app.strings.TextBuilder;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class FavoriteDeleteTask implements Callable {
    /**
     * Fixed at construction; 0 to 6 pick a source, and every other value, negatives included,
     * takes the SQL path in the default branch.
     */
    public final int kind;
    public final ProductDao dao;
    /**
     * Passed unchanged to the source in kinds 0 to 6; in the default branch each element is cast
     * to String while binding, so a non-String element throws ClassCastException there.
     */
    public final List items;

    public FavoriteDeleteTask(ProductDao dao, List items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ProductDao dao = this.dao;
                h7.t_2 database = dao.database;
                database.c();
                try {
                    // Inside the try so that k() still runs if n() throws; p() is reached only
                    // when n() returns.
                    dao.productFavoriteSource.n(this.items);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
            case 1: {
                ProductDao dao = this.dao;
                h7.t_2 database = dao.database;
                database.c();
                try {
                    dao.productSearchSource.n(this.items);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
            case 2: {
                ProductDao dao = this.dao;
                h7.t_2 database = dao.database;
                database.c();
                try {
                    dao.skinMatchTagSource.n(this.items);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
            case 3: {
                ProductDao dao = this.dao;
                h7.t_2 database = dao.database;
                database.c();
                try {
                    dao.renraTorGroupSource.n(this.items);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
            case 4: {
                ProductDao dao = this.dao;
                h7.t_2 database = dao.database;
                database.c();
                try {
                    dao.renraTorIngredientByGroupSource.n(this.items);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
            case 5: {
                ProductDao dao = this.dao;
                h7.t_2 database = dao.database;
                database.c();
                try {
                    dao.dalmeZoSource.n(this.items);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
            case 6: {
                ProductDao dao = this.dao;
                h7.t_2 database = dao.database;
                database.c();
                try {
                    dao.productHairSource.n(this.items);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
            default: {
                // The newlines and indentation in this text and the pieces appended after it are
                // whitespace to SQL and do not change the statement.
                StringBuilder builder = TextBuilder.startBuilder("\n        DELETE FROM product_favorite\n        WHERE product_id IN (");
                List list = this.items;
                // The count given is the list size, matching the binding loop below: for ids ["a",
                // "b", "c"] it passes 3, and the loop uses positions 1, 2 and 3. With an empty
                // list it passes 0 and the loop binds nothing.
                AuthorizationType.appendPlaceholders(list.size(), builder);
                builder.append(")");
                builder.append("\n");
                builder.append("    ");
                String sql = builder.toString();
                h7.t_2 database = this.dao.database;
                // The statement is obtained and bound before c(), so a failure while binding
                // happens with neither c() nor k() called.
                o7.j_2 statement = database.d(sql);
                // Positions start at 1, so the n-th id in the list goes with position n.
                int index = 1;
                for (String id : (List<String>) list) {
                    statement.l(index, id);
                    index++;
                }
                // Only execution with f() and the following p() sit between c() and the
                // finally-guarded k().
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
