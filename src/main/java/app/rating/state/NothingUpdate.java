/*
 * Rating update with three empty text sources, shared through one static instance. Equality
 * depends only on type, so every NothingUpdate equals every other, and the hash and string form
 * are constants.
 */
package app.rating.state;

import app.text2.FromString;
import app.text2.TextSource;

public final class NothingUpdate extends RatingUpdateContent {

    public static final NothingUpdate instance = new NothingUpdate(new FromString(""), new FromString(""), new FromString(""));

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other NothingUpdate counts as equal, whatever texts it holds.
        if (!(obj instanceof NothingUpdate)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A fixed hash matches the type-only equality, so equal objects always hash alike.
        return 349185952;
    }

    public final String toString() {
        return "Nothing";
    }

    public NothingUpdate(TextSource title, TextSource description, TextSource button) {
        super(title, description, button);
    }
}
