/*
 * Runs one of four operations over an ArrayList against ProductDao's database, chosen by kind, and
 * returns Unit. Kind 0 hands the list to productListSource.n(). Kinds 1 and 2 delete from
 * product_and_ingredients and from product by product_id, binding String ids. Any other kind
 * deletes from product_hair_match_ingredient by ingredient_id, binding Integer ids. Each branch
 * runs its work between the database's c() and a finally-guarded k(), with p() only after success.
 */
package app.data;

import app.config3.AuthorizationType;
import app.strings.TextBuilder;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ProductIngredientDeleteTask implements Callable {
    public final int kind;
    public final ProductDao dao;
    /**
     * The element type must fit the kind: Strings for kinds 1 and 2, Integers for the default. A
     * mismatched element throws ClassCastException while binding, before c() is called.
     */
    public final ArrayList items;

    public ProductIngredientDeleteTask(ProductDao dao, ArrayList items, int kind) {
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
                    // Inside the try, so k() runs even if n() throws; p() follows only a normal
                    // return.
                    dao.productListSource.n(this.items);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
            case 1: {
                // Written on one line, unlike the other statements; the difference is whitespace
                // only.
                StringBuilder builder = TextBuilder.startBuilder("DELETE FROM product_and_ingredients WHERE product_id IN (");
                ArrayList list = this.items;
                AuthorizationType.appendPlaceholders(list.size(), builder);
                builder.append(")");
                String sql = builder.toString();
                h7.t_2 database = this.dao.database;
                o7.j_2 statement = database.d(sql);
                // Positions start at 1, so the first id matches the first of the list.size()
                // placeholders appended above.
                int index = 1;
                for (String id : (ArrayList<String>) list) {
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
            case 2: {
                // Same text as the default branch of ProductHistoryDeleteTask; both delete from
                // product by product_id.
                StringBuilder builder = TextBuilder.startBuilder("\n        DELETE FROM product\n        WHERE product_id IN (");
                ArrayList list = this.items;
                AuthorizationType.appendPlaceholders(list.size(), builder);
                builder.append(")");
                builder.append("\n");
                builder.append("    ");
                String sql = builder.toString();
                h7.t_2 database = this.dao.database;
                o7.j_2 statement = database.d(sql);
                int index = 1;
                for (String id : (ArrayList<String>) list) {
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
            // Covers kind 3 and every other value, and is the only branch keyed by ingredient_id.
            default: {
                StringBuilder builder = TextBuilder.startBuilder("\n        DELETE FROM product_hair_match_ingredient\n        WHERE ingredient_id IN (");
                ArrayList list = this.items;
                AuthorizationType.appendPlaceholders(list.size(), builder);
                builder.append(")");
                builder.append("\n");
                builder.append("    ");
                String sql = builder.toString();
                h7.t_2 database = this.dao.database;
                o7.j_2 statement = database.d(sql);
                int index = 1;
                for (Integer ingredientId : (ArrayList<Integer>) list) {
                    // Unboxing with intValue() throws NullPointerException on a null element. Ints
                    // go through x(), whereas the String branches use l().
                    statement.x(index, ingredientId.intValue());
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
