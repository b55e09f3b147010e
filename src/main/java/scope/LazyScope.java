/*
 * Subclass of za0.i that passes all six constructor arguments unchanged to its parent and adds no
 * behaviour.
 */
package scope;

import wa0.f_2;

import wa0.k_2;

import wa0.c_2;

import wa0.n0_2;

import xa0.h_2;

import za0.i;

public final class LazyScope extends i {
    public LazyScope(f_2 descriptor, k_2 container, h_2 annotations, boolean primary, c_2 kind, n0_2 source) {
        super(descriptor, container, annotations, primary, kind, source);
    }
}
