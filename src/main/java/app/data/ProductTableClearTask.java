/*
 * Executes one fixed statement, with no arguments, from a ProductDao query chosen by kind, and
 * returns Unit. Each of the eight branches takes a statement with a(), runs f() and then p() after
 * c() on the database, calls k() in an inner finally, and hands the statement back with query.c()
 * in an outer finally. k() therefore always runs before the statement is returned. Kinds 0 to 6
 * each name one query; 7 and any other value use productIngredientQuery.
 */
package app.data;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ProductTableClearTask implements Callable {
    /**
     * The kinds do not line up with FavoriteDeleteTask: here kind 4 uses
     * skinMatchTagByProductQuery, while there kind 4 uses renraTorIngredientByGroupSource.
     */
    public final int kind;
    public final ProductDao dao;

    public ProductTableClearTask(ProductDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ProductDao dao = this.dao;
                h7.z_2 query = dao.productFavoriteQuery;
                h7.t_2 database = dao.database;
                // Nothing is bound, so the statement runs exactly as the query supplies it.
                o7.j_2 statement = query.a();
                // Set only after p() returns; if f() or p() throws, the exception leaves the
                // method and nothing is returned.
                Unit result;
                try {
                    // c() is inside the outer try, so even if c() throws, the statement is still
                    // handed back by query.c().
                    database.c();
                    try {
                        statement.f();
                        database.p();
                        result = Unit.INSTANCE;
                    } finally {
                        // Runs whether f() and p() succeed or throw, and before the outer finally.
                        database.k();
                    }
                } finally {
                    // The same query object that produced the statement takes it back, and it does
                    // so on every path.
                    query.c(statement);
                }
                return result;
            }
            case 1: {
                ProductDao dao = this.dao;
                // Kind 1 differs from kind 0 only in the query field read.
                h7.z_2 query = dao.productSearchQuery;
                h7.t_2 database = dao.database;
                o7.j_2 statement = query.a();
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
            case 2: {
                ProductDao dao = this.dao;
                h7.z_2 query = dao.skinMatchTagQuery;
                h7.t_2 database = dao.database;
                o7.j_2 statement = query.a();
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
            case 3: {
                ProductDao dao = this.dao;
                h7.z_2 query = dao.renraTorGroupQuery;
                h7.t_2 database = dao.database;
                o7.j_2 statement = query.a();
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
            case 4: {
                ProductDao dao = this.dao;
                // Kind 4 uses the by-product skin-match query; kind 2 uses the plain
                // skinMatchTagQuery.
                h7.z_2 query = dao.skinMatchTagByProductQuery;
                h7.t_2 database = dao.database;
                o7.j_2 statement = query.a();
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
            case 5: {
                ProductDao dao = this.dao;
                // Kind 5 takes the query that FavoriteDeleteTask's kind 4 mirrors with its source
                // field.
                h7.z_2 query = dao.renraTorIngredientByGroupQuery;
                h7.t_2 database = dao.database;
                o7.j_2 statement = query.a();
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
            case 6: {
                ProductDao dao = this.dao;
                // Kind 6 uses productIdQuery, the last kind with its own case.
                h7.z_2 query = dao.productIdQuery;
                h7.t_2 database = dao.database;
                o7.j_2 statement = query.a();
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
            // Reached by kind 7 and by any value outside 0 to 6, negatives included.
            default: {
                ProductDao dao = this.dao;
                h7.z_2 query = dao.productIngredientQuery;
                h7.t_2 database = dao.database;
                o7.j_2 statement = query.a();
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
                    // Hands back the statement from productIngredientQuery, matching the a() call
                    // above.
                    query.c(statement);
                }
                return result;
            }
        }
    }
}
