package app.myreview

/** Back (navigation icon) click of the my-reviews page (layout.NavigationEventAction kind 8, compose5.ComposableContentLambda page 16). */
data object MyReviewFirst

/** Fixed my-reviews click event (layout.NavigationEventAction kind 9). */
data object MyReviewLast
