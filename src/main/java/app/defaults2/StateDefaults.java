/*
 * Holds one shared ComposableContent built once from LazyItemContent's content, with a false flag.
 */
package app.defaults2;

import app.render.ComposableContent;

public abstract class StateDefaults {
    public static final ComposableContent DEFAULT_STATE = new ComposableContent(LazyItemContent.INSTANCE.getContent(), false, -245581212);
}
