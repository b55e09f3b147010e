package app.textinput;

import android.view.inputmethod.CursorAnchorInfo;

import app.credential.CredentialOptionFactory;

import geometry.HitPointerData;

import text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;

public abstract class CharacterBoundsAdder {
    /**
     * An empty hit area adds no line bounds.
     */
    public static final CursorAnchorInfo.Builder addBounds(CursorAnchorInfo.Builder builder, TextLayoutResult textLayoutResult, HitPointerData hitPointerData) {
        if (!hitPointerData.isEmpty()) {
            TextLayoutInput paragraph = textLayoutResult.paragraph;
            int firstLine = paragraph.getLineForVerticalPosition(hitPointerData.top);
            int lastLine = paragraph.getLineForVerticalPosition(hitPointerData.bottom);
            for (int line = firstLine; line <= lastLine; line++) {
                CredentialOptionFactory.addLineBounds(builder, textLayoutResult.getLineLeft(line), paragraph.getLineTop(line), textLayoutResult.getLineRight(line), paragraph.getLineBottom(line));
            }
        }
        return builder;
    }
}
