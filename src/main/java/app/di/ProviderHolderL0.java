/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderL0 {
    public final SwitchingProvider provider;
    public ProviderHolderL0(SwitchingProvider provider) {
        this.provider = provider;
    }
}
