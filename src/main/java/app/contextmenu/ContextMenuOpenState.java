/*
 * Represents an open context menu at a given offset; equality, hashing and printing use that
 * offset alone.
 */
package app.contextmenu;

import app.screens.ScreenComponentsKt;

import positions.IntOffset;

public final class ContextMenuOpenState extends HitResult {
    public final long offset;

    public ContextMenuOpenState(long offset) {
        this.offset = offset;
        // Construction throws IllegalStateException unless ScreenComponentsKt.isFiniteSize accepts
        // the offset, so every instance holds an offset that passed that check.
        if (!ScreenComponentsKt.isFiniteSize(offset)) {
            throw new IllegalStateException("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof ContextMenuOpenState) && IntOffset.areEqual(this.offset, ((ContextMenuOpenState) obj).offset);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        return "Open(offset=" + IntOffset.asString(this.offset) + ")";
    }
}
