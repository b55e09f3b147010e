/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderK0 {
    public final SwitchingProvider provider;
    public ProviderHolderK0(SwitchingProvider provider) {
        this.provider = provider;
    }
}
