/*
 * Listener that runs when MainActivity's context becomes available. On the first call it sets the
 * activity's injected flag and then fetches its generated component; because the flag is already
 * set, later calls do nothing.
 */
package app.notification3;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.cyridex.cosmetics.presentation.MainActivity;

public final class ActivityStartCallback implements OnContextAvailableListener {
    public final MainActivity activity;

    public ActivityStartCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context activityContext) {
        MainActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((HairAge)activity.generatedComponent()).getClass();
        }

    }
}
