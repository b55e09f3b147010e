/*
 * Marker interface: a Screen subtype that adds no members.
 */
package app.screen2;

import app.navigation5.Screen;

public interface ActionHandler extends Screen {
}
