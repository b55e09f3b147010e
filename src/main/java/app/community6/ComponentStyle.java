/*
 * Base style holding an untyped style and settings pair, read back through casting getters that
 * subclasses may override with typed fields.
 */
package app.community6;

import kotlin.collections.s0_2;

public abstract class ComponentStyle {
    public final Object style;
    public final Object settings;

    public ComponentStyle(Object style, Object settings) {
        this.style = style;
        this.settings = settings;
    }

    public MessageTextSettings getStyle() {
        return (MessageTextSettings) style;
    }

    public RepliesSettings getSettings() {
        return (RepliesSettings) settings;
    }

    public ComponentStyle(String style) {
        this(style, s0_2.c());
    }

    /**
     * Without explicit settings, RepliesSettings(7, 0) applies: flags 7 hide the replies and zero
     * the top padding.
     */
    public ComponentStyle(MessageTextSettings style) {
        this(style, new RepliesSettings(7, 0.0F));
    }

}
