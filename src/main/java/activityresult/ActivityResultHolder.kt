/*
 * Pairs a Lifecycle with a growable list of untyped pending requests.
 */
package activityresult

import androidx.lifecycle.Lifecycle

class ActivityResultHolder(
    val lifecycle: Lifecycle
) {
    val pendingRequests = arrayListOf<Any>()
}
