/*
 * Base for list header entries, holding a string id and a HeaderCategory, both fixed at
 * construction.
 */
package app.list;

public abstract class HeaderItem {
    public final HeaderCategory category;
    public final String id;

    public HeaderItem(String str, HeaderCategory headerCategory) {
        this.id = str;
        this.category = headerCategory;
    }
}
