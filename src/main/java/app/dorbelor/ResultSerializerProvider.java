/*
 * Supplies the AnswerResponse serializer taken from its companion object.
 */
package app.dorbelor;

import kotlinx.serialization.KSerializer;

public final class ResultSerializerProvider {
    public final KSerializer serializer() {
        return AnswerResponse.Companion.serializer();
    }
}
