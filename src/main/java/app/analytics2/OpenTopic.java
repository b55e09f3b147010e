/*
 * Immutable analytics action that carries a topic id. Equality and hash depend only on topicId,
 * and toString renders the id through IdFormatter.
 */
package app.analytics2;

import content.IdFormatter;


public final class OpenTopic extends TopicAction {
    public final int topicId;

    public OpenTopic(int topicId) {
        this.topicId = topicId;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof OpenTopic) && this.topicId == ((OpenTopic) obj).topicId);
    }

    public int hashCode() {
        return Integer.hashCode(this.topicId);
    }

    public String toString() {
        return "OpenTopic(topicId=" + IdFormatter.format(this.topicId) + ")";
    }
}
