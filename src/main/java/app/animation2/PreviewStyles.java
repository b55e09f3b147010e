/*
 * Wraps each PreviewContentLambda instance in a d_2; only the mode-0 wrapper is kept in
 * defaultStyle.
 */
package app.animation2;

import app.render.d_2;

public abstract class PreviewStyles {

    public static final d_2 defaultStyle;

    static {
        defaultStyle = new d_2(PreviewContentLambda.defaultInstance, false, -256268237);
        // Constructed but not stored.
        new d_2(PreviewContentLambda.alternateInstance, false, 313644218);
    }
}
