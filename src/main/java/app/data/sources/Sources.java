package app.data.sources;

import kotlin.collections.CollectionsKt;

import app.rows.ProductRowCollection;
import app.util.AppHelpers;

public abstract class Sources {
    /**
     * Computed once, when Sources is first loaded, from SourceType.all.
     */
    public static final ProductRowCollection sources = AppHelpers.toImmutableSet((Iterable) CollectionsKt.l0(SourceType.all));
}
