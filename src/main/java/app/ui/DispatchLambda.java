/*
 * Packs ten different two-argument callbacks into one Function2, chosen by variant and fed from
 * four untyped slots whose meaning changes per variant. Variants 0 and 3 to 9 take a Composer and
 * an Integer and call one composable UI function with the captured values and a changed(...)
 * result from a fixed constant; variant 9 is the default branch, so any unknown variant also lands
 * there. Variants 1 and 2 take an int header or tag and a long size and read zip extra-field
 * timestamps into three MutableRef slots. Any throwable, including their IOException, passes
 * through rethrow so invoke can throw it undeclared.
 */
package app.ui;

import kotlinx.collections.immutable.ImmutableList;
import app.ui.action.Action;
import avatar.AvatarSize;
import app.bytes.ByteSource;
import app.bytes.SourceReader;
import app.camera.CameraPanel;
import app.dispatch4.AppHelpers;
import app.favorite.ui.SectionHeader;
import androidx.compose.ui.Modifier;
import app.function.BooleanTransform;
import app.game.MysteryGameState;
import app.lang.FunctionBase;
import app.model.ui.MessageType;
import app.presenter.SwipeController;
import app.productui.ProductUiUtils;
import app.runtime.ComposeUpdater;
import app.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import app.style.ContentStyle;
import app.tabs.TabState;
import app.ui.common.ComposeUtils;
import app.ui.compose3.UiHelpers;
import app.ui.components3.UiComponentsKt;
import app.util3.AwaitAllHelper;
import app.util4.MutableRef;
import app.util4.SkinCareUtils;

import recognition.text.BottomPanelUi;
import recognition.text.CameraType;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    /**
     * Selects the branch in invoke; the fixed-variant constructors set 9, 8, 4 or 7, and the
     * others take it from the caller.
     */
    public final int variant;
    /**
     * Slots are read in whatever role the variant gives them: third holds a Modifier in variants
     * 0, 3, 4, 7, 8 and 9, the access-time ref in variants 1 and 2, and an AvatarSize or Shape in
     * variants 5 and 6.
     */
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object fourth;

    /**
     * Fixes variant 9 and stores the Modifier in third and the list in second, matching the casts
     * in the default branch.
     */
    public DispatchLambda(Modifier modifier2, MessageType messageType, ImmutableList productRowList, Function1 function1, int flags) {
        this.variant = 9;
        this.third = modifier2;
        this.first = messageType;
        this.second = productRowList;
        this.fourth = function1;
    }

    /**
     * Both arguments are cast per variant, so values of the wrong type for the chosen variant fail
     * with a ClassCastException, and a null in variants 1 or 2 fails when unboxed; rethrow passes
     * either on.
     */
    public final Object invoke(Object obj, Object obj2) {
        try {
            switch (this.variant) {
                case 0: {
                    CameraType cameraType = (CameraType) this.first;
                    BottomPanelUi bottomPanelUi = (BottomPanelUi) this.second;
                    Modifier modifier = (Modifier) this.third;
                    Function1 onAction = (Function1) this.fourth;
                    // The composable branches cast the second argument to Integer only to check
                    // its type; its value is never used, and each branch derives its own flags
                    // from a constant passed to ComposeUpdater.changed.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    CameraPanel.showCameraPanel(cameraType, bottomPanelUi, modifier, onAction, composer, ComposeUpdater.changed(1));
                    return Unit.INSTANCE;
                }
                // Slot layout here: first is the ByteSource, and second, third and fourth are the
                // refs for the modified, access and created times; any other header id returns
                // without reading a byte.
                case 1: {
                    ByteSource source = (ByteSource) this.first;
                    MutableRef modifiedRef = (MutableRef) this.second;
                    MutableRef accessRef = (MutableRef) this.third;
                    MutableRef createdRef = (MutableRef) this.fourth;
                    int headerId = (Integer) obj;
                    long dataSize = (Long) obj2;
                    // 0x5455: extended timestamp extra field
                    if (headerId == 21589) {
                        // required counts the bytes the extra must hold: 1 for the flag byte plus
                        // 4 for each timestamp its flags mark as present.
                        long required = 1L;
                        // The flag byte must exist before it is read, so an empty extra fails here
                        // rather than on the read.
                        if (dataSize < 1L) {
                            throw new IOException("bad zip: extended timestamp extra too short");
                        }
                        byte flags = source.readByte();
                        int hasCreated = 0;
                        int hasModified;
                        // Bit 0 marks the modified time, bit 1 the access time and bit 2 the
                        // created time; higher bits are ignored.
                        if ((flags & 1) == 1) {
                            hasModified = 1;
                        } else {
                            hasModified = 0;
                        }
                        int hasAccess;
                        if ((flags & 2) == 2) {
                            hasAccess = 1;
                        } else {
                            hasAccess = 0;
                        }
                        if ((flags & 4) == 4) {
                            hasCreated = 1;
                        }
                        // Assigning 5 equals 1 + 4 because required is still 1 at this point.
                        if (hasModified != 0) {
                            required = 5L;
                        }
                        if (hasAccess != 0) {
                            required += 4L;
                        }
                        // Worked example: flags 5 (bits 0 and 2) sets hasModified and hasCreated,
                        // so required becomes 5 and the check needs 9; a dataSize of 8 throws,
                        // while 9 or more goes on to read two timestamps.
                        if (dataSize < (hasCreated != 0 ? required + 4L : required)) {
                            throw new IOException("bad zip: extended timestamp extra too short");
                        }
                        // Timestamps are read in the fixed order modified, access, created,
                        // matching the bit order; a ref whose bit is clear keeps whatever value it
                        // already had.
                        if (hasModified != 0) {
                            modifiedRef.value = source.readTimestamp();
                        }
                        if (hasAccess != 0) {
                            accessRef.value = source.readTimestamp();
                        }
                        if (hasCreated != 0) {
                            createdRef.value = source.readTimestamp();
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Slot layout differs from variant 1: first is the modified-time ref and second
                // the SourceReader, with the access and created refs in third and fourth; tags
                // other than 1 are skipped.
                case 2: {
                    MutableRef modifiedRef = (MutableRef) this.first;
                    SourceReader reader = (SourceReader) this.second;
                    MutableRef accessRef = (MutableRef) this.third;
                    MutableRef createdRef = (MutableRef) this.fourth;
                    int attributeTag = (Integer) obj;
                    long attributeSize = (Long) obj2;
                    if (attributeTag == 1) {
                        // A modified ref that already holds a value is treated as a repeated tag 1
                        // and rejected before any read.
                        if (modifiedRef.value != null) {
                            throw new IOException("bad zip: NTFS extra attribute tag 0x0001 repeated");
                        }
                        // Tag 1 must be exactly 24 bytes long, covering the three timestamps read
                        // below; any other size, larger or smaller, throws.
                        if (attributeSize != 24L) {
                            throw new IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                        }
                        // All three refs are filled in this order, so the reads must stay
                        // modified, access, created to match the order the bytes are consumed.
                        modifiedRef.value = reader.readTimestamp();
                        accessRef.value = reader.readTimestamp();
                        createdRef.value = reader.readTimestamp();
                    }
                    return Unit.INSTANCE;
                }
                // Forwards text, style, modifier and transform to AwaitAllHelper.content in slot
                // order first, second, third, fourth.
                case 3: {
                    String text = (String) this.first;
                    ContentStyle style = (ContentStyle) this.second;
                    Modifier modifier = (Modifier) this.third;
                    BooleanTransform transform = (BooleanTransform) this.fourth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    AwaitAllHelper.content(text, style, modifier, transform, composer, ComposeUpdater.changed(3073));
                    return Unit.INSTANCE;
                }
                // Here fourth holds the callback and third the modifier, as the url constructor
                // stores them, so the call passes fourth before third.
                case 4: {
                    String url = (String) this.first;
                    Action action = (Action) this.second;
                    Function1 onAction = (Function1) this.fourth;
                    Modifier modifier = (Modifier) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    ProductUiUtils.WebContentView(url, action, onAction, modifier, composer, ComposeUpdater.changed(49));
                    return Unit.INSTANCE;
                }
                // Passes the game state, swipe controller, avatar size and callback to swipeCard
                // in slot order.
                case 5: {
                    MysteryGameState gameState = (MysteryGameState) this.first;
                    SwipeController swipeController = (SwipeController) this.second;
                    AvatarSize avatarSize = (AvatarSize) this.third;
                    Function1 onAction = (Function1) this.fourth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    ComposeUtils.swipeCard(gameState, swipeController, avatarSize, onAction, composer, ComposeUpdater.changed(1));
                    return Unit.INSTANCE;
                }
                // Passes the header and the two shapes from first to third, then the callback from
                // fourth, to sectionHeader.
                case 6: {
                    SectionHeader header = (SectionHeader) this.first;
                    Shape firstShape = (Shape) this.second;
                    Shape secondShape = (Shape) this.third;
                    Function1 onAction = (Function1) this.fourth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    UiHelpers.sectionHeader(header, firstShape, secondShape, onAction, composer, ComposeUpdater.changed(1));
                    return Unit.INSTANCE;
                }
                // The click handler sits in fourth and the action handler in second, as the items
                // constructor stores them, and itemList receives click before action.
                case 7: {
                    ArrayList items = (ArrayList) this.first;
                    Function1 onItemClick = (Function1) this.fourth;
                    Function1 onItemAction = (Function1) this.second;
                    Modifier modifier = (Modifier) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    SkinCareUtils.itemList(items, onItemClick, onItemAction, modifier, composer, ComposeUpdater.changed(1));
                    return Unit.INSTANCE;
                }
                // The modifier goes first here, from third, followed by the tab state, the
                // selection callback from fourth and the action callback from second.
                case 8: {
                    Modifier modifier = (Modifier) this.third;
                    TabState tabState = (TabState) this.first;
                    Function1 onTabSelected = (Function1) this.fourth;
                    Function1 onTabAction = (Function1) this.second;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    AppHelpers.tabRow(modifier, tabState, onTabSelected, onTabAction, composer, ComposeUpdater.changed(385));
                    return Unit.INSTANCE;
                }
                // Handles variant 9 and any variant value not matched above, calling messageRow
                // with modifier, message type, product list and callback.
                default: {
                    Modifier modifier = (Modifier) this.third;
                    MessageType messageType = (MessageType) this.first;
                    ImmutableList productRowList = (ImmutableList) this.second;
                    Function1 onAction = (Function1) this.fourth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    UiComponentsKt.messageRow(modifier, messageType, productRowList, onAction, composer, ComposeUpdater.changed(1));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from any branch leaves as the same object, without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Fixes variant 8 and stores the tab-row arguments in the slots that case 8 reads.
     */
    public DispatchLambda(Modifier modifier2, TabState tabState, Function1 onTabSelected, Function1 onTabAction, int flags) {
        this.variant = 8;
        this.third = modifier2;
        this.first = tabState;
        this.fourth = onTabSelected;
        this.second = onTabAction;
    }

    /**
     * Stores the four values in slot order with a caller-chosen variant; the two MutableRef
     * parameters fit the access and created refs that variants 1 and 2 read from third and fourth.
     */
    public DispatchLambda(Object first, Object second, MutableRef thirdRef, MutableRef fourthRef, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = thirdRef;
        this.fourth = fourthRef;
    }

    /**
     * Stores the values in slot order with a caller-chosen variant; the callback always lands in
     * fourth, the slot from which every composable branch reads its function.
     */
    public DispatchLambda(Object first, Object second, Object third, FunctionBase callback, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = callback;
    }

    /**
     * Fixes variant 4; onAction goes to fourth and the modifier to third, so slot order differs
     * from parameter order.
     */
    public DispatchLambda(String url, Action action, Function1 onAction, Modifier modifier2, int flags) {
        this.variant = 4;
        this.first = url;
        this.second = action;
        this.fourth = onAction;
        this.third = modifier2;
    }

    /**
     * Fixes variant 7; onItemClick is stored in fourth and onItemAction in second.
     */
    public DispatchLambda(ArrayList items, Function1 onItemClick, Function1 onItemAction, Modifier modifier2, int flags) {
        this.variant = 7;
        this.first = items;
        this.fourth = onItemClick;
        this.second = onItemAction;
        this.third = modifier2;
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable is thrown as it is; the RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
