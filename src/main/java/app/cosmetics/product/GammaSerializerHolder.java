package app.cosmetics.product;

public final class GammaSerializerHolder {
    /**
     * Returns the shared RenraTorSerializer instance, so every call yields the same object.
     */
    public final td0.a_2 serializer() {
        return RenraTorSerializer.INSTANCE;
    }
}
