/*
 * Immutable pair of a ReviewRecord and a NetworkMonitor; the constructor takes the record first.
 */
package app.holder;

import app.data.NetworkMonitor;

import app.review2.ReviewRecord;

public final class ServicePair {

    public final NetworkMonitor store;

    public final ReviewRecord context;

    public ServicePair(ReviewRecord context, NetworkMonitor store) {
        super();
        this.context = context;
        this.store = store;
    }
}
