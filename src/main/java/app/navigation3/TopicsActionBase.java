package app.navigation3;

/** Base of the topics-list actions written as classes (OpenTopicDetails): a {@link TopicsAction}. */
public abstract class TopicsActionBase implements TopicsAction {
}
