/*
 * Default like UI: a zero digit, empty text and false.
 */
package app.community6;

import app.model2.BasicDigit;

public abstract class EmptyState {

    public static final CommunityLikeUi DEFAULT = new CommunityLikeUi(new BasicDigit(0, ""), false);
}
