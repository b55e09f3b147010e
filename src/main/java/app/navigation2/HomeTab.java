/*
 * Tab built on ProductCardUi from TabDefaults.DEFAULT and 1. equals ignores the superclass state
 * and checks only the class, so every HomeTab, whatever its constructor arguments, equals
 * Instance; it hashes to one constant and prints as Home.
 */
package app.navigation2;

import card.ProductCardUi;

import defaults.TabDefaults;

public final class HomeTab extends ProductCardUi {
    public static final HomeTab Instance = new HomeTab(TabDefaults.DEFAULT, 1);

    public HomeTab(Object obj, int i) {
        super(obj, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -778083136;
    }

    @Override
    public final String toString() {
        return "Home";
    }
}
