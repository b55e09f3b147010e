/*
 * Exposes one static kotlin Lazy, built by k_2.c0 from a ModuleBindingLambda of variant 15, so its
 * value is produced on demand.
 */
package app.defaults3;

import app.di.modules2.ModuleBindingLambda;
import kotlin.Lazy;
import app.ui.compose2.k_2;

public abstract class SharedDefaults {

    public static final Lazy defaultTheme = k_2.c0(new ModuleBindingLambda(15));
}
