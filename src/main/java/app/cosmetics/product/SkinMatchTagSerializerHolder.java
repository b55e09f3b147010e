package app.cosmetics.product;

public final class SkinMatchTagSerializerHolder {
    /**
     * Returns the shared SkinMatchTagSerializer instance, so every call yields the same object.
     */
    public final td0.a_2 serializer() {
        return SkinMatchTagSerializer.INSTANCE;
    }
}
