/*
 * Returns SkinMatchTagSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class SkinMatchTagSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return SkinMatchTagSerializer.INSTANCE;
    }
}
