/*
 * A HairAge value carrying a clicked topic id. It compares and hashes by that id alone.
 */
package app.topic2;

import app.content2.IdFormatter;

public final class TopicClick implements HairAge {
    public final int topicId;

    public TopicClick(int i) {
        this.topicId = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TopicClick)) return false;
        TopicClick other2 = (TopicClick) other;
        // Equal ids mean equal objects; for example, TopicClick(5) equals TopicClick(5) but not
        // TopicClick(6).
        return this.topicId == other2.topicId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.topicId);
    }

    @Override
    public final String toString() {
        // The id is rendered through IdFormatter inside the label text.
        return "TopicClick(topicId=" + IdFormatter.format(this.topicId) + ")";
    }
}
