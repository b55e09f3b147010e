/*
 * Builds the static defaultStyle once at class load by wrapping SwipeItemContent.INSTANCE in a
 * d_2.
 */
package app.ui.style;

import app.render.d_2;

public abstract class ButtonStyles {
    public static final d_2 defaultStyle;

    static {
        defaultStyle = new d_2(SwipeItemContent.INSTANCE, false, 689308438);
        new d_2(PreviewItemFactory.INSTANCE, false, 1225314051);
    }
}
