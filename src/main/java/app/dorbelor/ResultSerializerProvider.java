package app.dorbelor;

import app.serialization3.Serializer;

public final class ResultSerializerProvider {
    /**
     * Hands out the shared INSTANCE instead of building a serializer per call.
     */
    public final Serializer serializer() {
        return AnswerResponseSerializer.INSTANCE;
    }
}
