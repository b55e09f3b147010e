package ra;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;
import com.google.accompanist.permissions.PermissionStatus;
import com.google.accompanist.permissions.PermissionsUtilKt;
import kotlin.jvm.functions.Function1;
import text.UiText;

/**
 * The app's base of navigation actions (ChatAction, CloseAction, NavigationItem); each action class says its own equality.
 * R8 also merged static helpers of libraries and of the app into this class; each hands on to the real one:
 * j/l = DelegatableNode's addLayoutNodeChildren/pop (child traversal stack), K = requireCoordinator(kind),
 * L = requireLayoutCoordinates, M = requireLayoutNode, N = requireOwner (androidx.compose.ui.node),
 * b = androidx.compose.foundation.lazy.LazyColumn, C = accompanist PermissionStatus.isGranted, A = UiText.asString.
 */
public abstract class b_2 {

    public static void j(z1.d_2<Modifier.Node> branches, Modifier.Node node) {
        NodeHelpers.addLayoutNodeChildren(branches.vector(), node);
    }

    public static Modifier.Node l(z1.d_2<Modifier.Node> stack) {
        return NodeHelpers.pop(stack.vector());
    }

    public static LayoutCoordinates K(DelegatableNode node, int kind) {
        return NodeHelpers.requireCoordinator(node, kind);
    }

    public static LayoutCoordinates L(DelegatableNode node) {
        return NodeHelpers.requireLayoutCoordinates(node);
    }

    public static Object M(Object node) {
        return NodeHelpers.requireLayoutNode((DelegatableNode) node);
    }

    /** The node's Owner, the AndroidComposeView it is attached to. */
    public static Object N(Object node) {
        return NodeHelpers.requireOwner((DelegatableNode) node);
    }

    public static void b(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    public static boolean C(PermissionStatus status) {
        return PermissionsUtilKt.isGranted(status);
    }

    public static String A(UiText text, Composer composer) {
        return text.asString(composer, 0);
    }
}
