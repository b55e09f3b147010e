/*
 * Holds one class-wide InstanceMap, created once when the class initialises.
 */
package compat;

import registry.InstanceMap;

public abstract class CompatDefaults {
    public static final InstanceMap OPTIONS = new InstanceMap();
}
