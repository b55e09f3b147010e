package app.navigation5;

public final class CommunityTopicScreen extends CommunityScreen {

    public static final CommunityTopicScreen INSTANCE = new CommunityTopicScreen();

    /**
     * The type check alone decides. CommunityTopicDescription, which has a topicId, is not a
     * CommunityTopicScreen.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommunityTopicScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return 1509804938;
    }

    @Override
    public final String toString() {
        return "CommunityTopicScreen";
    }
}
