package app.ingredient2

/** Back (navigation icon) click of the ingredient detail page (layout.NavigationEventAction kind 23, compose5.ComposableContentLambda page 19). */
data object IngredientDetails
