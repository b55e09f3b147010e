/*
 * Holds the arguments of one ComposeUtils.ExpandableSection call and re-emits it with the Composer
 * passed to invoke. The RowScope stored as sizeSpec is handed over first, followed by two width
 * floats, the enabled flag, two padding floats, an Indication and two content lambdas.
 */
package app.ui.compose4;

import androidx.compose.foundation.layout.RowScope;

import app.render.Indication;

import app.ui.common.ComposeUtils;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {

    public final RowScope sizeSpec;
    public final float minWidth;
    public final float maxWidth;
    public final float startPadding;
    public final float endPadding;
    public final boolean enabled;
    public final Indication indication;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order differs from field order: enabled comes between maxWidth and startPadding
     * here and in the ExpandableSection call.
     */
    public SearchBarContent(RowScope sizeSpec, float minWidth, float maxWidth, boolean enabled, float startPadding, float endPadding, Indication indication, Function2 leadingContent, Function2 trailingContent, int changed, int defaults) {
        this.sizeSpec = sizeSpec;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.enabled = enabled;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.indication = indication;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Bit 0 is set on the stored changed word before conversion, so 0x10 goes out as 0x11;
        // defaults travels unconverted.
        int $changed = ComposeUpdater.updateChangedFlags(this.changed | 1);
        ComposeUtils.ExpandableSection(this.sizeSpec, this.minWidth, this.maxWidth, this.enabled, this.startPadding, this.endPadding, this.indication, this.leadingContent, this.trailingContent, composer, $changed, this.defaults);
        return Unit.INSTANCE;
    }
}
