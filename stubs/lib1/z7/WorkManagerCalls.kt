// R8 names of androidx.work.WorkManager's members, as extensions that hand on to the real members (see Work.kt).
package z7

import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkRequest

/** WorkManager.enqueue(WorkRequest) (R8 name t). */
fun WorkManager.t(request: WorkRequest): Operation = enqueue(request)
