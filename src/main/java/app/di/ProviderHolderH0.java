/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderH0 {
    public final SwitchingProvider provider;
    public ProviderHolderH0(SwitchingProvider provider) {
        this.provider = provider;
    }
}
