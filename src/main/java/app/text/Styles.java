/*
 * Builds two Indication objects from ScoringInfoContent members when the class loads, and keeps
 * only the first, as defaultTextStyle.
 */
package app.text;

import app.render.Indication;

public abstract class Styles {
    public static final Indication defaultTextStyle;

    static {
        defaultTextStyle = new Indication(ScoringInfoContent.scoringContent, false, -760194837);
        new Indication(ScoringInfoContent.paddedItem, false, 801588175);
    }
}
