/*
 * Registers which stylus handwriting gestures the editor accepts, and the smaller set of those
 * gestures for which a preview is shown while the stroke is still in progress.
 */
package app.textinput

import android.view.inputmethod.DeleteGesture
import android.view.inputmethod.DeleteRangeGesture
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InsertGesture
import android.view.inputmethod.JoinOrSplitGesture
import android.view.inputmethod.RemoveSpaceGesture
import android.view.inputmethod.SelectGesture
import android.view.inputmethod.SelectRangeGesture

/**
 * Declares the handwriting gestures and gesture previews supported by the editor.
 */
object HandwritingGestures {

    /**
     * Writes both lists into the EditorInfo that is handed to the input method, so it should run
     * while that info is being filled in.
     */
    fun setSupportedGestures(outInfo: EditorInfo) {
        outInfo.setSupportedHandwritingGestures(
            listOf(
                SelectGesture::class.java,
                DeleteGesture::class.java,
                SelectRangeGesture::class.java,
                DeleteRangeGesture::class.java,
                JoinOrSplitGesture::class.java,
                InsertGesture::class.java,
                RemoveSpaceGesture::class.java
            )
        )
        // Only the select and delete gestures, single and ranged, get previews. Join or split,
        // insert and remove space are accepted but show no preview.
        outInfo.setSupportedHandwritingGesturePreviews(
            setOf(
                SelectGesture::class.java,
                DeleteGesture::class.java,
                SelectRangeGesture::class.java,
                DeleteRangeGesture::class.java
            )
        )
    }
}
