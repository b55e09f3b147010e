/*
 * Sets both the editor bounds and the handwriting bounds of a CursorAnchorInfo builder to the same
 * rectangle, converted to a RectF, and returns the builder that setEditorBoundsInfo gives back.
 */
package app.textinput;

import android.view.inputmethod.CursorAnchorInfo;

import compat.BoundsInfoFactory;

import androidx.compose.ui.geometry.Rect;

import graphics.PathFactory;

public abstract class EditorBoundsBuilder {
    public static final CursorAnchorInfo.Builder setEditorBounds(CursorAnchorInfo.Builder builder, Rect hitPointerData) {
        return builder.setEditorBoundsInfo(BoundsInfoFactory.newBuilder().setEditorBounds(PathFactory.toRectF(hitPointerData)).setHandwritingBounds(PathFactory.toRectF(hitPointerData)).build());
    }
}
