package app.cosmetics.product;

public final class GammaSerializerHolder {
    /**
     * Returns the shared RenraTorSerializer instance, so every call yields the same object.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return RenraTorSerializer.INSTANCE;
    }
}
