package i10

import android.view.View

/**
 * A locator of the view an analytics tap landed on (R8 name i10.c_2, after Amplitude's
 * ViewTargetLocator): a gives the target found at the screen position within the view, or null.
 */
interface c_2 {
    fun View.a(targetPosition: Pair<Float, Float>): Any?
}
