/*
 * Composable body that renders one UiComponents.ScaffoldItem from stored tab data. It wraps an
 * ItemContent built from style and content into a remembered composable lambda. It also remembers
 * a NavigationAction over content, so the same Function0 instance is reused across recompositions
 * until content changes. The second ScaffoldItem argument is always true.
 */
package app.ui.compose2;

import app.gamepreview.NavigationAction;
import app.render.ComposableLambdaFactory;
import app.render.Indication;
import app.text2.AvatarBase;
import app.ui.components2.UiComponents;
import cards.ProductCardUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ItemContent;
import runtime.Composer;
import runtime.ComposerEmpty;

public final class ScaffoldContent implements Function2 {
    public final Function1 content;
    public final boolean expanded;
    public final boolean isSelected;
    public final Function0 onClick;
    public final AvatarBase products;
    public final ProductCardUi style;
    public final String tabName;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the low two bits of the changed value equal 2 and the composer is skipping;
        // otherwise the whole item is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Indication indication = ComposableLambdaFactory.rememberComposableLambda(1940997572, new ItemContent(18, this.style, this.content), composer);
            Function1 function1 = this.content;
            // The replace group brackets the remember steps, and startReplaceGroup and
            // endReplaceGroup must stay paired with the same key, or the composer's group
            // structure no longer lines up.
            composer.startReplaceGroup(2104174907);
            boolean changed = composer.changed(function1);
            Object remembered = composer.rememberedValue();
            // A new NavigationAction is built on first composition, when the slot still holds
            // ComposerEmpty.EMPTY, or when composer.changed reports that content differs from the
            // recorded one; otherwise the stored action is reused.
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new NavigationAction(function1, 7);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer.endReplaceGroup(false);
            // onClick is passed as given, the remembered action follows it, and the indication
            // built above is the sixth argument.
            UiComponents.ScaffoldItem(this.tabName, true, this.products, this.expanded, this.isSelected, indication, this.onClick, function0, composer, 196608, 0);
        }
        return Unit.INSTANCE;
    }

    public ScaffoldContent(String str, AvatarBase avatarBase, boolean z, boolean z2, Function0 function0, Function1 function1, ProductCardUi productCardUi) {
        this.tabName = str;
        this.products = avatarBase;
        this.expanded = z;
        this.isSelected = z2;
        this.onClick = function0;
        this.content = function1;
        this.style = productCardUi;
    }
}
