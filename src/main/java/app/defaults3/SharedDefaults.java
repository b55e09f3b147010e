package app.defaults3;

import app.di.modules2.ModuleBindingLambda;
import layout.d1_2;
import app.ui.compose2.k_2;

/**
 * Created once when the class loads, so every reader shares the same theme instance.
 */
public abstract class SharedDefaults {

    public static final d1_2 defaultTheme = k_2.c0(new ModuleBindingLambda(15));
}
