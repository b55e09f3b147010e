/*
 * Abstracts scrolling a lazily supplied rect, placed relative to layout coordinates, into view.
 */
package app.relocation;

import coroutine3.ContinuationImpl;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface ScrollTarget {
    Object scrollTo(LayoutCoordinates coordinates, Function0 function0, ContinuationImpl continuation);
}
