package app.state3

/**
 * A stateless action of the submit-product screen (its toolbar and dialog buttons).
 */
object ScreenIconFour : BaseState()
