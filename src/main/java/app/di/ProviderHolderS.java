/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderS {
    public final SwitchingProvider provider;
    public ProviderHolderS(SwitchingProvider provider) {
        this.provider = provider;
    }
}
