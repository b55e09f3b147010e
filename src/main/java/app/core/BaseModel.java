/*
 * Memberless abstract class that makes each subclass a Screen.
 */
package app.core;

import app.navigation5.Screen;

public abstract class BaseModel implements Screen {
}
