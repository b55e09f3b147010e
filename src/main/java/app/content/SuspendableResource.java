/*
 * Holds a factory function and a resource config.
 */
package app.content;

import kotlin.jvm.functions.Function0;

import lazyinit.LazyMode;
import lazyinit.Providers;

import app.ui.components3.ResourceConfig;

public abstract class SuspendableResource {
    public final ResourceConfig config;
    public final Function0 factory;

    public SuspendableResource(Function0 function0, ResourceConfig resourceConfig) {
        this.factory = function0;
        this.config = resourceConfig;
        // At construction, both ContentHeaderLookup holders below are created lazily in this one
        // mode, tagged 0 and 1, with this resource passed to each.
        LazyMode none = LazyMode.NONE;
        Providers.lazy(none, new ContentHeaderLookup(this, 0));
        Providers.lazy(none, new ContentHeaderLookup(this, 1));
    }
}
