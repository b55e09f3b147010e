/*
 * Defers a recommendation event. invoke() builds an event from the stored product UI and passes it
 * to the stored callback, picking the event type by kind, and always returns Unit.
 */
package app.action;

import app.recommendation.OnRecommendationActionClick;
import app.recommendation.OnRecommendationClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import product.recommendation.ProductRecommendationUi;

public final class ActionLauncher implements Function0 {
    public final int kind;
    public final Function1 block;
    public final ProductRecommendationUi owner;

    public ActionLauncher(Function1 function1, ProductRecommendationUi productRecommendationUi, int i) {
        this.kind = i;
        this.block = function1;
        this.owner = productRecommendationUi;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ProductRecommendationUi productRecommendationUi = this.owner;
        Function1 function1 = this.block;
        // Kind 0 sends an OnRecommendationClick carrying the whole UI object. Every other value,
        // negative ones included, sends an OnRecommendationActionClick carrying only its
        // productId.
        switch (i) {
            case 0:
                function1.invoke(new OnRecommendationClick(productRecommendationUi));
                return unit;
            default:
                function1.invoke(new OnRecommendationActionClick(productRecommendationUi.productId));
                return unit;
        }
    }
}
