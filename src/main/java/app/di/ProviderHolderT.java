/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderT {
    public final SwitchingProvider provider;
    public ProviderHolderT(SwitchingProvider provider) {
        this.provider = provider;
    }
}
