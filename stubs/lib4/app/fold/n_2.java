package app.fold;

import androidx.compose.ui.Modifier;

/** Stands for androidx.compose.ui.Modifier.Companion (R8 name app.fold.n_2): a is the real empty modifier. */
public final class n_2 {
    private n_2() {}

    public static final Modifier a = Modifier.Companion;
}
