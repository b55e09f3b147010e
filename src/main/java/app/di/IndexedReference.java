/*
 * Immutable pair of a SwitchingProvider2 owner and an integer index.
 */
package app.di;

public final class IndexedReference {
    public final SwitchingProvider2 owner;
    public final int index;

    public IndexedReference(SwitchingProvider2 owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
