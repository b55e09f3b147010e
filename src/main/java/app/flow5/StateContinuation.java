/*
 * Carries a paused recognizeText call on a TextRecognitionProcessor. On resumption it stores the
 * resumed value and re-enters that processor's recognizeText, passing itself back.
 */
package app.flow5;

import coroutine3.c_2;

public final class StateContinuation extends c_2 {
    public Object result;
    public int label;
    public TextRecognitionProcessor owner;
    public final TextRecognitionProcessor handler;

    public StateContinuation(TextRecognitionProcessor handler, c_2 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this entry as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return handler.recognizeText(this);
    }
}
