/*
 * Defines the Idle tab state, whose shared IDLE instance carries an empty-string label.
 */
package ingredient.match;

import app.text2.FromString;
import app.text2.TextSource;

public final class IdleState extends TabState {

    public static final IdleState IDLE = new IdleState(new FromString(""));

    public IdleState(TextSource fromString) {
        super(fromString);
    }

    /**
     * Compares by class only, so any IdleState equals IDLE even with another label; hashCode is
     * constant accordingly.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IdleState) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -1238426345;
    }

    @Override
    public String toString() {
        return "Idle";
    }

}
