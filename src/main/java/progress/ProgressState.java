/*
 * Immutable value pairing a progress float with a visibility flag, with equality, hashing and text
 * all built from both fields.
 */
package progress;

public final class ProgressState {

    public final float progress;
    public final boolean isProgressVisible;

    public ProgressState(float progress, boolean isProgressVisible) {
        this.progress = progress;
        this.isProgressVisible = isProgressVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressState)) {
            return false;
        }
        ProgressState progressState = (ProgressState) obj;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==.
        return Float.compare(this.progress, progressState.progress) == 0 && this.isProgressVisible == progressState.isProgressVisible;
    }

    @Override
    public final int hashCode() {
        // Float hash times 31, plus the Boolean hash (1231 for true, 1237 for false), so the hash
        // agrees with equals field by field.
        return Boolean.hashCode(this.isProgressVisible) + (Float.hashCode(this.progress) * 31);
    }

    @Override
    public final String toString() {
        return "State(progress=" + this.progress + ", isProgressVisible=" + this.isProgressVisible + ")";
    }
}
