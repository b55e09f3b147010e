/*
 * Returns a fixed list of four subscription items, built fresh on each call in a set order, with
 * only the first item's boolean set to true.
 */
package app.billing2;

import java.util.List;

import kotlin.collections.a0_2;

public final class ProductCatalog {
    public final List getProducts() {
        return a0_2.j(new SubscriptionItem[]{
                new SubscriptionItem("onskin.android.sub.1w3trial_5", true),
                new SubscriptionItem("onskin.android.sub.1w_5", false),
                new SubscriptionItem("onskin.android.sub.1y_20", false),
                new SubscriptionItem("onskin.android.sub.1y_16", false)
        });
    }
}
