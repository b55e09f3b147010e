/*
 * Returns SunscreenProductSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class DeltaSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return SunscreenProductSerializer.INSTANCE;
    }
}
