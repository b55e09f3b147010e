/*
 * Screen key carrying a topic id. Two descriptions are equal exactly when their ids match, and the
 * hash and text are derived from that id.
 */
package app.navigation5;

import content.IdFormatter;

public final class CommunityTopicDescription extends ContentScreen {

    public final int topicId;

    public CommunityTopicDescription(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommunityTopicDescription)) return false;

        final CommunityTopicDescription other = (CommunityTopicDescription) o;
        return topicId == other.topicId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, so 42 hashes to 42 and equal ids give equal
        // hashes.
        return Integer.hashCode(topicId);
    }

    @Override
    public final String toString() {
        return "CommunityTopicDescription(topicId=" + IdFormatter.format(topicId) + ")";
    }
}
