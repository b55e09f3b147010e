/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderQ {
    public final SwitchingProvider provider;
    public ProviderHolderQ(SwitchingProvider provider) {
        this.provider = provider;
    }
}
