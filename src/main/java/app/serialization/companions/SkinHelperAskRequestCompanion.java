package app.serialization.companions;

import app.serialization3.Serializer;

public final class SkinHelperAskRequestCompanion {
    /**
     * Always returns the same shared serializer instance for this type.
     */
    public final Serializer serializer() {
        return SkinHelperAskRequestSerializer.INSTANCE;
    }
}
