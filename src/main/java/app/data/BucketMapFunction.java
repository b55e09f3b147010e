/*
 * Wraps one of two one-argument operations in a single Function1, chosen by cat at construction.
 * With cat 0 the owner is a LocationDao and the argument a coroutine continuation, and the call is
 * handed on to LocationFunctions.applyIndexValue together with the stored number. With any other
 * cat the number becomes a labelled, tiered ChatMessageItem, which is passed to
 * ChatMessageList.copy with the owner, and that result is passed to ChatUiState.copy with the
 * incoming state.
 */
package app.data;

import app.chatui.ChatMessageItem;
import app.chatui.ChatMessageList;
import app.chatui.ChatTierAdvanced;
import app.chatui.ChatTierBasic;
import app.chatui.ChatTierExpert;
import app.chatui.ChatTierMaster;
import app.chatui.ChatTierNone;
import app.chatui.ChatTierStarter;
import app.chatui.ChatUiState;
import app.functions.LocationFunctions;
import app.productui.ProductUiUtils;

import kotlin.jvm.functions.Function1;

public final class BucketMapFunction implements Function1 {
    /**
     * Picks the branch in invoke: 0 is the location path, and every other value takes the chat
     * path.
     */
    public final int cat;
    public final Object owner;
    public final double $questionIndex;

    public BucketMapFunction(final Object owner, final double questionIndex, final int cat) {
        this.cat = cat;
        this.owner = owner;
        this.$questionIndex = questionIndex;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.cat) {
            case 0: {
                final LocationDao locationDao = (LocationDao) this.owner;
                final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o;
                return LocationFunctions.applyIndexValue(locationDao, this.$questionIndex, continuation);
            }
            default: {
                final ProductUiUtils utils = (ProductUiUtils) this.owner;
                // Flooring comes before any bound check, so 4.7 gives level 4, label "4" and the
                // basic tier, while -0.5 floors to -1, which is labelled "0" and takes the none
                // tier but still passes -1 on as the level.
                final int level = (int) Math.floor(this.$questionIndex);
                final String label = level <= 0 ? "0" : level >= 12 ? "11+" : String.valueOf(level);
                // The tier is picked from the whole part of the value
                final ChatMessageItem item = new ChatMessageItem(
                    label,
                    level,
                    level <= 0 ? ChatTierNone.INSTANCE
                        : 1 <= level && level < 3 ? ChatTierStarter.INSTANCE
                        : 3 <= level && level < 6 ? ChatTierBasic.INSTANCE
                        : 6 <= level && level < 8 ? ChatTierAdvanced.INSTANCE
                        : 8 <= level && level < 11 ? ChatTierExpert.INSTANCE
                        : ChatTierMaster.INSTANCE,
                    false
                );
                final ChatMessageList messageList3 = ChatMessageList.copy((ChatMessageList) utils, null, item, 1);
                return ChatUiState.copy((ChatUiState) o, null, messageList3, 1);
            }
        }
    }
}
