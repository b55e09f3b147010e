/*
 * Contract for items exposing a question UI layout and an int depth.
 */
package app.community6;

public abstract class ItemLayoutSpec {
    public abstract CommunityQuestionUi getLayout();

    public abstract int getDepth();
}
