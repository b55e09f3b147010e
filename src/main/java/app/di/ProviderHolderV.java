/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderV {
    public final SwitchingProvider provider;
    public ProviderHolderV(SwitchingProvider provider) {
        this.provider = provider;
    }
}
