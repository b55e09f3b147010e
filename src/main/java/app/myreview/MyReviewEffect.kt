package app.myreview

/** What the "my reviews" view model asks its screen to do once (open, show an error, go back). */
interface MyReviewEffect
