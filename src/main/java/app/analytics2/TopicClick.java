/*
 * Value object implementing HairAge that records a clicked topic id. Two instances are equal
 * exactly when their ids match, the hash is the id's integer hash, and toString formats the id
 * with IdFormatter.
 */
package app.analytics2;

import content.IdFormatter;


public final class TopicClick implements HairAge {

    public final int topicId;

    public TopicClick(int topicId) {
        this.topicId = topicId;
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TopicClick) && this.topicId == ((TopicClick) obj).topicId;
    }

    public int hashCode() {
        return Integer.hashCode(this.topicId);
    }

    public String toString() {
        return "TopicClick(topicId=" + IdFormatter.format(this.topicId) + ")";
    }
}
