/*
 * Contract that returns a float scale factor for a given Android Context.
 */
package windowing;

import android.content.Context;

public interface ScaleFactorProvider {
    public float getScaleFactor(Context context);
}
