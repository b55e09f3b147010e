/*
 * Binds the two stored strings to a statement taken from one ProductDao query and executes it
 * within the database's c()/k() bracket.
 */
package app.data;

import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Runs a two-argument ProductDao statement chosen by kind: 0 uses renraTorIngredientQuery, and
 * any other value uses productCountQuery. Returns Unit.
 */
public final class ProductStringPairTask implements Callable {
    public final int kind;
    public final ProductDao dao;
    public final String first;
    public final String second;

    public ProductStringPairTask(ProductDao dao, String first, String second, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ProductDao dao = this.dao;
                h7.z_2 query = dao.renraTorIngredientQuery;
                h7.t_2 database = dao.database;
                // The statement is taken before the try blocks, and the outer finally hands it
                // back through query.c(statement) once execution ends, whether it succeeded or
                // threw.
                o7.j_2 statement = query.a();
                // first goes to position 1 and second to position 2; both kinds bind in this same
                // order.
                statement.l(1, first);
                statement.l(2, second);
                // Assigned only after p(), so reaching the return means f() and p() both
                // completed.
                Unit result;
                try {
                    database.c();
                    try {
                        statement.f();
                        database.p();
                        result = Unit.INSTANCE;
                    } finally {
                        // Runs before the outer finally, so k() always precedes
                        // query.c(statement).
                        database.k();
                    }
                } finally {
                    query.c(statement);
                }
                return result;
            }
            // Covers every kind except 0, and is identical to kind 0 apart from the query used.
            default: {
                ProductDao dao = this.dao;
                h7.z_2 query = dao.productCountQuery;
                h7.t_2 database = dao.database;
                o7.j_2 statement = query.a();
                statement.l(1, first);
                statement.l(2, second);
                Unit result;
                try {
                    database.c();
                    try {
                        statement.f();
                        database.p();
                        result = Unit.INSTANCE;
                    } finally {
                        database.k();
                    }
                } finally {
                    query.c(statement);
                }
                return result;
            }
        }
    }
}
