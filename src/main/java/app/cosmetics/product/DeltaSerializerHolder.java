package app.cosmetics.product;

public final class DeltaSerializerHolder {
    /**
     * Returns the shared SunscreenProductSerializer instance, so every call yields the same
     * object.
     */
    public final td0.a_2 serializer() {
        return SunscreenProductSerializer.INSTANCE;
    }
}
