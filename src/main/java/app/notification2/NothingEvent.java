/*
 * Hit-pointer data holding whether an action came from the background; equality and hash use only
 * that flag.
 */
package app.notification2;

import app.item2.HitPointerData;
import app.text.BooleanHashHelper;

public final class NothingEvent implements HitPointerData {
    public final boolean isActionFromBackground;

    public NothingEvent(boolean z) {
        this.isActionFromBackground = z;
    }

    public boolean equals(Object y) {
        if (this == y) {
            return true;
        }
        if (!(y instanceof NothingEvent)) {
            return false;
        }
        if (this.isActionFromBackground != ((NothingEvent) y).isActionFromBackground) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isActionFromBackground);
    }

    public String toString() {
        // The label passed is "Nothing(" rather than the class name.
        return BooleanHashHelper.wrapBoolean("Nothing(isActionFromBackground=", ")", this.isActionFromBackground);
    }
}
