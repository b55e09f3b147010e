/*
 * Returns GetProductRequestResponseSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class LambdaSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return GetProductRequestResponseSerializer.INSTANCE;
    }
}
