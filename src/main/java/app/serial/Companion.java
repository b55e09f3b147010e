/*
 * serializer returns GetCommunityQuestionsResponseSerializer.INSTANCE rather than building a new
 * serializer.
 */
package app.serial;

import td0.a_2;

public final class Companion {

    public final a_2 serializer() {
        return GetCommunityQuestionsResponseSerializer.INSTANCE;
    }
}
