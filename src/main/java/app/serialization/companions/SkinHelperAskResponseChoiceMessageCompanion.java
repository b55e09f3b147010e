/*
 * Hands back the single SkinHelperAskResponseChoiceMessageSerializer instance as the type's
 * KSerializer.
 */
package app.serialization.companions;

import kotlinx.serialization.KSerializer;

public final class SkinHelperAskResponseChoiceMessageCompanion {
    public final KSerializer serializer() {
        return SkinHelperAskResponseChoiceMessageSerializer.INSTANCE;
    }
}
