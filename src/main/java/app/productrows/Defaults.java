package app.productrows;

import app.rows.ProductRowCollection;

import app.util.AppHelpers;

public abstract class Defaults {
    /**
     * Computed once at class load from DefaultRows.ALL and shared by all users.
     */
    public static final ProductRowCollection DEFAULT_VALUE = AppHelpers.toImmutableSet(DefaultRows.ALL);
}
