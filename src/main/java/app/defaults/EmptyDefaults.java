/*
 * Holds one shared Defaults instance built from five s0_2.c() results.
 */
package app.defaults;

import app.config.Defaults;

import kotlin.collections.s0_2;

public abstract class EmptyDefaults {
    public static final Defaults defaults = new Defaults(s0_2.c(), s0_2.c(), s0_2.c(), s0_2.c(), s0_2.c());
}
