/*
 * Replays one UiComponents.SettingsSection call with the stored text, enabled flag, AvatarBase
 * icon, selected and checked states, style and two callbacks. The composer and two flag words
 * follow them.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.text2.AvatarBase;
import app.ui.components2.UiComponents;
import transforms.BooleanTransform;

public final class ListItemLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final AvatarBase icon;
    public final boolean selected;
    public final boolean checked;
    public final BooleanTransform style;
    public final Function0 onClick;
    /**
     * Both onClick and onLongClick are only stored here, and neither runs unless SettingsSection
     * calls it.
     */
    public final Function0 onLongClick;
    public final int changed;
    public final int changed2;

    public ListItemLambda(String text, boolean enabled, AvatarBase icon, boolean selected, boolean checked, BooleanTransform style, Function0 onClick, Function0 onLongClick, int changed, int changed2) {
        this.text = text;
        this.enabled = enabled;
        this.icon = icon;
        this.selected = selected;
        this.checked = checked;
        this.style = style;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 is ORed into changed before x1.p_2.k, so 8 becomes 9, and changed2 follows the
        // composer unaltered. The flag passed to invoke must be an Integer or the cast throws.
        int changed = x1.p_2.k(this.changed | 1);
        UiComponents.SettingsSection(this.text, this.enabled, this.icon, this.selected, this.checked, this.style, this.onClick, this.onLongClick, composer, changed, this.changed2);
        return Unit.INSTANCE;
    }
}
