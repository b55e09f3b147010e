/*
 * Holds one g2_2, built during static initialisation of the class from a ValueProvider created
 * with 18.
 */
package specs;

import app.ui.ValueProvider;

import x1.g2_2;

public abstract class LazyFactoryHolder {
    public static final g2_2 factory = new g2_2(new ValueProvider(18));
}
