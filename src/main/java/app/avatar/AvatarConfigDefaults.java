/*
 * Holds a shared default ContentLambda built around NotPlayedStarsContent.instance with a false
 * flag.
 */
package app.avatar;

import app.render.ContentLambda;

public abstract class AvatarConfigDefaults {
    public static final ContentLambda DEFAULT_CONFIG = new ContentLambda(NotPlayedStarsContent.instance, false, 1210662075);
}
