/*
 * Stores a delay and an interval in milliseconds, a repeat flag and an options object in final
 * fields, with no checks on any of the values.
 */
package app.sync;

import com.google.android.gms.internal.measurement.zzfy;

public final class ScheduleConfig {
    public final long delayMillis;
    public final long intervalMillis;
    public final boolean repeating;
    public final zzfy.zzf options;

    public ScheduleConfig(long delayMillis, long intervalMillis, boolean repeating, zzfy.zzf options) {
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;
        this.repeating = repeating;
        this.options = options;
    }
}
