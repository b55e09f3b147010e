/*
 * Holds one shared Lazy built by k_2.c0 from a DispatchFunction1 given 7.
 */
package state;

import kotlin.Lazy;

import app.ui.compose2.k_2;

import app.ui2.DispatchFunction1;

public abstract class StateFlowHolder {
    public static final Lazy state = k_2.c0(new DispatchFunction1(7));
}
