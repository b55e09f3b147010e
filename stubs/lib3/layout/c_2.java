// Stands for androidx.compose.foundation.layout.SpacerKt (R8 short name layout.c_2): a is the composable
// Spacer(modifier), called in its compiled form with the caller's composer.
package layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class c_2 {
    private c_2() {
    }

    public static void a(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
