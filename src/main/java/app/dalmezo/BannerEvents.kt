package app.dalmezo

/*
 * Events of a purchase banner (StateUpdateCoroutine, EventSenderAction send them to the screen's EventSink).
 */

/** A purchase on the banner went through. */
object PurchaseCompleted

/** The banner's primary button. */
object PrimaryActionClicked

/** The banner's secondary button. */
object SecondaryActionClicked

/** The banner entry point under the product page's package: de.BannerEntryPoint. */
typealias BannerEntryPoint = de.BannerEntryPoint

/** The result the purchase screen kept pending (a screen's ResultType) is handed to the view model. */
data class ResultReceived(val result: app.skinhelper3.ResultType)
