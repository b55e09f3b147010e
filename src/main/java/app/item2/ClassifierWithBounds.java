/*
 * Merges Classifier with FunctionMarker and declares nothing of its own.
 */
package app.item2;

import core.FunctionMarker;

public interface ClassifierWithBounds extends Classifier, FunctionMarker {
}
