/*
 * A TopicsAction that carries the id of a clicked topic; two instances are equal only when their
 * ids match.
 */
package app.navigation3;

import content.IdFormatter;

public final class OnTopicClick implements TopicsAction {
    public final int topicId;

    public OnTopicClick(int i) {
        this.topicId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTopicClick) || this.topicId != ((OnTopicClick) obj).topicId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.topicId);
    }

    public final String toString() {
        // The id goes through IdFormatter.format rather than being printed as a plain number.
        return "OnTopicClick(topicId=" + IdFormatter.format(this.topicId) + ")";
    }
}
