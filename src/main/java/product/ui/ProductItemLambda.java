/*
 * Holds every argument of one UiHelpers.productItem call and replays that call when invoked with a
 * Composer. The same item can then be recomposed with identical inputs.
 */
package product.ui;

import app.dispatch4.UiHelpers;
import androidx.compose.ui.Modifier;
import compose.ComposeUpdater;
import compose.Composer;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import product.card.ProductCardUi;

public final class ProductItemLambda implements Function2 {
    public final ProductCardUi state;
    public final String label;
    public final FlickerColors colors;
    public final Integer resId;
    public final long durationMillis;
    public final boolean enabled;
    public final Modifier style;
    public final Shape icon;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function2 content;
    /**
     * Changed flags: bit 0 is set on each replay before ComposeUpdater.updateChangedFlags, so 6 is
     * passed on as 7.
     */
    public final int flags;
    /**
     * Passed unchanged as the last argument of productItem.
     */
    public final int modifierFlags;

    public ProductItemLambda(ProductCardUi productCardUi, String str, FlickerColors flickerColors, Integer num, long j, boolean z, Modifier modifier2, Shape shapeSpec, Function0 function0, Function0 function02, Function2 function2, int i, int i2) {
        this.state = productCardUi;
        this.label = str;
        this.colors = flickerColors;
        this.resId = num;
        this.durationMillis = j;
        this.enabled = z;
        this.style = modifier2;
        this.icon = shapeSpec;
        this.onClick = function0;
        this.onDismiss = function02;
        this.content = function2;
        this.flags = i;
        this.modifierFlags = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        UiHelpers.productItem(this.state, this.label, this.colors, this.resId, this.durationMillis, this.enabled, this.style, this.icon, this.onClick, this.onDismiss, this.content, composer, ComposeUpdater.updateChangedFlags(this.flags | 1), this.modifierFlags);
        return Unit.INSTANCE;
    }
}
