package app.notification3;

import app.activity.ActivityContext;
import app.activity.ActivityStartListener;

import com.cyridex.cosmetics.presentation.MainActivity;

public final class ActivityStartCallback implements ActivityStartListener {
    public final MainActivity activity;

    public ActivityStartCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityStart(ActivityContext activityContext) {
        MainActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before the component lookup, so that lookup runs at most once per
            // activity, even if it throws.
            activity.injected = true;
            ((HairAge)activity.generatedComponent()).getClass();
        }

    }
}
