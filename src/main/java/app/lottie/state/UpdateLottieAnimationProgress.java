/*
 * Immutable HitPointerData value carrying one animation progress float, with equality, hash and
 * text all based on that float.
 */
package app.lottie.state;

import app.editor.commands.LayoutUtils;

public final class UpdateLottieAnimationProgress implements HitPointerData {

    public final float progress;

    public UpdateLottieAnimationProgress(float progress) {
        this.progress = progress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpdateLottieAnimationProgress)) return false;
        UpdateLottieAnimationProgress other = (UpdateLottieAnimationProgress) obj;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Float.hashCode.
        return Float.compare(progress, other.progress) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(progress);
    }

    public final String toString() {
        return LayoutUtils.concatFloat("UpdateLottieAnimationProgress(progress=", progress, ")");
    }
}
