/*
 * Singleton that forwards handwriting gestures to HandwritingGestureApi. startHandwritingGesture
 * performs a gesture and reports its int result to an optional IntConsumer, through the given
 * executor when one is supplied. performPreviewableGesture forwards a preview request and returns
 * false when there is no FocusState.
 */
package app.textinput;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import app.editor.commands.FocusState;

import app.editor.TextFieldController;

import functions.ViewSettings;

import productui.HitResult;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandwritingDelegate {

    public static final HandwritingDelegate INSTANCE = new HandwritingDelegate();

    public final void startHandwritingGesture(FocusState focusState, TextFieldController textFieldController, HandwritingGesture handwritingGesture, ViewSettings viewSettings, Executor executor, IntConsumer intConsumer, Function1<? super HitResult, Unit> function1) {
        int result;
        if (focusState != null) {
            result = HandwritingGestureApi.INSTANCE.performGesture(focusState, handwritingGesture, textFieldController, viewSettings, function1);
        } else {
            // With no FocusState the gesture is never attempted and result code 3 is reported
            // instead.
            result = 3;
        }
        // The gesture still runs when nobody listens for its result; only the delivery is skipped.
        if (intConsumer == null) {
            return;
        }
        if (executor != null) {
            // A type-0 DeferredRunnable makes the executor's thread call intConsumer.accept with
            // the result.
            executor.execute(new DeferredRunnable(intConsumer, result, 0));
        } else {
            // Without an executor the result is delivered synchronously on the caller's thread.
            intConsumer.accept(result);
        }
    }

    public final boolean performPreviewableGesture(FocusState focusState, TextFieldController textFieldController, PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        if (focusState != null) {
            return HandwritingGestureApi.INSTANCE.previewGesture(focusState, previewableHandwritingGesture, textFieldController, cancellationSignal);
        }
        return false;
    }
}
