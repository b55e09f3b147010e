package app.renrator.ui

import androidx.work.WorkInfo
import androidx.work.WorkQuery
import app.dorbelor.profile.OpenDorbeLorProfileDetails
import app.state5.UniqueWorkManager
import kotlinx.coroutines.flow.Flow
import product2.PeltaViaDetailsBackType

/** The work matching [query] (WorkManager's own flow), as the analyzer watches the profile's send. */
internal fun UniqueWorkManager.getWorkInfosFlow(query: WorkQuery): Flow<List<WorkInfo>> = workManager.getWorkInfosFlow(query)

/** How the analyzer's screen opens the details. */
internal val OpenDorbeLorProfileDetails.backType: PeltaViaDetailsBackType get() = peltaViaDetailsBackType
