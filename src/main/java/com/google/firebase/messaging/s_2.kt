package com.google.firebase.messaging

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The app's user-review repository under the R8 name it was merged into (AppComponent
 * .createUserReviewRepository builds it): a is the IO dispatcher its work runs on, b the local
 * source of other users' reviews, c the remote source, d the local source of the user's own
 * review. Its jobs (ReviewFetchAction, ReviewSyncWork, the tasks2 range lambdas) read these
 * fields and cast them to the source each needs.
 */
class s_2 {
    @JvmField var a: CoroutineDispatcher = Dispatchers.IO
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}
