/*
 * A one-argument callback that receives an android Location and logs under the LOCATION tag. It
 * then hands a BackgroundTaskLambda built from that location and the provider to a_2.I, together
 * with the provider's scope and IO dispatcher. The two switch cases differ only in the boolean
 * given to BackgroundTaskLambda, and each returns Unit.
 */
package app.location;

import android.location.Location;

import app.tasks2.BackgroundTaskLambda;

import app.delegate2.ComponentDelegate;

import app.item2.Analytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import logging.LogSink;

import a20.a_2;

public final class LocationHandler implements Function1
{
    /**
     * Only 0 selects its own case, and every other value takes the default branch.
     */
    public final int variant;
    public final LocationProvider provider;

    public LocationHandler(LocationProvider locationprovider, int k)
    {
        super();
        variant = k;
        provider = locationprovider;
    }

    public final Object invoke(Object obj)
    {
        Location location;
        // variant 0 launches the location task with false, every other variant with true
        switch (variant)
        {
        default:
            location = (Location)obj;
            Analytics.tag(LogSink.INSTANCE, "LOCATION");
            ComponentDelegate.log();
            // obj is reused to hold the provider, which becomes BackgroundTaskLambda's last
            // argument and is cast back to read the scope and dispatcher.
            obj = provider;
            BackgroundTaskLambda task = new BackgroundTaskLambda(5, true, null, location, obj);
            a_2.I(((LocationProvider) (obj)).getScope(), ((LocationProvider) (obj)).getIoDispatcher(), null, (Function2<CoroutineScope, Continuation<Object>, Object>) task::invoke, 2);
            return Unit.INSTANCE;

        case 0: // '\0'
            location = (Location)obj;
            Analytics.tag(LogSink.INSTANCE, "LOCATION");
            ComponentDelegate.log();
            obj = provider;
            BackgroundTaskLambda syncTask = new BackgroundTaskLambda(5, false, null, location, obj);
            a_2.I(((LocationProvider) (obj)).getScope(), ((LocationProvider) (obj)).getIoDispatcher(), null, (Function2<CoroutineScope, Continuation<Object>, Object>) syncTask::invoke, 2);
            return Unit.INSTANCE;
        }
    }
}
