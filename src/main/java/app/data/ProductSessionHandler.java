/*
 * Wraps a Dao as a Function1 whose behaviour is chosen by kind. Kind 0 treats the argument as a
 * continuation and returns whatever ProductUiUtils.saveProducts returns. Every other kind passes a
 * u0.e_2 map to loadRelations and returns Unit.
 */
package app.data;

import app.productui.ProductUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductSessionHandler implements Function1 {
    public final int kind;
    public final Dao dao;

    public ProductSessionHandler(Dao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // The cast to a continuation happens only in this branch, so kind 0 needs a
                // continuation argument and the default branch needs a u0.e_2.
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
                Dao dao = this.dao;
                return ProductUiUtils.saveProducts(dao, continuation);
            }
            default:
                this.dao.loadRelations((u0.e_2) obj);
                return Unit.INSTANCE;
        }
    }
}
