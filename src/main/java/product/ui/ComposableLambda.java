/*
 * Captured arguments for a composable call, replayed when it is invoked with a Composer. Variant 0
 * treats target as a Modifier and calls SkinCareUtils.productBrandRow. Any other variant treats
 * target as a String and calls UiHelpers.ProductItemAction. Both calls get the same resource id,
 * colour, click handler and flags.
 */
package product.ui;

import app.dispatch4.UiHelpers;
import androidx.compose.ui.Modifier;
import app.util4.SkinCareUtils;
import compose.ComposeUpdater;
import compose.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final Object target;
    public final Integer resId;
    public final long color;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;
    public final int variant;

    public ComposableLambda(Object obj, Integer num, long j, Function0 function0, int i2, int i3, int i4) {
        this.variant = i4;
        this.target = obj;
        this.resId = num;
        this.color = j;
        this.onClick = function0;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Modifier modifier2 = (Modifier) this.target;
                Composer composer = (Composer) obj;
                // Bit 0 of changed is set before it goes through
                // ComposeUpdater.updateChangedFlags, so 4 is passed on as 5.
                SkinCareUtils.productBrandRow(modifier2, this.resId, this.color, this.onClick, composer, ComposeUpdater.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                String text = (String) this.target;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                UiHelpers.ProductItemAction(text, this.resId, this.color, this.onClick, composer2, ComposeUpdater.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
