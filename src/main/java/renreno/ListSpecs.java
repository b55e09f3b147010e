/*
 * Builds one Indication from AnswerChoiceMarker.INSTANCE, false and a fixed integer.
 */
package renreno;

import app.render.Indication;

public abstract class ListSpecs {
    public static final Indication defaultSpec = new Indication(AnswerChoiceMarker.INSTANCE, false, -1376248036);
}
