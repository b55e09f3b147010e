// Stands for androidx.core.view.ViewCompat's window-insets animation part (R8 short name i5.d0_2): a is
// WindowInsetsCompat.CONSUMED, c hands on to ViewCompat.setWindowInsetsAnimationCallback.
package i5;

import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

public final class d0_2 {
    public static final WindowInsetsCompat a = WindowInsetsCompat.CONSUMED;

    private d0_2() {
    }

    public static void c(View view, WindowInsetsAnimationCompat.Callback callback) {
        ViewCompat.setWindowInsetsAnimationCallback(view, callback);
    }
}
