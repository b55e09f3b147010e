/*
 * Keeps an Activity through a weak reference and hands it back, or null when unset or cleared.
 */
package app.activityref;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActivityHolder {
    public WeakReference activityRef;

    public final Activity getActivity() {
        Reference ref = this.activityRef;
        return ref != null ? (Activity) ref.get() : null;
    }
}
