package activityresult

import app.codec2.AppUtils

class ActivityResultHolder(
    val lifecycle: AppUtils
) {
    /**
     * Starts empty and accepts elements of any type.
     */
    val pendingRequests = arrayListOf<Any>()
}
