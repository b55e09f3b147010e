// Stands for androidx.compose.ui.node.ComposeUiNode.Companion (R8 short name h3.j_2): the node constructor and
// the setters that compiled layout code hands to the Updater. Written in Java (the real type is
// @PublishedApi internal), its fields hold the real functions under raw types.
package h3;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class j_2 {
    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private j_2() {
    }
}
