/*
 * Wraps ReviewContent.HINT_TEXT in one static f2.d_2 with false and a fixed constant.
 */
package app.ui.review;

public abstract class HintTextStyles {
    public static final f2.d_2 hintTextStyle;

    static {
        ReviewContent content = ReviewContent.HINT_TEXT;
        hintTextStyle = new f2.d_2(content, false, -624580906);
    }
}
