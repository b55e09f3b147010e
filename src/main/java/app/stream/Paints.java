/*
 * Holds one process-wide Paint built with flags 3, shared by every user.
 */
package app.stream;

import android.graphics.Paint;

public abstract class Paints {

    public static final Paint paint = new Paint(3);
}
