/*
 * Holds two prebuilt d_2 values that wrap IconLambda variants; checkmarkIconAlt uses DEFAULT_ICON,
 * which draws the same checkmark as CHECKMARK_ICON.
 */
package app.ui3;

import app.render.d_2;

public abstract class CheckmarkIconHolder {
    public static final d_2 checkmarkIcon;
    public static final d_2 checkmarkIconAlt;

    static {
        IconLambda iconLambda = IconLambda.CHECKMARK_ICON;
        checkmarkIcon = new d_2(iconLambda, false, 1637348331);
        IconLambda iconLambda2 = IconLambda.DEFAULT_ICON;
        checkmarkIconAlt = new d_2(iconLambda2, false, 1883919821);
    }
}
