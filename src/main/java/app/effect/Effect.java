package app.effect;

/**
 * A one-shot effect a screen's store hands to its screen (ReviewEffectMarker is one). Declares no members.
 */
public interface Effect {
}
