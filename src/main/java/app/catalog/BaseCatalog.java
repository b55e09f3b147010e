/*
 * Marker interface that adds nothing to ItemSource; catalogs inherit its contract unchanged.
 */
package app.catalog;

public interface BaseCatalog extends ItemSource {
}
