/*
 * Builds one f2.d_2 when the class loads, from ComposeContentLambda.altContent, false and a fixed
 * int, and shares it as altState.
 */
package app.ui.content;

public abstract class AltStates {

    public static final f2.d_2 altState;

    static {
        ComposeContentLambda composeContentLambda = ComposeContentLambda.altContent;
        altState = new f2.d_2(composeContentLambda, false, 1586151298);
    }
}
