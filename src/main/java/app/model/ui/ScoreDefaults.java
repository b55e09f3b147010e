/*
 * Holds one shared constant, built once at class load from ScoreDefaultItem.ALL through
 * CollectionsKt.l0 and CollectionHelpers.toImmutableSet.
 */
package app.model.ui;


import kotlinx.collections.immutable.PersistentList;
import app.util.CollectionHelpers;

import kotlin.collections.CollectionsKt;

public abstract class ScoreDefaults {
    public static final PersistentList ingredientDefaults = CollectionHelpers.toImmutableSet((Iterable) CollectionsKt.l0(ScoreDefaultItem.ALL));
}
