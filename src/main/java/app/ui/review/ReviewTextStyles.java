/*
 * Wraps CheckmarkContent.INSTANCE in one static f2.d_2 with false and a constant.
 */
package app.ui.review;

public abstract class ReviewTextStyles {
    public static final f2.d_2 reviewTextStyle = new f2.d_2(CheckmarkContent.INSTANCE, false, -1720431820);
}
