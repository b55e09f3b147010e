package app.brand2

/** Back (navigation icon) click of a brand step page (layout.NavigationEventAction kind 5, compose5.ComposableContentLambda page 14). */
data object BrandFirst

/** Fixed brand-step click event (layout.NavigationEventAction kind 7). */
data object BrandSecond

/** Fixed brand-step click event (layout.NavigationEventAction kind 6). */
data object BrandThird
