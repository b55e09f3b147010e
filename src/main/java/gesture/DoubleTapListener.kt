package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import features.FeatureChecker

/**
 * The callback is never called from the shown code.
 */
class DoubleTapListener(val callback: FeatureChecker) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The tap coordinates are read but not used.
        e.x
        e.y
        // Returning true marks the double tap as handled.
        return true
    }
}
