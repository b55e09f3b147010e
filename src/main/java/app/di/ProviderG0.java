/*
 * Stores the SwitchingProvider that builds it for index 50 in a public field.
 */
package app.di;

public final class ProviderG0 {
    public final SwitchingProvider provider;

    public ProviderG0(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }
}
