/*
 * Holds one shared logger, created by AppLoggers.create when the class is initialized.
 */
package app.logging;

import version.AppLogger;
import version.AppLoggers;

public abstract class LoggerHolder {

    public static final AppLogger logger = AppLoggers.create();
}
