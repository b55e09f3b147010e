/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderU {
    public final SwitchingProvider provider;
    public ProviderHolderU(SwitchingProvider provider) {
        this.provider = provider;
    }
}
