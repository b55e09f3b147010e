// Stands for androidx.core.view.ViewCompat (R8 short name i5.v_2): u hands on to
// ViewCompat.setOnApplyWindowInsetsListener.
package i5;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class v_2 {
    private v_2() {
    }

    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
