/*
 * Adapts a ProductDao to a Function1 whose meaning depends on kind. Kinds 0 and 3 treat the
 * argument as a Continuation and return whatever SkinCareUtils.runStagedWrites or runTwoStepWrites
 * returns for this DAO. Every other kind casts the argument to e_2, passes it to one of the DAO's
 * load methods and returns Unit.
 */
package app.data;

import app.util4.SkinCareUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import u0.e_2;
import kotlin.coroutines.Continuation;

public final class ProductCallbackListener implements Function1 {
    // Selects which ProductDao operation invoke() runs
    public final int kind;
    public final ProductDao owner;

    public ProductCallbackListener(ProductDao productDao, int i) {
        this.kind = i;
        this.owner = productDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Continuation continuation = (Continuation) obj;
                ProductDao productDao = this.owner;
                // getClass() is called only for its side effect: a null owner throws
                // NullPointerException here, before SkinCareUtils is reached.
                productDao.getClass();
                return SkinCareUtils.runStagedWrites(productDao, continuation);
            case 1:
                this.owner.loadRenraTorIngredients((e_2) obj);
                return Unit.INSTANCE;
            case 2:
                this.owner.loadProductIngredients((e_2) obj);
                return Unit.INSTANCE;
            case 3:
                Continuation continuation2 = (Continuation) obj;
                ProductDao productDao2 = this.owner;
                productDao2.getClass();
                return SkinCareUtils.runTwoStepWrites(productDao2, continuation2);
            case 4:
                this.owner.loadRenraTorGroups((e_2) obj);
                return Unit.INSTANCE;
            case 5:
                this.owner.loadProducts((e_2) obj);
                return Unit.INSTANCE;
            case 6:
                this.owner.loadSkinMatchTags((e_2) obj);
                return Unit.INSTANCE;
            // Any kind above 6, and any negative kind, lands here and loads favorites.
            default:
                this.owner.loadProductFavorites((e_2) obj);
                return Unit.INSTANCE;
        }
    }
}
