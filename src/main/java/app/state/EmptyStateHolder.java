/*
 * Holds one shared Lazy built by k_2.c0 from DispatchLambda1 mode 15.
 */
package app.state;

import app.modules.DispatchLambda1;

import kotlin.Lazy;

import app.ui.compose2.k_2;

public abstract class EmptyStateHolder {

    public static final Lazy emptyState =
            k_2.c0(new DispatchLambda1(15));
}
