package app.location.state

/** Back (navigation icon) click of a toolbar page (icons2.ScreenSelector kind 27, compose5.ComposableContentLambda page 11). */
data object SearchIconOne

/** Second fixed click event of the location search (icons2.ScreenSelector kind 28). */
data object SearchIconTwo
