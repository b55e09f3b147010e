/*
 * Exposes one shared static x_2, built by n_2.b from a DefaultValueProvider created with 16.
 */
package app.coroutine3;

import app.notifications.DefaultValueProvider;

import s90.n_2;
import s90.x_2;

public abstract class SharedPoolHolder {

    public static final x_2 SHARED = n_2.b(new DefaultValueProvider(16));
}
