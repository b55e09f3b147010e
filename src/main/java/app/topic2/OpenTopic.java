/*
 * A topic action carrying an int topic id, with value equality on that id.
 */
package app.topic2;

import app.content2.IdFormatter;

public final class OpenTopic extends TopicAction {
    public final int topicId;

    public OpenTopic(int i) {
        this.topicId = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenTopic)) return false;
        OpenTopic other2 = (OpenTopic) other;
        // Two OpenTopic objects are equal exactly when their ids match, which fits the hashCode
        // below.
        return this.topicId == other2.topicId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.topicId);
    }

    @Override
    public final String toString() {
        // The id is formatted through IdFormatter rather than by plain concatenation.
        return "OpenTopic(topicId=" + IdFormatter.format(this.topicId) + ")";
    }
}
