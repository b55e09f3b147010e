/*
 * Turns a one-argument consumer into a no-argument callback that sends a single fixed event chosen
 * by kind, then returns Unit. Kinds 0 to 28 each map to one event. Any other kind, including
 * negative ones, falls to the default branch and sends CommonEventC. Every event passed is a
 * shared singleton instance except for kind 3, which builds a new UpdateRefresh(true) on each
 * call. Consumers therefore receive the same object on repeated calls for every other kind.
 */
package app.ui;

import app.barcode.camera.CameraOpenedEvent;
import app.barcode.camera.CameraClosedEvent;

import chat.ChatOpenedEvent;
import app.chat.events.UpdateRefresh;
import chat.ChatClosedEvent;

import resetstate.StateResetEvent;

import velrovio.VelroVioOpened;
import velrovio.VelroVioSent;
import velrovio.VelroVioClosed;

import actions.ActionOpenedEvent;
import actions.ActionClosedEvent;

import login.LoginEvent;

import questions.QuestionsFirst;
import questions.QuestionsSecond;

import profile.ProfileEvent;

import auth.AuthActionEvent;

import extra.ExtraEvent;

import logindialog.LoginDialogShown;
import logindialog.LoginDialogHidden;
import logindialog.LoginDialogCancelled;

import gallery.GalleryEvent;

import feedback.FeedbackEvent;
import feedback.FeedbackCancelEvent;

import scanresult.ScanResultEvent;
import scanresult.ScanResultCancel;
import scanresult.ScanResultClose;

import other.OtherEvent;

import common.CommonEventA;
import common.CommonEventB;
import common.CommonEventC;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingletonDispatcher implements Function0 {
    /**
     * Receives the event. Its return value is ignored, and invoke always returns Unit.
     */
    public final Function1 consumer;
    /**
     * Fixed at construction, so one instance always sends the same event.
     */
    public final int kind;

    public SingletonDispatcher(Function1 consumer, int kind) {
        super();
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Callers choose the event only through this number, so renumbering or reordering the
        // cases changes what existing callbacks send.
        switch(this.kind) {
        case 0: {
            this.consumer.invoke(CameraOpenedEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 1: {
            this.consumer.invoke(CameraClosedEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 2: {
            this.consumer.invoke(ChatOpenedEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 3: {
            // This is the only case that allocates. A new UpdateRefresh with true is built on
            // every call, so identity comparison sees a different object each time.
            this.consumer.invoke(new UpdateRefresh(true));
            return Unit.INSTANCE;
        }
        case 4: {
            this.consumer.invoke(ChatClosedEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 5: {
            this.consumer.invoke(StateResetEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 6: {
            this.consumer.invoke(VelroVioOpened.INSTANCE);
            return Unit.INSTANCE;
        }
        case 7: {
            this.consumer.invoke(VelroVioSent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 8: {
            this.consumer.invoke(VelroVioClosed.INSTANCE);
            return Unit.INSTANCE;
        }
        case 9: {
            this.consumer.invoke(ActionOpenedEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 10: {
            this.consumer.invoke(ActionClosedEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 11: {
            this.consumer.invoke(LoginEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 12: {
            this.consumer.invoke(QuestionsFirst.INSTANCE);
            return Unit.INSTANCE;
        }
        case 13: {
            this.consumer.invoke(QuestionsSecond.INSTANCE);
            return Unit.INSTANCE;
        }
        case 14: {
            this.consumer.invoke(ProfileEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 15: {
            this.consumer.invoke(AuthActionEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 16: {
            this.consumer.invoke(ExtraEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 17: {
            this.consumer.invoke(LoginDialogShown.INSTANCE);
            return Unit.INSTANCE;
        }
        case 18: {
            this.consumer.invoke(LoginDialogHidden.INSTANCE);
            return Unit.INSTANCE;
        }
        case 19: {
            this.consumer.invoke(LoginDialogCancelled.INSTANCE);
            return Unit.INSTANCE;
        }
        case 20: {
            this.consumer.invoke(GalleryEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 21: {
            this.consumer.invoke(FeedbackEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 22: {
            this.consumer.invoke(FeedbackCancelEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 23: {
            this.consumer.invoke(ScanResultEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 24: {
            this.consumer.invoke(ScanResultCancel.INSTANCE);
            return Unit.INSTANCE;
        }
        case 25: {
            this.consumer.invoke(ScanResultClose.INSTANCE);
            return Unit.INSTANCE;
        }
        case 26: {
            this.consumer.invoke(OtherEvent.INSTANCE);
            return Unit.INSTANCE;
        }
        case 27: {
            this.consumer.invoke(CommonEventA.INSTANCE);
            return Unit.INSTANCE;
        }
        case 28: {
            this.consumer.invoke(CommonEventB.INSTANCE);
            return Unit.INSTANCE;
        }
        default: {
            // Reached by 29 and by every value outside 0 to 28, so an unexpected kind still sends
            // an event rather than failing.
            this.consumer.invoke(CommonEventC.INSTANCE);
            return Unit.INSTANCE;
        }
        }
    }
}
