/*
 * Adapts a MultiTypeHandler to a Function1 that casts its argument to e_2, passes it to the fill
 * method chosen by kind and returns Unit; ProductHistoryQueryTask calls the same four fill methods
 * directly between its two cursor passes.
 */
package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import u0.e_2;

public final class ProductChangeListener implements Function1 {
    // Selects which map MultiTypeHandler fills
    public final int kind;
    public final MultiTypeHandler owner;

    public ProductChangeListener(MultiTypeHandler multiTypeHandler, int i) {
        this.kind = i;
        this.owner = multiTypeHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        MultiTypeHandler multiTypeHandler = this.owner;
        e_2 arrayMap = (e_2) obj;
        switch (i) {
            case 0:
                multiTypeHandler.fillFavoriteDetails(arrayMap);
                return Unit.INSTANCE;
            case 1:
                multiTypeHandler.fillRenraTorDetails(arrayMap);
                return Unit.INSTANCE;
            case 2:
                multiTypeHandler.fillProductDetails(arrayMap);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, negatives included, fills skin match details.
            default:
                multiTypeHandler.fillSkinMatchDetails(arrayMap);
                return Unit.INSTANCE;
        }
    }
}
