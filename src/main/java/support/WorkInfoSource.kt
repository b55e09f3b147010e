package support

/** What reports the work infos matching a query as a flow: the app's WorkManager (getWorkInfosFlow). */
typealias WorkInfoSource = androidx.work.WorkManager
