package avatar

/** Back (navigation icon) click of a toolbar page (icons2.ScreenSelector kind 17, compose5.ComposableContentLambda page 9). */
data object ProfileIconOne

/** Second fixed click event of the profile screens (icons2.ScreenSelector kind 18). */
data object ProfileIconTwo
