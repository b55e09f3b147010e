/*
 * Catalog contract that exposes its entries as a raw, untyped List.
 */
package app.catalog;

import java.util.List;

public interface ItemCatalog extends BaseCatalog {
    List getItems();
}
