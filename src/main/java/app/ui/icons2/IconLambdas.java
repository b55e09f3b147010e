/*
 * Wraps IconContent.CLOSE and IconContent.ARROW once each in a static f2.d_2, each with false and
 * its own constant.
 */
package app.ui.icons2;

public abstract class IconLambdas {
    public static final f2.d_2 arrowIcon;
    public static final f2.d_2 closeIcon;

    static {
        closeIcon = new f2.d_2(IconContent.CLOSE, false, 1318857852);
        arrowIcon = new f2.d_2(IconContent.ARROW, false, -593523368);
    }
}
