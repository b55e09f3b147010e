/*
 * Picks one of ten composables by kind and passes it three stored arguments plus a shared boolean.
 * The slots first, second and callback are untyped Objects. Each constructor fills them in the
 * layout that one case of invoke casts them back from. The general constructors take kind as a
 * parameter, and the typed ones fix it at 2, 3, 6 or 9. Every branch returns Unit.INSTANCE after
 * the call.
 */
package app.belrevel;

import kotlinx.collections.immutable.ImmutableList;
import app.ui.components2.UiComponents;
import app.ui.components3.ContentPlugin;
import app.ui.components3.UiComponentsKt;
import app.model.ui.MessageType;
import app.dalmezo.FavoriteStateUi;
import app.productui.ProductUiUtils;
import app.tabs.HistoryTabsKt;
import app.text2.TextSource;
import app.util.AppHelpers;
import app.util5.AppUtils;
import app.dispatch4.UiHelpers;
import h7.u_2;
import history.HistorySegment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import mj.a_2;
import product.ui.TopBarConfig;
import androidx.compose.ui.graphics.Shape;
import x1.o_2;
import x1.p_2;

public final class ContentDispatchLambda implements Function2 {
    /**
     * This is the third per-kind argument. For most kinds it holds a Function0 or Function1
     * callback, but kind 9 stores a String here, which the default branch reads as NameRow's third
     * argument.
     */
    public final Object callback;
    /**
     * Cases 0 to 8 each have their own branch, and any other value falls to NameRow in the default
     * branch, including the 9 set by the Modifier/String constructor.
     */
    public final int kind;
    public final Object second;
    public final Object first;
    public final boolean flag;

    /**
     * This is a general constructor whose kind must match the argument types it is given;
     * otherwise the casts in invoke throw ClassCastException. It differs from the next constructor
     * only in parameter order.
     */
    public ContentDispatchLambda(Object first, Object second, boolean flag, kotlin.Function callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.callback = callback;
    }

    public ContentDispatchLambda(Object first, boolean flag, Object second, kotlin.Function callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.callback = callback;
    }

    /**
     * Kind 9 has no case of its own and reaches the default branch, which casts second and
     * callback back to String.
     */
    public ContentDispatchLambda(Modifier modifier, String second, String callback, boolean flag, int flags) {
        this.kind = 9;
        this.first = modifier;
        this.second = second;
        this.callback = callback;
        this.flag = flag;
    }

    /**
     * Here the Function0 goes into second and the Function1 into callback, the same slots case 3
     * reads them from. Swapping them would make that case's casts fail.
     */
    public ContentDispatchLambda(TextSource second, boolean flag, Function1 block, Function0 onClose, int flags) {
        this.kind = 3;
        this.first = second;
        this.flag = flag;
        this.callback = block;
        this.second = onClose;
    }

    /**
     * This sets kind 6, whose case hands the flag to ProductTopBar as its first argument rather
     * than its second.
     */
    public ContentDispatchLambda(boolean flag, FavoriteStateUi first, TopBarConfig second, Function1 block, int flags) {
        this.kind = 6;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.callback = block;
    }

    /**
     * The Modifier goes into first and the HistorySegment into second, matching the casts in case
     * 2.
     */
    public ContentDispatchLambda(HistorySegment second, boolean flag, Modifier first, Function1 block, int flags) {
        this.kind = 2;
        this.second = second;
        this.flag = flag;
        this.first = first;
        this.callback = block;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        o_2 composer = (o_2) p1;
        int flags = ((Number) p2).intValue();
        // The int read from p2 is overwritten in every branch by a fixed p_2.k argument, 7 for
        // case 4 and 1 for the rest.
        switch (kind) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                a_2 size = (a_2) this.second;
                Function1 toggle = (Function1) this.callback;
                flags = p_2.k(1);
                MysteryComposablesKt.showMysteryContent(modifier, flag, size, toggle, composer, flags);
                return Unit.INSTANCE;
            case 1:
                ImmutableList tabs = (ImmutableList) this.first;
                HistorySegment active = (HistorySegment) this.second;
                Function1 select = (Function1) this.callback;
                flags = p_2.k(1);
                AppHelpers.HistorySegmentTabs(tabs, active, flag, select, composer, flags);
                return Unit.INSTANCE;
            case 2:
                HistorySegment active2 = (HistorySegment) this.second;
                Modifier modifier2 = (Modifier) this.first;
                Function1 select2 = (Function1) this.callback;
                flags = p_2.k(1);
                HistoryTabsKt.HistoryTabs(active2, flag, modifier2, select2, composer, flags);
                return Unit.INSTANCE;
            case 3:
                TextSource placeholder = (TextSource) this.first;
                Function1 onComplete = (Function1) this.callback;
                Function0 onClose = (Function0) this.second;
                flags = p_2.k(1);
                AppUtils.CropActions(placeholder, flag, onComplete, onClose, composer, flags);
                return Unit.INSTANCE;
            case 4:
                Modifier modifier3 = (Modifier) this.first;
                u_2 target = (u_2) this.second;
                Function1 content = (Function1) this.callback;
                // Case 4 is the only branch that passes 7 here instead of 1.
                flags = p_2.k(7);
                UiComponents.ContentAnimatedSwitch(modifier3, target, flag, content, composer, flags);
                return Unit.INSTANCE;
            case 5:
                Modifier modifier4 = (Modifier) this.first;
                String tag = (String) this.second;
                Function0 onClick = (Function0) this.callback;
                flags = p_2.k(1);
                UiHelpers.productTabButton(modifier4, tag, flag, onClick, composer, flags);
                return Unit.INSTANCE;
            case 6:
                FavoriteStateUi favoriteState = (FavoriteStateUi) this.first;
                TopBarConfig config = (TopBarConfig) this.second;
                Function1 onAction = (Function1) this.callback;
                flags = p_2.k(1);
                ProductUiUtils.ProductTopBar(flag, favoriteState, config, onAction, composer, flags);
                return Unit.INSTANCE;
            case 7:
                ImmutableList list = (ImmutableList) this.first;
                Shape spec = (Shape) this.second;
                Function1 items = (Function1) this.callback;
                flags = p_2.k(1);
                AppUtils.IngredientGroupList(list, flag, spec, items, composer, flags);
                return Unit.INSTANCE;
            case 8:
                MessageType item = (MessageType) this.first;
                Shape messageType = (Shape) this.second;
                Function0 onItemClick = (Function0) this.callback;
                flags = p_2.k(1);
                UiComponentsKt.tabItem(item, flag, messageType, onItemClick, composer, flags);
                return Unit.INSTANCE;
            default:
                Modifier modifier5 = (Modifier) this.first;
                // The second slot becomes NameRow's second argument and callback its third. Both
                // hold the Strings given to the kind-9 constructor, in that order.
                String first = (String) this.second;
                String last = (String) this.callback;
                flags = p_2.k(1);
                ContentPlugin.NameRow(modifier5, first, last, flag, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
