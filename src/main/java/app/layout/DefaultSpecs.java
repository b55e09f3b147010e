/*
 * Holds one shared Indication, built when the class loads from StickyHeaderContent.INSTANCE with
 * false and a fixed integer key.
 */
package app.layout;

import app.render.Indication;

public abstract class DefaultSpecs {
    public static final Indication defaultSpec;

    static {
        StickyHeaderContent stickyHeaderContent = StickyHeaderContent.INSTANCE;
        defaultSpec = new Indication(stickyHeaderContent, false, 114282430);
    }
}
