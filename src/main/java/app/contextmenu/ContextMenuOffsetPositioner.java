/*
 * Places a popup at the anchor's top-left corner shifted by a stored offset, passing each axis
 * through AbstractUntypedDecoder.computeClampedIndex with the popup size and window size on that
 * axis.
 */
package app.contextmenu;

import app.productui2.AbstractUntypedDecoder;

import geometry.IntBounds;

import geometry.LayoutDirection;

import layout.ErrorLogger;

import popup.PositionProvider;

public final class ContextMenuOffsetPositioner implements PositionProvider {
    // x in the high 32 bits, y in the low 32 bits
    public final long offset;

    public ContextMenuOffsetPositioner(long offset) {
        this.offset = offset;
    }

    @Override
    public final long calculatePosition(IntBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        int offsetX = (int) (this.offset >> 32);
        int length = (int) (popupContentSize >> 32);
        int length2 = (int) (windowSize >> 32);
        int left = anchorBounds.left;
        // Only the x axis depends on layout direction; y always passes true. Example: offset (10,
        // 20) with anchor left 100 and top 50 gives candidates 110 and 70 before clamping.
        int x = AbstractUntypedDecoder.computeClampedIndex(offsetX + left, length, length2, layoutDirection == LayoutDirection.Ltr);
        int offsetY = (int) (this.offset & 4294967295L);
        int length3 = (int) (popupContentSize & 4294967295L);
        int length4 = (int) (windowSize & 4294967295L);
        int top = anchorBounds.top;
        return ErrorLogger.packOffset(x, AbstractUntypedDecoder.computeClampedIndex(top + offsetY, length3, length4, true));
    }
}
