package app.brand2

/** The product-name step's actions: back, submit, clear the name, skip. */
data object BackClicked : BrandAction()

data object Submit : BrandAction()

data object ClearName : BrandAction()

data object SkipClicked : BrandAction()

/** The product-name step's effects: leave the step, or open the next one. */
interface BrandEffect

data object NavigateBack : BrandEffect

data object OpenNextScreen : BrandEffect
