/*
 * AssistedFactory that SwitchingProvider builds for switchId 0, index 4; it only keeps that
 * provider in a public field.
 */
package app.di;

import assisted.AssistedFactory;

public final class ProviderE implements AssistedFactory {
    public final SwitchingProvider provider;

    public ProviderE(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }
}
