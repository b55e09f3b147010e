/*
 * Contract that returns an Activity's bounds as a Rect, and exposes WindowBoundsCompanion.INSTANCE
 * as DEFAULT.
 */
package windowing;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    public static final WindowBoundsCompanion DEFAULT = WindowBoundsCompanion.INSTANCE;

    public Rect getBounds(Activity activity);
}
