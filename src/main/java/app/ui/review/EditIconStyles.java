/*
 * Wraps ReviewContent.EDIT_ICON in one static f2.d_2 with false and a fixed constant.
 */
package app.ui.review;

public abstract class EditIconStyles {
    public static final f2.d_2 editIcon;

    static {
        ReviewContent content = ReviewContent.EDIT_ICON;
        editIcon = new f2.d_2(content, false, 52374515);
    }
}
