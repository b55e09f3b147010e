// Stands for the node factory and setters of androidx.compose.ui.node.ComposeUiNode.Companion under the
// names the app's compiled layouts use (written in Java, which reaches the published-internal companion).
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUiNodeSetters {
    public static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setKeyHash = setCompositeKeyHash;
    public static final Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setLocalMap = setCompositionLocalMap;
    public static final Function2 setLocals = setCompositionLocalMap;

    private ComposeUiNodeSetters() {
    }
}
