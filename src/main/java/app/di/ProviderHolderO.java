/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderO {
    public final SwitchingProvider provider;
    public ProviderHolderO(SwitchingProvider provider) {
        this.provider = provider;
    }
}
