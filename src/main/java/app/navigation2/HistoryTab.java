/*
 * Tab built on ProductCardUi from TabDefaults.DEFAULT and 1. The constructor is public, but equals
 * tests only the class, so instances made with other arguments still equal Instance and share its
 * constant hash; it prints as History.
 */
package app.navigation2;

import card.ProductCardUi;

import defaults.TabDefaults;

public final class HistoryTab extends ProductCardUi {
    public static final HistoryTab Instance = new HistoryTab(TabDefaults.DEFAULT, 1);

    public HistoryTab(Object obj, int i) {
        super(obj, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -101884653;
    }

    @Override
    public final String toString() {
        return "History";
    }
}
