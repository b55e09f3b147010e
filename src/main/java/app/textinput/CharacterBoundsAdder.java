/*
 * Adds to a CursorAnchorInfo builder the bounds of every text line that the given rectangle
 * overlaps vertically, then returns the same builder. An empty rectangle adds nothing.
 */
package app.textinput;

import android.view.inputmethod.CursorAnchorInfo;

import app.credential.CredentialOptionFactory;

import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextLayoutResult;

public abstract class CharacterBoundsAdder {
    public static final CursorAnchorInfo.Builder addBounds(CursorAnchorInfo.Builder builder, TextLayoutResult textLayoutResult, Rect hitPointerData) {
        if (!hitPointerData.isEmpty()) {
            MultiParagraph paragraph = textLayoutResult.getMultiParagraph();
            int firstLine = paragraph.getLineForVerticalPosition(hitPointerData.getTop());
            int lastLine = paragraph.getLineForVerticalPosition(hitPointerData.getBottom());
            for (int line = firstLine; line <= lastLine; line++) {
                // Left and right come from the TextLayoutResult, while top and bottom come from
                // the MultiParagraph.
                CredentialOptionFactory.addLineBounds(builder, textLayoutResult.getLineLeft(line), paragraph.getLineTop(line), textLayoutResult.getLineRight(line), paragraph.getLineBottom(line));
            }
        }
        return builder;
    }
}
