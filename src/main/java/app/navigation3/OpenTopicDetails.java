/*
 * A TopicsActionBase subclass that carries a topic id and is compared and hashed by that id alone.
 */
package app.navigation3;

import content.IdFormatter;

public final class OpenTopicDetails extends TopicsActionBase {
    public final int topicId;

    public OpenTopicDetails(int i) {
        this.topicId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenTopicDetails) || this.topicId != ((OpenTopicDetails) obj).topicId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.topicId);
    }

    public final String toString() {
        // The id goes through IdFormatter.format, the same as in OnTopicClick, rather than being
        // printed raw.
        return "OpenTopicDetails(topicId=" + IdFormatter.format(this.topicId) + ")";
    }
}
