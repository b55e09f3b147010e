/*
 * Stores the SwitchingProvider that builds it for index 73 in a public field.
 */
package app.di;

public final class ProviderB0 {
    public final SwitchingProvider provider;

    public ProviderB0(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }
}
