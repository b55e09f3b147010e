/*
 * Registers an analytics service entry when the class loads. It wraps ArgLambda(2) in a
 * TaggedDelegate and stores it in ServiceLocator.instance's entries under
 * Analytics.defaultEvent().
 */
package app.registry;

import store.ServiceHandle;
import store.ServiceLocator;

import app.bridge2.TaggedDelegate;
import app.item2.Analytics;
import core.AnalyticsEvent;
import args.ArgLambda;

public abstract class Registry {
    public static volatile ServiceHandle instance;

    static {
        ServiceLocator locator = ServiceLocator.instance;
        AnalyticsEvent defaultEvent = Analytics.defaultEvent();
        ArgLambda argLambda = new ArgLambda(2);
        locator.entries.register(defaultEvent, new TaggedDelegate(argLambda, 10));
    }
}
