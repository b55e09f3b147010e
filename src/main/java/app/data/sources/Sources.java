/*
 * Exposes one shared PersistentList of the SourceType.all entries, built once during class
 * initialization.
 */
package app.data.sources;

import kotlinx.collections.immutable.PersistentList;
import kotlin.collections.CollectionsKt;

import app.util.AppHelpers;

public abstract class Sources {
    public static final PersistentList sources = AppHelpers.toImmutableSet((Iterable) CollectionsKt.toList(SourceType.all));
}
