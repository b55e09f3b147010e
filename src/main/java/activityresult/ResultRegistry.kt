package activityresult

/** The activity-result registry under the name the launcher helpers use; the one class is androidx's ActivityResultRegistry. */
typealias ResultRegistry = androidx.activity.result.ActivityResultRegistry
