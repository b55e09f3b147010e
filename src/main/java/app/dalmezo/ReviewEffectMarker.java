/*
 * An empty class implementing Effect, adding no fields or methods of its own.
 */
package app.dalmezo;

import app.effect.Effect;

public final class ReviewEffectMarker implements Effect {
}
