/*
 * Builds one f2.d_2 when the class loads, from ComposeContentLambda.defaultContent, false and a
 * fixed int, and shares it as defaultState.
 */
package app.ui.content;

public abstract class DefaultStates {

    public static final f2.d_2 defaultState;

    static {
        ComposeContentLambda composeContentLambda = ComposeContentLambda.defaultContent;
        defaultState = new f2.d_2(composeContentLambda, false, -226997439);
    }
}
