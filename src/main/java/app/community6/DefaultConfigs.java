/*
 * Builds shared defaults at class load: one empty question UI assembled from the other default
 * holders, plus loading placeholders.
 */
package app.community6;

import kotlinx.collections.immutable.PersistentList;
import app.ui.common2.ActionKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.collections.z_2;
import t90.d_2;

public abstract class DefaultConfigs {
    public static final CommunityQuestionUi DEFAULT = new CommunityQuestionUi(
            CommunityTopicDefaults.Companion.getDefaultTopic(),
            EmptyUiState.EMPTY,
            EmptyState.DEFAULT,
            ActionKt.defaultFlags(0),
            false,
            PlaceholderState.EMPTY);
    public static final PersistentList ITEMS;
    public static final CommunityQuestionLoading SINGLE;


    static {
        d_2 list = z_2.b();
        // Creates 25 loading items, given the values 0 through 24 in order.
        for (int i = 0; i < 25; ++i) {
            list.add(new CommunityQuestionLoading(i));
        }

        ITEMS = ExtensionsKt.toPersistentList(z_2.a(list));
        // SINGLE is a separate instance, not taken from ITEMS, though ITEMS also holds an item
        // built with 1.
        SINGLE = new CommunityQuestionLoading(1);
    }
}
