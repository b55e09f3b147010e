/*
 * Holds every argument of one of two composable calls so the call can be rerun later with only a
 * Composer: variant 0 forwards to ThreadMessageList, variant 1 to TabItem. The two constructors
 * set the variant and store the arguments. invoke casts them back and sets bit 0 of the stored
 * changed value before passing it on.
 */
package app.compose;

import app.data.sources.TabData;
import app.screens.ScreenComponentsKt;
import app.thread.PagingThreadMessageUi;
import app.thread.ThreadTopicUi;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposeUpdater;

public final class ParamForwardingLambda implements Function2
{
    /**
     * Set only by the constructors, to 0 or 1; any value but 1 takes the ThreadMessageList branch.
     */
    public final int variant;
    public final Object owner;
    public final boolean enabled;
    public final boolean visible;
    public final Object model;
    /**
     * Stored changed value; bit 0 is set when it is forwarded, so 6 becomes 7 while 7 stays 7.
     */
    public final int changed;
    /**
     * Passed to the callee as its final argument, without change or conversion.
     */
    public final int changedFlags;
    public final Object content;
    
    /**
     * Sets variant 0; owner comes third here but first in the TabItem constructor.
     */
    public ParamForwardingLambda(final boolean enabled, final boolean visible, final ThreadTopicUi owner, final PagingThreadMessageUi model, final Function1 content, final int changed, final int changedFlags) {
        this.variant = 0;
        this.enabled = enabled;
        this.visible = visible;
        this.owner = owner;
        this.model = model;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
    
    /**
     * Sets variant 1. Case 1 casts owner to TabData, model to Shape and content to Function0.
     */
    public ParamForwardingLambda(final TabData owner, final boolean enabled, final boolean visible, final Shape model, final Function0 content, final int changed, final int changedFlags) {
        this.variant = 1;
        this.owner = owner;
        this.enabled = enabled;
        this.visible = visible;
        this.model = model;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            // Reached by variant 0; enabled and visible come first, ahead of owner, matching the
            // ThreadMessageList argument order.
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                final ThreadTopicUi threadTopicUi = (ThreadTopicUi)this.owner;
                final PagingThreadMessageUi pagingThreadMessageUi = (PagingThreadMessageUi)this.model;
                final Function1 function1 = (Function1)this.content;
                final int changed = this.changed;
                // Bit 0 forces recomposition of the forwarded call.
                final int forcedChanged = changed | 0x1;
                final int changedFlags = this.changedFlags;
                ScreenComponentsKt.ThreadMessageList(this.enabled, this.visible, threadTopicUi, pagingThreadMessageUi, function1, composer, ComposeUpdater.updateChangedFlags(forcedChanged), changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                // The argument order differs from variant 0: owner comes before enabled and
                // visible in the TabItem call.
                final TabData tabData = (TabData)this.owner;
                final Shape shapeSpec = (Shape)this.model;
                final Function0 function2 = (Function0)this.content;
                final int changed2 = this.changed;
                // Same OR as in the other branch: the result is always odd, and a stored value of
                // 0 becomes 1.
                final int forcedChanged2 = changed2 | 0x1;
                final int changedFlags2 = this.changedFlags;
                ScreenComponentsKt.TabItem(tabData, this.enabled, this.visible, shapeSpec, function2, composer2, ComposeUpdater.updateChangedFlags(forcedChanged2), changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
