/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderZ {
    public final SwitchingProvider provider;
    public ProviderHolderZ(SwitchingProvider provider) {
        this.provider = provider;
    }
}
