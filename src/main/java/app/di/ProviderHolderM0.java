/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderM0 {
    public final SwitchingProvider provider;
    public ProviderHolderM0(SwitchingProvider provider) {
        this.provider = provider;
    }
}
