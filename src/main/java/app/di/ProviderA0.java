/*
 * Stores the SwitchingProvider that builds it for index 72 in a public field.
 */
package app.di;

public final class ProviderA0 {
    public final SwitchingProvider provider;

    public ProviderA0(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }
}
