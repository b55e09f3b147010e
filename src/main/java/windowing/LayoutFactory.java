/*
 * Contract that builds an x7.a_2 from an Android Context and a ScaleFactorProvider.
 */
package windowing;

import android.content.Context;

public interface LayoutFactory {
    public x7.a_2 create(Context context, ScaleFactorProvider scaleFactorProvider);
}
