/*
 * Observable UI state for a scroll area: content padding, viewport padding and a visibility flag,
 * each held in its own state holder.
 */
package app.ui.insets;

import app.compose.ComposeRuntimeHelper;
import app.compose.ComposerKey;
import app.compose.MutableStateHolder;
import app.geometry.PaddingRect;

public final class ScrollPaddingState {
    public final MutableStateHolder contentPadding;
    public final MutableStateHolder viewportPadding;
    public final MutableStateHolder visible;

    public ScrollPaddingState() {
        // Both paddings start as all-zero rectangles and visible starts as false.
        this.contentPadding = ComposeRuntimeHelper.createState(new PaddingRect(0.0f, 0.0f, 0.0f, 0.0f), ComposerKey.DEFAULT);
        this.viewportPadding = ComposeRuntimeHelper.createState(new PaddingRect(0.0f, 0.0f, 0.0f, 0.0f), ComposerKey.DEFAULT);
        this.visible = ComposeRuntimeHelper.createState(Boolean.FALSE, ComposerKey.DEFAULT);
    }

    /**
     * The getters cast the stored value, so only a PaddingRect may be put in these holders.
     * visible has no getter and is read through its field.
     */
    public final PaddingRect getContentPadding() {
        return (PaddingRect) this.contentPadding.getValue();
    }

    public final PaddingRect getViewportPadding() {
        return (PaddingRect) this.viewportPadding.getValue();
    }
}
