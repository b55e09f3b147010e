package app.webview

/**
 * Builds the JavaScript that the app runs in its banner and onboarding pages (the screen evaluates the
 * command it finds in its state).
 */
class CommandFactory {
    /**
     * Hands [data] (the JSON of the options with their prices) to the page: the page renders whatever is
     * assigned to window.injectdata.
     */
    fun inject(data: Any): String = "window.injectdata = $data;"
}

/** The onboarding page's command factory: the same commands as the banner's. */
typealias WebCommandFactory = CommandFactory
