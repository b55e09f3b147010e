/*
 * A no-argument callback that emits one fixed event on the ProductCaptureViewModel, chosen at
 * construction by variant: 0 gives SettingsIconOne, 1 gives ImageCropCancel and any other value
 * gives SubmitProductDismiss. Every branch returns Unit, so the caller gets nothing back.
 */
package app.actions4;

import crop.ImageCropCancel;
import app.crop.SettingsIconOne;
import crop.SubmitProductDismiss;
import app.viewmodel.EventSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantEmitter implements Function0 {
    public final int variant;
    public final ProductCaptureViewModel viewModel;

    public ConstantEmitter(ProductCaptureViewModel productCaptureViewModel, int i) {
        this.variant = i;
        this.viewModel = productCaptureViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        // The view model is reached through its EventSink type, and every branch emits on it.
        EventSink eventSink = this.viewModel;
        switch (i) {
            case 0:
                eventSink.emitEvent(SettingsIconOne.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                eventSink.emitEvent(ImageCropCancel.INSTANCE);
                return Unit.INSTANCE;
            default:
                eventSink.emitEvent(SubmitProductDismiss.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
