/*
 * No-argument callback that turns a stored case number into one event object and passes it to a
 * stored one-argument callback. Each instance is bound to one case when it is built, so one class
 * covers events from the quiz, review, discussion, model, history, barcode and other packages.
 * invoke always returns Unit and ignores whatever the callback returns.
 */
package app.sunscreen2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackInvoker implements Function0 {
    /**
     * Chooses the object sent; 0 to 28 have their own branches, and every other value, negative
     * ones included, falls to the default.
     */
    public final int callbackKind;

    /**
     * Called once per invoke with the chosen object; a null callback makes invoke throw a
     * NullPointerException.
     */
    public final Function1 callback;

    /**
     * The callback comes first and the case number second, the reverse of the field order.
     */
    public ClickCallbackInvoker(Function1 function1, int i) {
        this.callbackKind = i;
        this.callback = function1;
    }

    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        switch (this.callbackKind) {
            case 0:
                // Branches 0 to 2 send quiz events, and 3 to 6 send review events.
                function1.invoke(quiz.QuizBackClick.INSTANCE);
                return unit;
            case 1:
                function1.invoke(quiz.QuizCloseClick.INSTANCE);
                return unit;
            case 2:
                function1.invoke(quiz.QuizRetryClick.INSTANCE);
                return unit;
            case 3:
                function1.invoke(userreview.ReviewBackClick.INSTANCE);
                return unit;
            case 4:
                function1.invoke(userreview.ReviewCloseClick.INSTANCE);
                return unit;
            case 5:
                function1.invoke(userreview.ReviewSubmitClick.INSTANCE);
                return unit;
            case 6:
                function1.invoke(userreview.ReviewSkipClick.INSTANCE);
                return unit;
            case 7:
                function1.invoke(link.OpenLinkClick.INSTANCE);
                return unit;
            case 8:
                function1.invoke(discussion.DiscussionBackClick.INSTANCE);
                return unit;
            // Builds a new DiscussionDialogVisibility(true) on each call instead of reusing a
            // shared instance.
            case 9:
                function1.invoke(new discussion.DiscussionDialogVisibility(true));
                return unit;
            case 10:
                function1.invoke(app.model.empty.EmptyActionClick.INSTANCE);
                return unit;
            case 11:
                function1.invoke(app.lottie.state.MysteryBackClick.INSTANCE);
                return unit;
            case 12:
                function1.invoke(app.lottie.state.MysteryContinueClick.INSTANCE);
                return unit;
            case 13:
                function1.invoke(verification.VerificationBackClick.INSTANCE);
                return unit;
            case 14:
                function1.invoke(verification.VerificationConfirmClick.INSTANCE);
                return unit;
            // Cases 15 and 16 send the same HitResult object.
            case 15:
                function1.invoke(result.HitResult.INSTANCE);
                return unit;
            case 16:
                function1.invoke(result.HitResult.INSTANCE);
                return unit;
            // Branches 17 to 21 all send model-package objects.
            case 17:
                function1.invoke(model.ModelBackClick.INSTANCE);
                return unit;
            case 18:
                function1.invoke(model.ModelCloseClick.INSTANCE);
                return unit;
            case 19:
                function1.invoke(model.ModelHitResult.INSTANCE);
                return unit;
            // Same object as case 18, so 18 and 20 behave alike.
            case 20:
                function1.invoke(model.ModelCloseClick.INSTANCE);
                return unit;
            case 21:
                function1.invoke(model.ModelRetryClick.INSTANCE);
                return unit;
            case 22:
                function1.invoke(details.DetailsCloseClick.INSTANCE);
                return unit;
            case 23:
                function1.invoke(recommendation.RecommendationOpenClick.INSTANCE);
                return unit;
            case 24:
                function1.invoke(scanhistory.HistoryBackClick.INSTANCE);
                return unit;
            case 25:
                function1.invoke(scanhistory.HistoryClearClick.INSTANCE);
                return unit;
            // As in case 9, a new UpdateRefresh(true) is built on every call.
            case 26:
                function1.invoke(new app.analytics2.UpdateRefresh(true));
                return unit;
            case 27:
                function1.invoke(barcode3.BarcodeBackClick.INSTANCE);
                return unit;
            case 28:
                function1.invoke(barcode3.BarcodeRetryClick.INSTANCE);
                return unit;
            // Reached by 29 and by any value outside 0 to 28.
            default:
                function1.invoke(certification2.CertificationCloseClick.INSTANCE);
                return unit;
        }
    }
}
