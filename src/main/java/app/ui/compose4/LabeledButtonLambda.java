/*
 * Replays one UiComponents.SettingsItem call when invoked with a composer. The arguments are a
 * label, a color, three boolean states, a nested content function, a BooleanTransform style and a
 * click callback, followed by the composer and two flag words.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.components2.UiComponents;
import transforms.BooleanTransform;

public final class LabeledButtonLambda implements Function2 {
    public final String label;
    public final long color;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    /**
     * content is itself a Function2 and is handed on without being invoked here.
     */
    public final Function2 content;
    public final BooleanTransform style;
    public final Function0 onClick;
    public final int changed;
    public final int changed2;

    public LabeledButtonLambda(String label, long color, boolean enabled, boolean selected, boolean checked, Function2 content, BooleanTransform style, Function0 onClick, int changed, int changed2) {
        this.label = label;
        this.color = color;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.content = content;
        this.style = style;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // Only the first flag word gets bit 0 set and goes through x1.p_2.k, so 16 becomes 17.
        // changed2 is passed raw.
        int changed = x1.p_2.k(this.changed | 1);
        UiComponents.SettingsItem(this.label, this.color, this.enabled, this.selected, this.checked, this.content, this.style, this.onClick, composer, changed, this.changed2);
        return Unit.INSTANCE;
    }
}
