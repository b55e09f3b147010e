/*
 * Bubble styles that share one fixed text style and differ only in the replies settings given to
 * the constructor.
 */
package app.community6;

import layout.j1_2;
import q2.v_2;
import app.preview.ColorPalette;

public abstract class BubbleStyle extends ComponentStyle {
    public final RepliesSettings settings;

    public BubbleStyle(RepliesSettings settings) {
        super(new MessageTextSettings(16F, v_2.b(0.5F, ColorPalette.OUTLINE), new j1_2(16F, 12F, 16F, 20F), ColorPalette.SURFACE));
        this.settings = settings;
    }

    /**
     * Overridden because the superclass field keeps the default settings, not the constructor
     * argument.
     */
    @Override
    public final RepliesSettings getSettings() {
        return settings;
    }

}
