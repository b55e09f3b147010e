/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderI0 {
    public final SwitchingProvider provider;
    public ProviderHolderI0(SwitchingProvider provider) {
        this.provider = provider;
    }
}
