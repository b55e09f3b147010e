/*
 * Holds one y, built during static initialisation of the class from a ValueProvider created with
 * 19.
 */
package specs;

import app.ui.ValueProvider;

import x1.y;

public abstract class LazyValueHolder {
    public static final y value = new y(new ValueProvider(19));
}
