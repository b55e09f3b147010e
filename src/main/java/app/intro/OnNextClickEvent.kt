package app.intro

/** The intro's next button was clicked. */
data object OnNextClickEvent
