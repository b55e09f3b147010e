package app.cosmetics.product;

public final class LambdaSerializerHolder {
    /**
     * Returns the shared GetProductRequestResponseSerializer instance, so every call yields one
     * object.
     */
    public final td0.a_2 serializer() {
        return GetProductRequestResponseSerializer.INSTANCE;
    }
}
