/*
 * Wraps one target object as a Disposable whose dispose performs a cleanup or final action chosen
 * by kind. Depending on the kind, it does one of the following: resets list items, unregisters a
 * launcher, cancels registered callbacks, clears a held reference or drains a queue. Other kinds
 * tear down a dialog or popup, or send a single action or analytics event to a view model. The
 * target is stored as Object and cast in its branch. It must match the type its kind expects, or
 * dispose throws ClassCastException.
 */
package app.ui;

import activityresult.ActivityLauncher;

import app.functions.ActionHolder;
import app.dispatch4.ScreenDialog;
import app.effects3.DalmeZoViewModel;
import app.analytics.screen.AnalyticsViewModel;
import app.delegate2.ComponentDelegate;
import app.item2.Analytics;
import app.productscreen.ProductSubmitViewModel;
import app.screen2.HomeViewModel;

import barcode3.CameraAction;

import dispatch.BarcodeNotFoundScreenModel;

import cancellation.Cancellable;

import launchers.CallbackRegistry;
import launchers.LauncherOwner;

import dalmezo.DalmeZoBack;

import holders.ActionQueue;
import holders.MutableBooleanState;
import holders.ViewHolderRef;

import popups.PopupWindowHolder;
import popups.TooltipDialog;

import productsubmit.SubmitRequest;

import home.action.ChangeForegroundStatus;

import formactions.ProductSubmitAction;

import productform.ProductFormViewModel;

import scanrequest.ScanRequested;

import scanmerge.ScanMergeViewModel;

import logging.LogSink;

import screencache.ScreenModelCache;

import app.dialog.ContentSpec;

import runtime.Disposable;

import retry.RetryAction;

import viewtree.ViewTreeOwners;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import composestate.ComposeStateHolder;

import app.editor.TextFieldController;

public final class TaskAction implements Disposable {
    public final Object target;
    // Selects which cleanup this instance performs.
    public final int kind;

    public TaskAction(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch(this.kind) {
        case 0: {
            // Resets each element as a StarState in index order. An empty list does nothing.
            List items = (List) this.target;
            int size = items.size();
            int index;
            for(index = 0; index < size; ++index) {
                ((StarState) items.get(index)).reset();
            }

            return;
        }
        case 1: {
            ActivityLauncher launcher = ((LauncherOwner) this.target).launcher;
            Unit unregistered;
            // A null launcher makes dispose throw IllegalStateException, so this kind must only be
            // disposed after the owner's launcher has been set.
            if(launcher == null) {
                unregistered = null;
            }
            else {
                launcher.unregister();
                unregistered = Unit.INSTANCE;
            }

            if(unregistered == null) {
                throw new IllegalStateException("Launcher has not been initialized");
            }

            return;
        }
        case 2: {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so a callback that removes itself
            // while being cancelled does not disturb the loop.
            for(Cancellable cancellable: (CopyOnWriteArrayList<Cancellable>) ((CallbackRegistry) this.target).callbacks) {
                cancellable.cancel();
            }

            return;
        }
        case 3: {
            ((ComposeStateHolder) this.target).composition = null;
            return;
        }
        case 4: {
            ((ViewHolderRef) this.target).view = null;
            return;
        }
        case 5: {
            ((MutableBooleanState) this.target).value = null;
            return;
        }
        case 6: {
            ActionQueue queue = (ActionQueue) this.target;
            // The count is taken once before the loop, so runNext is called exactly that many
            // times even if running an item adds or removes items.
            int count = queue.items.size();
            int index;
            for(index = 0; index < count; ++index) {
                queue.runNext();
            }

            return;
        }
        case 7: {
            TooltipDialog dialog = (TooltipDialog) this.target;
            // The dialog is dismissed before its handle is released. Case 16 follows the same
            // order.
            dialog.dismiss();
            dialog.handle.release();
            return;
        }
        case 8: {
            PopupWindowHolder popup = (PopupWindowHolder) this.target;
            // Content is disposed and the view-tree owner cleared before the view is removed from
            // the window manager immediately.
            popup.disposeContent();
            ViewTreeOwners.clearOwner(popup, null);
            popup.windowManager.removeViewImmediate(popup);
            return;
        }
        case 9: {
            ((ProductSubmitViewModel) this.target).submitProductInteractor(SubmitRequest.INSTANCE);
            return;
        }
        case 10: {
            ((HomeViewModel) this.target).userInteractor(new ChangeForegroundStatus(false));
            return;
        }
        case 11: {
            ((ActionHolder) this.target).action.invoke();
            return;
        }
        case 12: {
            // As in case 15, the event is logged and flushed before the view model receives the
            // action.
            Analytics.logEvent(LogSink.INSTANCE, "CAMERA");
            ComponentDelegate.flush();
            ((BarcodeNotFoundScreenModel) this.target).barcodeFormat(CameraAction.INSTANCE);
            return;
        }
        case 13: {
            ((ProductFormViewModel) this.target).submitProductInteractor(ProductSubmitAction.INSTANCE);
            return;
        }
        case 14: {
            ((TextFieldController) this.target).clear();
            return;
        }
        case 15: {
            Analytics.logEvent(LogSink.INSTANCE, "SCAN");
            ComponentDelegate.flush();
            ((ScanMergeViewModel) this.target).historyInteractor(ScanRequested.INSTANCE);
            return;
        }
        case 16: {
            ScreenDialog dialog = (ScreenDialog) this.target;
            dialog.dismiss();
            dialog.handle.release();
            return;
        }
        case 17: {
            ((DalmeZoViewModel) this.target).productId(DalmeZoBack.INSTANCE);
            return;
        }
        case 18: {
            ContentSpec spec = (ContentSpec) this.target;
            // Only a visible spec is tracked and evicted from the screen model cache. For a hidden
            // spec, dispose does nothing.
            if(spec.isVisible()) {
                LogSink.INSTANCE.trackScreen("qa_DIALOG_SCREEN");
                ComponentDelegate.flush();
                ScreenModelCache.INSTANCE.evict(spec);
            }

            return;
        }
        default: {
            ((AnalyticsViewModel) this.target).analyticsRepository(RetryAction.INSTANCE);
            return;
        }
        }
    }
}
