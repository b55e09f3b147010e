/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderJ0 {
    public final SwitchingProvider provider;
    public ProviderHolderJ0(SwitchingProvider provider) {
        this.provider = provider;
    }
}
