/*
 * Singleton error statement named Nothing, whose three texts are all built from -1 rather than
 * from a string resource.
 */
package app.ui.error;

import app.statement.SharedStatement;
import app.text2.TextResourceSource;

public final class NothingError extends SharedStatement {

    public static final NothingError instance = new NothingError(
            new TextResourceSource(-1),
            new TextResourceSource(-1),
            new TextResourceSource(-1));

    @Override
    public String toString() {
        return "Nothing";
    }

    @Override
    public int hashCode() {
        return -657459624;
    }

    /**
     * Equality depends only on the class, so every NothingError equals instance and shares the
     * constant hash code.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NothingError)) return false;
        return true;
    }

    public NothingError(TextResourceSource title, TextResourceSource description,
            TextResourceSource button) {
        super(title, description, button);
    }
}
