/*
 * DEFAULT_VALUE is DefaultRows.ALL converted once, at class load, through
 * AppHelpers.toImmutableSet.
 */
package app.productrows;


import kotlinx.collections.immutable.PersistentList;
import app.util.AppHelpers;

public abstract class Defaults {
    public static final PersistentList DEFAULT_VALUE = AppHelpers.toImmutableSet(DefaultRows.ALL);
}
