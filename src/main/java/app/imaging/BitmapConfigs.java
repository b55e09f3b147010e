package app.imaging;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.Closeable;

/**
 * Image-loading helpers: the bitmap configs a transformation may produce, and closing a resource while
 * ignoring what its close throws (runtime exceptions still pass).
 */
public final class BitmapConfigs {
    public static final Bitmap.Config[] CONFIGS = Build.VERSION.SDK_INT >= 26
            ? new Bitmap.Config[] {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16}
            : new Bitmap.Config[] {Bitmap.Config.ARGB_8888};

    private BitmapConfigs() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
            // Nothing to do: the resource is being let go.
        }
    }
}
