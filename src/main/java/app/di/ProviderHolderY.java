/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderY {
    public final SwitchingProvider provider;
    public ProviderHolderY(SwitchingProvider provider) {
        this.provider = provider;
    }
}
