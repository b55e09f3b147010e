/*
 * Adapts one of three AppHelpers calls on a NetworkMonitor and QueryParams to a Function1 that
 * takes a Continuation, with kind choosing updateUser for 0, swapAnonymousUsers for 1 and
 * switchActiveUser for any other value, and returns whatever that call returns.
 */
package app.data;

import app.shared.AppHelpers;
import kotlin.jvm.functions.Function1;
import query.QueryParams;
import kotlin.coroutines.Continuation;

public final class SettingsLambda implements Function1 {
    // Selects which AppHelpers operation invoke() runs
    public final int kind;
    public final NetworkMonitor repository;
    public final QueryParams query;

    public SettingsLambda(NetworkMonitor networkMonitor, QueryParams queryParams, int i) {
        this.kind = i;
        this.repository = networkMonitor;
        this.query = queryParams;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Continuation continuation = (Continuation) obj;
                NetworkMonitor networkMonitor = this.repository;
                // getClass() makes a null repository throw NullPointerException here rather than
                // inside AppHelpers; query is passed on without such a check.
                networkMonitor.getClass();
                return AppHelpers.updateUser(networkMonitor, this.query, continuation);
            case 1:
                Continuation continuation2 = (Continuation) obj;
                NetworkMonitor networkMonitor2 = this.repository;
                networkMonitor2.getClass();
                return AppHelpers.swapAnonymousUsers(networkMonitor2, this.query, continuation2);
            default:
                Continuation continuation3 = (Continuation) obj;
                NetworkMonitor networkMonitor3 = this.repository;
                networkMonitor3.getClass();
                return AppHelpers.switchActiveUser(networkMonitor3, this.query, continuation3);
        }
    }
}
