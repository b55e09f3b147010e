/*
 * Builds one d_2 holder per ActionIconLambda instance when the class loads, each with false and
 * its own fixed key.
 */
package app.ui.layout;

import app.render.d_2;

public abstract class IconStyleHolder {
    public static final d_2 iconStyleOn;
    public static final d_2 iconStyleOff;

    static {
        iconStyleOn = new d_2(ActionIconLambda.ContentInstance, false, 1439606481);
        iconStyleOff = new d_2(ActionIconLambda.PreviewInstance, false, 186920005);
    }
}
