/*
 * Writes one ChatQuestionEntity through the owner loader between the database's c, p and k calls,
 * with cat picking the path. Cat 0 goes through the ChatQuestionInserter held in the loader's
 * ioDispatcher field and returns the long from the statement's d call. Any other cat passes the
 * entity to the ChatQuestionUpdater held in localDataSource and returns Unit.
 */
package app.data;

import java.util.concurrent.Callable;

import app.chat.ChatQuestionEntity;
import kotlin.Unit;

public final class InsertConversationCallable implements Callable {
    public final int cat;
    public final ChatQuestionLoader owner;
    public final ChatQuestionEntity $questionToInsert;

    public InsertConversationCallable(final ChatQuestionLoader chatQuestionLoader1, final ChatQuestionEntity entity2, final int cat) {
        this.cat = cat;
        this.owner = chatQuestionLoader1;
        this.$questionToInsert = entity2;
    }

    @Override
    public final Object call() {
        switch (this.cat) {
            case 0: {
                final ChatQuestionLoader chatQuestionLoader19 = this.owner;
                final h7.t_2 database10 = (h7.t_2) chatQuestionLoader19.context;
                database10.c();
                Long result12;
                try {
                    final ChatQuestionInserter events9 = (ChatQuestionInserter) chatQuestionLoader19.ioDispatcher;
                    final ChatQuestionEntity questionToInsert7 = this.$questionToInsert;
                    // The statement from a is given to the inserter's d with the entity and is
                    // then read through its own d. c hands it back in the inner finally before p,
                    // even when either d call throws.
                    final o7.j_2 statement10 = events9.a();
                    long longValue11;
                    try {
                        events9.d(statement10, questionToInsert7);
                        longValue11 = statement10.d();
                    } finally {
                        events9.c(statement10);
                    }
                    // The value is boxed to Long here. p runs only once the value is known, and k
                    // runs in the outer finally on every path.
                    result12 = longValue11;
                    database10.p();
                } finally {
                    database10.k();
                }
                return result12;
            }
            default: {
                final ChatQuestionLoader chatQuestionLoader11 = this.owner;
                final h7.t_2 database13 = (h7.t_2) chatQuestionLoader11.context;
                database13.c();
                try {
                    ((ChatQuestionUpdater) chatQuestionLoader11.localDataSource).e(this.$questionToInsert);
                    database13.p();
                    return Unit.INSTANCE;
                } finally {
                    database13.k();
                }
            }
        }
    }
}
