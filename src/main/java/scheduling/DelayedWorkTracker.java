/*
 * Holds a Scheduler, a clock source, a logger and a map of pending entries; its tag is the class
 * name passed through LogTags.prefixed.
 */
package scheduling;

import java.util.HashMap;

import app.bridge2.ClockSource;

import work.LogTags;
import work.TrackerLogger;

public final class DelayedWorkTracker {
    public static final String TAG = LogTags.prefixed("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final TrackerLogger logger;
    public final ClockSource clock;

    /**
     * Created empty for each tracker, and the raw HashMap fixes no key or value type.
     */
    public final HashMap pending = new HashMap();

    public DelayedWorkTracker(Scheduler scheduler, ClockSource clockSource, TrackerLogger trackerLogger) {
        this.scheduler = scheduler;
        this.clock = clockSource;
        this.logger = trackerLogger;
    }
}
