package app.cosmetics.product;

public final class NuSerializerHolder {
    /**
     * Returns the shared GetProductRequestResponseProductSerializer instance; every call yields
     * one object.
     */
    public final td0.a_2 serializer() {
        return GetProductRequestResponseProductSerializer.INSTANCE;
    }
}
