/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderP {
    public final SwitchingProvider provider;
    public ProviderHolderP(SwitchingProvider provider) {
        this.provider = provider;
    }
}
