/*
 * Star with fixed x, y and maxSize plus five observable holders for scale, growth, phase, alpha
 * and visibility that other code can change. Identity rests only on the three fixed floats:
 * equals, hashCode and toString ignore the holders.
 */
package app.ui;

import app.runtime.ComposeRuntimeHelper;
import app.runtime.ComposerKey;
import app.runtime.MutableStateHolder;

import app.hash.BooleanHashHelper;

public final class StarState {
    public final float offsetX;
    public final float offsetY;
    public final float maxSize;
    public final MutableStateHolder alphaState;
    public final MutableStateHolder phaseState;
    public final MutableStateHolder growthState;
    public final MutableStateHolder scaleState;
    public final MutableStateHolder visibleState;

    public StarState(float x, float y, float maxSize) {
        this.offsetX = x;
        this.offsetY = y;
        this.maxSize = maxSize;
        // A new star starts at scale 1 with zero growth and alpha, hidden and IDLE.
        Float fValueOf = Float.valueOf(1.0f);
        // All five holders are created with the same ComposerKey.DEFAULT.
        ComposerKey composerKey = ComposerKey.DEFAULT;
        this.scaleState = ComposeRuntimeHelper.stateOf(fValueOf, composerKey);
        Float fValueOf2 = Float.valueOf(0.0f);
        this.growthState = ComposeRuntimeHelper.stateOf(fValueOf2, composerKey);
        this.phaseState = ComposeRuntimeHelper.stateOf(StarPhase.IDLE, composerKey);
        this.alphaState = ComposeRuntimeHelper.stateOf(fValueOf2, composerKey);
        this.visibleState = ComposeRuntimeHelper.stateOf(Boolean.FALSE, composerKey);
    }

    /**
     * reset flips visibility rather than clearing it, so a visible star becomes hidden and a
     * hidden one visible; it also sets scale to 0, unlike the starting scale of 1, and returns
     * growth, alpha and phase to 0, 0 and IDLE.
     */
    public final void reset() {
        MutableStateHolder mutableState = this.visibleState;
        mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
        Float fValueOf = Float.valueOf(0.0f);
        this.scaleState.setValue(fValueOf);
        this.growthState.setValue(fValueOf);
        this.alphaState.setValue(fValueOf);
        this.phaseState.setValue(StarPhase.IDLE);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StarState)) {
            return false;
        }
        StarState starState = (StarState) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.offsetX, starState.offsetX) != 0 || Float.compare(this.offsetY, starState.offsetY) != 0 || Float.compare(this.maxSize, starState.maxSize) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the same three floats that equals compares.
        return Float.hashCode(this.maxSize) + BooleanHashHelper.combine(this.offsetY, Float.hashCode(this.offsetX) * 31, 31);
    }

    public final String toString() {
        return "Star(x=" + this.offsetX + ", y=" + this.offsetY + ", maxSize=" + this.maxSize + ")";
    }
}
