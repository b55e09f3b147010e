/*
 * A ScrollTarget that works through a host Android View. It shifts the supplied rect by the
 * coordinates' offset from the root, then asks the view to bring that rectangle on screen. It
 * returns Unit straight away and never suspends.
 */
package app.relocation;

import android.graphics.Rect;
import android.view.View;

import coroutine3.ContinuationImpl;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import node.AppComponent;
import androidx.compose.ui.layout.LayoutCoordinates;
import node.ViewResolver;

public final class ViewScrollTarget implements ScrollTarget {

    public ViewScrollTarget(AppComponent appComponent) {
        this.view = appComponent;
    }

    @Override
    public final Object scrollTo(LayoutCoordinates layoutCoordinatesNode, Function0 function0, ContinuationImpl continuation) {
        View hostView = ViewResolver.requireView(this.view);
        // The offset of the coordinates' origin in root space, added to the supplied rect so the
        // rect is expressed in root coordinates.
        long rootOffset = layoutCoordinatesNode.localToRoot(0L);
        androidx.compose.ui.geometry.Rect bounds = (androidx.compose.ui.geometry.Rect)function0.invoke();
        androidx.compose.ui.geometry.Rect target;
        if (bounds != null) {
            target = bounds.translate(rootOffset);
        } else {
            target = null;
        }
        if (target != null) {
            // The int casts truncate the float edges. A null rect from the supplier means no
            // request is made. Passing false for the immediate argument lets the view animate the
            // scroll instead of jumping.
            hostView.requestRectangleOnScreen(new Rect((int)target.left, (int)target.top, (int)target.right, (int)target.bottom), false);
        }
        return Unit.INSTANCE;
    }

    public final AppComponent view;
}
