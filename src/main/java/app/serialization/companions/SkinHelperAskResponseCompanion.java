/*
 * Returns the shared SkinHelperAskResponseSerializer as the KSerializer for its type.
 */
package app.serialization.companions;

import kotlinx.serialization.KSerializer;

public final class SkinHelperAskResponseCompanion {
    public final KSerializer serializer() {
        return SkinHelperAskResponseSerializer.INSTANCE;
    }
}
