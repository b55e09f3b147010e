package app.async

/** The banner pages' interactor under the name the banner screen's view model casts it to. */
typealias BannerInteractorImpl = BannerManager

/**
 * Logs the close tap of banner [bannerId] for the banner screen's entry point (de.BannerEntryPoint, which the
 * interactor's own entry points name alike).
 */
fun BannerInteractor.logClose(bannerId: String, entryPoint: de.BannerEntryPoint) =
    logCloseTap(bannerId, app.entrypoint.BannerEntryPoint.valueOf(entryPoint.name))
