/*
 * No-argument callback that sends one fixed event to a ProductViewModel and returns Unit: type 0
 * sends GameEventOne.INSTANCE, and any other type sends GameEventTwo.INSTANCE. It holds no other
 * state, so each invocation sends the same event again.
 */
package app.product2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.game.GameEventOne;
import app.game.GameEventTwo;

public final class EmitStateAction implements Function0 {
    public final ProductViewModel target;
    public final int type;

    public EmitStateAction(ProductViewModel sink, int mode) {
        target = sink;
        type    = mode;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                target.send(GameEventOne.INSTANCE);
                break;
            default:
                target.send(GameEventTwo.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
