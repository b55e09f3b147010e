/*
 * Repeats a ProductUiUtils.ProductScoreHeader call with the captured variant, enabled flag,
 * favorite state, screen config and event callback.
 */
package app.ui.layout;

import app.dalmezo.FavoriteStateUi;
import app.productui.ProductUiUtils;

import product.ui.ScreenConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x1.o_2;
import x1.p_2;

public final class ScreenContentLambda implements Function2 {
    public final Function1 $onEvent;
    public final FavoriteStateUi $state;
    public final ScreenConfig $uiConfig;
    public final float $variant;
    public final boolean $enabled;

    /**
     * Only the first five arguments are stored; the $ fields hold everything invoke passes on.
     */
    public ScreenContentLambda(float f, boolean z, FavoriteStateUi favoriteStateUi, ScreenConfig screenConfig, Function1 function1, int i) {
        this.$variant = f;
        this.$enabled = z;
        this.$state = favoriteStateUi;
        this.$uiConfig = screenConfig;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Number) obj2).intValue();
        // The flag argument is p_2.k of the constant 1, the same on every call whatever the
        // captured values or the incoming int.
        int updateChangedFlags = p_2.k(1);
        ProductUiUtils.ProductScoreHeader(this.$variant, this.$enabled, this.$state, this.$uiConfig, this.$onEvent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
