/*
 * Returns ProductOnRequestResponseSerializer.INSTANCE from serializer(), typed as td0.a_2 rather
 * than KSerializer.
 */
package app.cosmetics.product;

public final class XiSerializerHolder {
    public final td0.a_2 serializer() {
        return ProductOnRequestResponseSerializer.INSTANCE;
    }
}
