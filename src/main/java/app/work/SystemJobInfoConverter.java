/*
 * Holds the work configuration and a ComponentName naming SystemJobService within this
 * application's package.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import app.workbase.WorkConfig;
import app.workbase.WorkLogs;

public final class SystemJobInfoConverter {

    public static final String TAG = WorkLogs.tag("SystemJobInfoConverter");

    public final WorkConfig config;
    public final ComponentName component;

    public SystemJobInfoConverter(
        Context context,
        WorkConfig config
    ) {
        this.config = config;
        // The component is built from the application context, which supplies only the package
        // name, whatever kind of Context the caller passed.
        Context applicationContext = context.getApplicationContext();
        component = new ComponentName(applicationContext, SystemJobService.class);
    }
}
