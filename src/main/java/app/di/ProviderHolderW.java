/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderW {
    public final SwitchingProvider provider;
    public ProviderHolderW(SwitchingProvider provider) {
        this.provider = provider;
    }
}
