/*
 * Stores the SwitchingProvider that builds it for index 75 in a public field.
 */
package app.di;

public final class ProviderD0 {
    public final SwitchingProvider provider;

    public ProviderD0(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }
}
