package app.location;

import android.location.Location;

import app.tasks2.BackgroundTaskLambda;

import app.delegate2.ComponentDelegate;

import app.item2.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.LogSink;

import a20.a_2;

/**
 * Location callback with two variants. Both log the fix under the LOCATION tag and start a
 * BackgroundTaskLambda on the provider's scope and dispatcher. They differ only in its boolean
 * flag.
 */
public final class LocationHandler implements Function1
{
    public final int variant;
    public final LocationProvider provider;

    /**
     * Any k other than 0 takes the default branch in invoke.
     */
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
            obj = provider;
            a_2.I(((LocationProvider) (obj)).getScope(), ((LocationProvider) (obj)).getIoDispatcher(), null, new BackgroundTaskLambda(location, ((LocationProvider) (obj)), true, null), 2);
            return Unit.INSTANCE;

        case 0: // '\0'
            location = (Location)obj;
            Analytics.tag(LogSink.INSTANCE, "LOCATION");
            ComponentDelegate.log();
            obj = provider;
            a_2.I(((LocationProvider) (obj)).getScope(), ((LocationProvider) (obj)).getIoDispatcher(), null, new BackgroundTaskLambda(location, ((LocationProvider) (obj)), false, null), 2);
            return Unit.INSTANCE;
        }
    }
}
