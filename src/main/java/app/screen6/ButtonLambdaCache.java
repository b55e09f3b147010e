/*
 * Wraps SearchIcons.buttonContent once in a static f2.d_2 with a fixed key.
 */
package app.screen6;

public abstract class ButtonLambdaCache {
    public static final f2.d_2 buttonLambda;

    static {
        SearchIcons button = SearchIcons.buttonContent;
        buttonLambda = new f2.d_2(button, false, 1612752209);
    }
}
