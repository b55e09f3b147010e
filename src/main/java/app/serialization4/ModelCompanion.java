/*
 * Supplies the BannerOptionDataSerializer singleton as this model's serializer.
 */
package app.serialization4;

import td0.a_2;

public final class ModelCompanion {
    public final a_2 serializer() {
        return BannerOptionDataSerializer.INSTANCE;
    }
}
