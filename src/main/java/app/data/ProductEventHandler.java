/*
 * Wraps a DaoHolder3 as a Function1 that passes a u0.e_2 map to one of two relation loaders,
 * picked by kind at construction, and returns Unit.
 */
package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductEventHandler implements Function1 {
    public final int kind;
    public final DaoHolder3 holder;

    public ProductEventHandler(DaoHolder3 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        DaoHolder3 holder = this.holder;
        // The cast comes before the switch, so an argument of the wrong type fails for both kinds.
        u0.e_2 map = (u0.e_2) obj;
        // Only kind 0 selects loadPrimaryRelations; every other value goes to
        // loadSecondaryRelations.
        switch (kind) {
            case 0:
                holder.loadPrimaryRelations(map);
                return Unit.INSTANCE;
            default:
                holder.loadSecondaryRelations(map);
                return Unit.INSTANCE;
        }
    }
}
