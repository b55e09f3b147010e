/*
 * AssistedFactory that SwitchingProvider builds for switchId 0, index 3; it only keeps that
 * provider in a public field.
 */
package app.di;

import assisted.AssistedFactory;

public final class ProviderD implements AssistedFactory {
    public final SwitchingProvider provider;

    public ProviderD(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }
}
