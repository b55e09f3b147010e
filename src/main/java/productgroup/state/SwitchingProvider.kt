package productgroup.state

import app.ingredient.ProductRenraTorEvent

/** The hair-lab group page's "leave the page" effect (its view model's answer to IngredientContentOne). */
object SwitchingProvider : ProductRenraTorEvent()
