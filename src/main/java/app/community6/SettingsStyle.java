/*
 * Base for settings styles sharing one fixed accent-and-bubble text style, with replies settings
 * taken from the constructor.
 */
package app.community6;

import layout.j1_2;
import app.preview.ColorPalette;

public abstract class SettingsStyle extends ComponentStyle {
    public final RepliesSettings settings;

    public SettingsStyle(RepliesSettings settings) {
        super(new MessageTextSettings(16.0F, ColorPalette.ACCENT, new j1_2(16.0F, 12.0F, 16.0F, 20.0F), ColorPalette.BUBBLE));
        this.settings = settings;
    }

    @Override
    public final RepliesSettings getSettings() {
        return this.settings;
    }
}
