package app.inject

/** The app's component (app.di.AppComponent) under the name the view-model factories cast their holder to. */
typealias AppComponent = app.di.AppComponent
