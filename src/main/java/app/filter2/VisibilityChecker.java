/*
 * Single-method contract that answers whether a class descriptor is visible from a given module.
 */
package app.filter2;

import kc0.s_2;

import wa0.f_2;

public interface VisibilityChecker {
    boolean checkVisibility(f_2 classDescriptor, s_2 from_Module);
}
