/*
 * Collects menu items as composable entries and draws them all inside one restartable composer
 * group, passing each the menu colors; addItem wraps an item's content, enabled flag and click
 * handler before appending it.
 */
package app.contextmenu;

import app.animation.DispatchLambda2;

import collections.ProductInfo;

import functions.BooleanTransform;

import kotlin.jvm.functions.Function0;

import app.render.Indication;

import menu.ItemContent;

import menu.MenuItemLambda;

import runtime.Composer;

import runtime.RecomposeScope;

public final class ContextMenuContent {
    public final ProductInfo items = new ProductInfo();

    public final void render(ContextMenuColors menuColors, Composer composer, int modifiersAndFlags) {
        composer.startRestartGroup(1320309496);
        // Bit 2 or 4 records whether the colors changed and 16 or 32 whether this object did.
        // Example: nothing changed and modifiersAndFlags 0 give 2|16 = 18, and 18 & 19 = 18 allows
        // skipping; changed colors give 4|16 = 20, and 20 & 19 = 16, so the items render.
        int flags = (composer.changed(menuColors) ? 4 : 2) | modifiersAndFlags | (composer.changed(this) ? 32 : 16);
        // the items are only skipped when nothing changed and the composer may skip
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            ProductInfo mutableVector = this.items;
            int count = mutableVector.size();
            for (int index = 0; index < count; index++) {
                BooleanTransform item = (BooleanTransform) mutableVector.get(index);
                // flags & 14 passes the item only the bits that describe the colors argument.
                item.invoke(menuColors, composer, flags & 14);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The stored lambda captures this object, the colors and the flags this call received.
            scope.updateScope = new DispatchLambda2(this, menuColors, modifiersAndFlags, 22);
        }
    }

    public static void addItem(ContextMenuContent contextMenuContent, ItemContent content, boolean enabled, Function0 onClick) {
        ProductInfo vector = contextMenuContent.items;
        MenuItemLambda lambdaWrapper = new MenuItemLambda(content, enabled, onClick);
        // render casts every entry to BooleanTransform, so anything added to items must be one.
        vector.add(new Indication(lambdaWrapper, true, 262103052));
    }
}
