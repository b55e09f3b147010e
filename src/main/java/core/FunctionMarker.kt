package core

/** Marks a classifier of the reflection model (app.item2.ClassifierWithBounds) as one with bounds; it declares nothing. */
interface FunctionMarker
