/*
 * Empty question info: id -1 with all three strings empty.
 */
package app.community6;

public abstract class EmptyUiState {

    public static final CommunityQuestionInfoUi EMPTY = new CommunityQuestionInfoUi(
            -1, "", "", "");
}
