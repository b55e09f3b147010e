package app.crop

/** Forward button of the crop screen: the view model sends ForwardedEvent on, without a coroutine. */
object ForwardEventClick : ScreenEvent
