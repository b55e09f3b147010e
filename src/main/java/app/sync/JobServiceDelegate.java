/*
 * Operations a delegate provides: handling intents, finished jobs and a boolean job-id check.
 */
package app.sync;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceDelegate {
    void handleIntent(Intent intent);

    void onJobFinished(JobParameters jobParameters);

    boolean zza(int jobId);
}
